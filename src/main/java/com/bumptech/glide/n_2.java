package com.bumptech.glide;

/**
 * Glide's RequestManager under a short name: j(model) starts a load request (an i_2).
 */
public final class n_2 {
    public final RequestManager manager;

    public n_2(RequestManager manager) {
        this.manager = manager;
    }

    public i_2 j(Object model) {
        return new i_2(manager.load(model));
    }
}
