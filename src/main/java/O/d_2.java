package O;

import androidx.core.util.Consumer;

/**
 * androidx.core's Consumer under its short name: takes the result of a background call.
 */
public interface d_2 extends Consumer<Object> {
}
