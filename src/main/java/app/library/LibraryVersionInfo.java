package app.library;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Formats {@link LibraryVersion} sets as readable strings and appends the versions held by
 * {@link #store}.
 */
public final class LibraryVersionInfo {
    /**
     * Built once in the constructor. Later changes to the passed set do not change this string.
     */
    public final String versionString;
    /**
     * describe casts this store's target to HashSet. The store must come from a MultiTask
     * constructor that leaves a HashSet there, such as the default branch of MultiTask(int).
     */
    public final MultiTask store;

    public LibraryVersionInfo(Set<LibraryVersion> systemVersions, MultiTask store) {
        this.versionString = formatVersions(systemVersions);
        this.store = store;
    }

    /**
     * Returns a human readable version information. If additional libraries have been added to the
     * store, the additional version information will be appended to the string.
     */
    public final String describe() {
        Set versions;
        // The set itself is the lock, so code adding to the store must synchronize on the same
        // object.
        synchronized ((HashSet) store.target) {
            versions = Collections.unmodifiableSet((HashSet) store.target);
        }
        // With no extra libraries the base string is returned unchanged, without a trailing space.
        if (versions.isEmpty()) {
            return this.versionString;
        }

        Set additionalVersions;
        synchronized ((HashSet) store.target) {
            additionalVersions = new HashSet((HashSet) store.target);
        }
        // Example: a base of "a/1" and a store holding b/2 gives "a/1 b/2".
        return versionString + ' ' + formatVersions(additionalVersions);
    }

    /**
     * Converts a list of library versions to string separated versions.
     * E.g: library1/version1 library2/version2
     */
    public static String formatVersions(Set<LibraryVersion> versions) {
        // An empty set yields an empty string. Order follows the set's iterator, so a HashSet
        // gives no fixed order.
        StringBuilder sb = new StringBuilder();

        Iterator iterator = versions.iterator();

        while (iterator.hasNext()) {
            LibraryVersion version = (LibraryVersion) iterator.next();
            sb.append(version.libraryName).append('/').append(version.version);
            // A space goes only between entries, never after the last one.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }
}
