/*
 * Transformation that passes a resource through in mode 0, the mode IDENTITY uses. In any other
 * mode it reads a GIF drawable's ByteBuffer and returns a BytesResource holding those bytes.
 */
package app.render;

import app.bytes.ByteArraySlice;

import app.tasks.Resource;

import app.resources.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.buffers.PoolHolder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.request.RequestOptions;

/**
 * Mode 0 passes the resource through unchanged; any other mode copies
 * the wrapped data buffer into a byte[] resource.
 */
public final class BufferCopyTransform implements Transformation {
    public static final BufferCopyTransform IDENTITY = new BufferCopyTransform(0);
    public final int mode;

    public BufferCopyTransform(int mode) {
        this.mode = mode;
    }

    @Override
    public final Resource apply(Resource resource, RequestOptions options) {
        switch (this.mode) {
            case 0: {
                // nothing to copy
                return resource;
            }

            default: {
                // Extract data buffer
                ByteBuffer src = ((GifDrawable) resource.get()).getBuffer();
                // A read-only view shares the drawable's bytes but has its own position and limit,
                // so the steps below never move the drawable's buffer.
                ByteBuffer readOnly = src.asReadOnlyBuffer();

                // Use the backing array directly if it is writable and exactly covers the data
                AtomicReference pool = PoolHolder.POOL;
                ByteArraySlice slice =
                        (!readOnly.isReadOnly() && readOnly.hasArray())
                                ? new ByteArraySlice(readOnly.array(),
                                    readOnly.arrayOffset(),
                                    readOnly.limit())
                                : null;

                byte[] out;
                if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.array).length) {
                    out = readOnly.array();
                } else {
                    ByteBuffer buffer = readOnly.asReadOnlyBuffer();
                    out = new byte[buffer.limit()];
                    ((Buffer) buffer).position(0);
                    buffer.get(out);
                }
                return new BytesResource(out);
            }
        }
    }
}
