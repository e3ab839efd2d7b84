package app.render;

import app.tasks.Resource;

import app.request.RequestOptions;

/**
 * Turns one {@link Resource} into another.
 */
public interface Transformation {

    /**
     * @param resource The resource to transform.
     * @param options  The request options.
     * @return The transformed resource.
     */
    Resource apply(Resource resource, RequestOptions options);
}
