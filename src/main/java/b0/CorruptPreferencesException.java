package b0;

import java.io.IOException;

/** The preferences file could not be read (it is corrupt); the handler replaces its contents. */
public class CorruptPreferencesException extends IOException {
    public CorruptPreferencesException(String message, Throwable cause) {
        super(message, cause);
    }
}
