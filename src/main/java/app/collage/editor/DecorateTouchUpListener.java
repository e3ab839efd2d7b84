/*
 * Callback that takes the Model_BaseData of a touch-up; it is set on a DecorateView with
 * setOnDecorateViewTouchUp.
 */
package app.collage.editor;

import belnonor.galdatia.Collage.ModelClass.Model_BaseData;

public interface DecorateTouchUpListener {
    void onDecorateViewTouchUp(Model_BaseData model_BaseData);
}
