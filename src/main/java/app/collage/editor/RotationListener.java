/*
 * Callback run after each rotating move. The detector passed in carries the angle in
 * rotationDelta.
 */
package app.collage.editor;

public interface RotationListener {
   void onRotate(RotationGestureDetector detector);
}
