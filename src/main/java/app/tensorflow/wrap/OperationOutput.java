/*
 * Names one output of a TensorFlow operation by its operation and output index, with value
 * equality and a readable description. Two instances are equal when both the index and the
 * operation are equal. hashCode combines the same two fields, so instances can serve as map keys.
 */
package app.tensorflow.wrap;

import java.util.Arrays;
import java.util.Objects;

import org.tensorflow.Operation;

public final class OperationOutput {

    public final int index;

    public final Operation operation;

    public OperationOutput(
            final Operation operation,
            final int index) {
        this.operation = operation;
        this.index = index;
    }

    @Override
    public final boolean equals(final Object v) {
        if (v == this) {
            return true;
        }

        if (!(v instanceof OperationOutput)) {
            return false;
        }

        final var otherOutput = (OperationOutput) v;

        return
                (this.index == otherOutput.index) &&
                        this.operation.equals(otherOutput.operation);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
                this.operation,
                this.index);
    }

    @Override
    public final String toString() {
        final var type = this.operation.d();
        final var name = this.operation.b();
        // A null result from c(index) prints as "<unknown>". Otherwise each -1 in the array text
        // becomes "?", so [1, -1, 3] prints as [1, ?, 3].
        final long[] shape = this.operation.c(this.index);
        return String.format(
                "<%s '%s:%d' shape=%s dtype=%s>",
                type,
                name,
                this.index,
                shape == null ?
                        "<unknown>" :
                        Arrays.toString(shape)
                                .replace("-1", "?"),
                this.operation.a(this.index));
    }

}
