/*
 * Handles pinch-zoom for five view types picked by mode: 0 blur view, 1 splash view, 2 collage, 3
 * sticker view, and any other value a text overlay. The target is cast to the matching type, so
 * the mode must match the view passed in. Modes 0 and 1 keep a cumulative zoom clamped to the
 * view's limits and scale its image matrix. On scale end they divide the seek-bar brush size by
 * that zoom. The other modes apply each event's incremental factor to the selected item's matrix.
 */
package app.effects;

import android.view.ScaleGestureDetector;
import android.view.View;

import app.collage.editor.PatternSelection;
import app.collage.editor.StickerView;
import app.collage.editor.TextOverlayView;
import app.collage.view.CollageView;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;
import belnonor.galdatia.PhotoEditor.Class.Class_BlurView;
import belnonor.galdatia.PhotoEditor.Class.Class_SplashView;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final View target;
    public final int mode;

    public ScaleListener(View target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    /**
     * Always returns true, so the detector keeps reporting factors relative to the previous event
     * rather than to the gesture's start.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor;
        switch (this.mode) {
            case 0:
                factor = detector.getScaleFactor();
                Class_BlurView blurView = (Class_BlurView) this.target;
                float oldZoom = blurView.zoom;
                float newZoom = oldZoom * factor;
                blurView.zoom = newZoom;
                // When the limit is hit, the factor is cut to the part that reaches it: at zoom 2
                // with max 3, a factor of 2 gives zoom 3 and a factor of 1.5.
                if (newZoom > blurView.maxScale) {
                    blurView.zoom = blurView.maxScale;
                    factor = blurView.maxScale / oldZoom;
                } else if (newZoom < blurView.minScale) {
                    blurView.zoom = blurView.minScale;
                    factor = blurView.minScale / oldZoom;
                }
                // While the content fits the view in either dimension, scaling is about the view
                // centre so the image stays centred; once it is larger in both, scaling follows
                // the fingers' focus point.
                if ((blurView.contentWidth * blurView.zoom) <= ((float) blurView.viewWidth)
                        || (blurView.contentHeight * blurView.zoom) <= ((float) blurView.viewHeight)) {
                    blurView.imageMatrix.postScale(factor, factor, blurView.viewWidth / 2, blurView.viewHeight / 2);
                } else {
                    blurView.imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                }
                // Refreshes the cached matrix values so they agree with the matrix just changed.
                blurView.imageMatrix.getValues(blurView.matrixValues);
                return true;
            case 1:
                // Same clamping and pivot rules as mode 0, applied to the splash view.
                factor = detector.getScaleFactor();
                Class_SplashView blurView1 = (Class_SplashView) this.target;
                float oldZoom1 = blurView1.zoom;
                blurView1.zoom *= factor;
                if (blurView1.zoom > blurView1.maxScale) {
                    blurView1.zoom = blurView1.maxScale;
                    factor = blurView1.maxScale / oldZoom1;
                } else if (blurView1.zoom < blurView1.minScale) {
                    blurView1.zoom = blurView1.minScale;
                    factor = blurView1.minScale / oldZoom1;
                }
                if ((blurView1.contentWidth * blurView1.zoom) <= ((float) blurView1.viewWidth)
                        || (blurView1.contentHeight * blurView1.zoom) <= ((float) blurView1.viewHeight)) {
                    blurView1.imageMatrix.postScale(factor, factor, blurView1.viewWidth / 2, blurView1.viewHeight / 2);
                } else {
                    blurView1.imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                }
                blurView1.imageMatrix.getValues(blurView1.matrixValues);
                return true;
            case 2:
                CollageView collage = (CollageView) this.target;
                // A negative selectedIndex means no piece is selected; the event is still
                // consumed.
                if (collage.selectedIndex >= 0) {
                    float pinchScale = detector.getScaleFactor();
                    detector.isInProgress();
                    // Each event's factor is limited to between 0.1 and 5.
                    pinchScale = Math.max(0.1f, Math.min(pinchScale, 5.0f));
                    // sparePiece is set to the selected piece of the current layout before it is
                    // scaled.
                    collage.sparePiece = ((PatternSelection) collage.layouts.get(collage.layoutIndex)).items[collage.selectedIndex];
                    // In free style the piece scales itself; otherwise it scales about the piece's
                    // base rect centre and then clampScale applies.
                    if (collage.activity.freeStyle) {
                        collage.sparePiece.scale(pinchScale, pinchScale);
                    } else {
                        float pivotX = collage.sparePiece.baseRect.centerX();
                        float pivotY = collage.sparePiece.baseRect.centerY();
                        collage.sparePiece.imageMatrix.postScale(pinchScale, pinchScale, pivotX, pivotY);
                        collage.sparePiece.clampScale();
                    }
                    collage.invalidate();
                    collage.requestLayout();
                }
                return true;
            case 3:
                StickerView stickerView = (StickerView) this.target;
                stickerView.scaleFactor = detector.getScaleFactor();
                detector.isInProgress();
                // The pivot is the bounds centre mapped through the sticker's matrix into canvas
                // coordinates.
                stickerView.centerPoint[0] = stickerView.boundsRect.centerX();
                stickerView.centerPoint[1] = stickerView.boundsRect.centerY();
                stickerView.activeSticker.canvasMatrix.mapPoints(stickerView.centerPoint, stickerView.centerPoint);
                stickerView.scaleFactor = detector.getScaleFactor();
                // The floor of 0.8 limits how much a single event can shrink the sticker; it can
                // still keep shrinking over several events.
                stickerView.scaleFactor = Math.max(0.8f, stickerView.scaleFactor);
                stickerView.activeSticker.canvasMatrix.postScale(stickerView.scaleFactor, stickerView.scaleFactor,
                        stickerView.centerPoint[0], stickerView.centerPoint[1]);
                // Caches the resulting overall scale for the sticker view.
                stickerView.currentScale = stickerView.getScale();
                stickerView.invalidate();
                return true;
            default:
                factor = detector.getScaleFactor();
                TextOverlayView textOverlay = (TextOverlayView) this.target;
                textOverlay.scaleFactor = factor;
                detector.isInProgress();
                textOverlay.centerPoint[0] = textOverlay.boundsRect.centerX();
                textOverlay.centerPoint[1] = textOverlay.boundsRect.centerY();
                textOverlay.activeItem.canvasMatrix.mapPoints(textOverlay.centerPoint, textOverlay.centerPoint);
                textOverlay.scaleFactor = detector.getScaleFactor();
                // Same pivot rule as the sticker case, with the floor taken from
                // TextOverlayView.MIN_SCALE.
                textOverlay.scaleFactor = Math.max(TextOverlayView.MIN_SCALE, textOverlay.scaleFactor);
                textOverlay.activeItem.canvasMatrix.postScale(textOverlay.scaleFactor, textOverlay.scaleFactor,
                        textOverlay.centerPoint[0], textOverlay.centerPoint[1]);
                textOverlay.currentScale = textOverlay.getScale();
                textOverlay.invalidate();
                return true;
        }
    }

    /**
     * Divides the seek-bar size by zoom so the brush keeps its on-screen size: blur progress 50
     * gives 100, which at zoom 2 becomes 50 in image units.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        switch (this.mode) {
            case 0:
                float progress = (Activity_BlurEditor.sizeSeekBar.getProgress() + 50);
                Class_BlurView blurView = (Class_BlurView) this.target;
                blurView.brushWidth = progress / blurView.zoom;
                Activity_BlurEditor.blurBrushView.setShapeRadiusRatio((Activity_BlurEditor.sizeSeekBar.getProgress() + 50) / blurView.zoom);
                blurView.updateBlurMask();
                return;
            case 1:
                // The splash view offsets its seek bar by 10 instead of 50.
                float progress1 = (Activity_SplashEffect.radiusSeekBar.getProgress() + 10);
                Class_SplashView splashView = (Class_SplashView) this.target;
                splashView.brushWidth = progress1 / splashView.zoom;
                splashView.updateStrokeWidth();
                return;
            default:
                super.onScaleEnd(detector);
        }
    }

    /**
     * Whatever the mode, this returns true so a scale gesture always begins. For the blur and
     * splash views, state 1 or 3 becomes 3 and any other state becomes 2, and drawing is switched
     * off so the pinch does not paint.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        switch (this.mode) {
            case 0:
                Class_BlurView blurView = (Class_BlurView) this.target;
                if (blurView.state == 1 || blurView.state == 3) {
                    blurView.state = 3;
                } else {
                    blurView.state = 2;
                }
                blurView.drawing = false;
                return true;
            case 1:
                Class_SplashView splashView = (Class_SplashView) this.target;
                if (splashView.state == 1 || splashView.state == 3) {
                    splashView.state = 3;
                } else {
                    splashView.state = 2;
                }
                splashView.drawing = false;
                return true;
            default:
                return super.onScaleBegin(detector);
        }
    }
}
