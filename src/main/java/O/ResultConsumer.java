package O;

import androidx.core.util.Consumer;

/**
 * androidx.core's Consumer under its short name: takes the result of a background call.
 */
public interface ResultConsumer extends Consumer<Object> {
}
