package app.sticker.adapter;

import belnonor.galdatia.Collage.ModelClass.Model_PatternItem;

/**
 * Told which pattern was picked in a pattern list, once its file is on the device.
 */
public interface PatternCallback {
    void onPatternSelected(Model_PatternItem.Datum.Pattern pattern);
}
