package app.resources;

import app.tasks.Resource;

/** Glide's byte-array resource, as the transforms hand it on. */
public class BytesResource extends com.bumptech.glide.load.resource.bytes.BytesResource implements Resource {
    public BytesResource(byte[] bytes) {
        super(bytes);
    }
}
