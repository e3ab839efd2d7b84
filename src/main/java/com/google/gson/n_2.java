package com.google.gson;

/**
 * Gson's JsonIOException under its short name: a type Gson cannot build.
 */
public final class n_2 extends JsonIOException {
    public n_2(String message) {
        super(message);
    }
}
