/*
 * Holds one inference wrapper reference, volatile so other threads see updates.
 */
package app.effects;

import app.tensorflow.inference.InferenceWrapper;

public final class InferenceHolder {
    public volatile InferenceWrapper inferenceInterface;
}
