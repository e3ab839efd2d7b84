package models;

import com.bumptech.glide.load.model.ByteArrayLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Turns loaded bytes into the data class a loader serves (ByteArrayLoader.Converter): kind 7 gives
 * an InputStream, any other kind a ByteBuffer.
 */
public final class LoaderConfig implements ByteArrayLoader.Converter {
    public final int kind;

    public LoaderConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(byte[] bytes) {
        return kind == 7 ? new ByteArrayInputStream(bytes) : ByteBuffer.wrap(bytes);
    }

    @Override
    public Class getDataClass() {
        return kind == 7 ? InputStream.class : ByteBuffer.class;
    }
}
