package b0;

import java.io.IOException;

/** The preferences file could not be read (it is corrupt); the handler replaces its contents. */
public class a_2 extends IOException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
