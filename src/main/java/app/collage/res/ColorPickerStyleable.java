package app.collage.res;

import belnonor.galdatia.R;

/**
 * Attributes of Class_LineColorPicker: [0] colour array, [1] orientation, [2] selected position.
 */
public final class ColorPickerStyleable {
    public static final int[] ATTRS = R.styleable.Class_LineColorPicker;
}
