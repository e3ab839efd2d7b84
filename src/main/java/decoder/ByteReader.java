package decoder;

import java.io.IOException;

/**
 * Reads an image header byte by byte (big-endian), as the header parser needs it.
 */
public interface ByteReader {
    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}
