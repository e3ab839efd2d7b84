package decoder;

import java.io.IOException;

/**
 * The image header ended before the parser had read what it needed.
 */
public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
