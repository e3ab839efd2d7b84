package app.tensorflow.inference;

/**
 * A node output named as "name" or "name:index" (index 0 when left out).
 */
public final class OutputSpec {
    public final String name;
    public final int outputIndex;

    public OutputSpec(String name, int outputIndex) {
        this.name = name;
        this.outputIndex = outputIndex;
    }

    public static OutputSpec parse(String spec) {
        int colon = spec.lastIndexOf(':');
        if (colon < 0) {
            return new OutputSpec(spec, 0);
        }
        try {
            return new OutputSpec(spec.substring(0, colon), Integer.parseInt(spec.substring(colon + 1)));
        } catch (NumberFormatException e) {
            // A colon that is part of the name itself.
            return new OutputSpec(spec, 0);
        }
    }
}
