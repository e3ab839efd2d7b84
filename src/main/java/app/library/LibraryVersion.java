/*
 * Immutable name and version pair for one library; equality and hashing use both fields, and
 * toString prints them as LibraryVersion{libraryName=..., version=...}.
 */
package app.library;

import androidx.fragment.app.StringAppender;

/**
 * Version for the given library.
 */
public final class LibraryVersion {

    /** The library name. */
    public final String libraryName;

    /** The library version. */
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is checked here, so a null version fails at construction with "Null
        // version".
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return libraryName.equals(other.libraryName) && version.equals(other.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes so that equal instances, which must match on both fields,
        // always produce equal hash codes.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return StringAppender.j(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
    }
}
