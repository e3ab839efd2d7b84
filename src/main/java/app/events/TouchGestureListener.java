/*
 * Gesture callbacks for editing surfaces, selected by mode: 0 is a FreePhotoActivity, 1 a
 * CollageView, 2 a StickerView and 3 a TextOverlayView, held as the KeyEvent.Callback target and
 * cast in each branch. onDoubleTap treats every mode above 2 as a text overlay, while onDown and
 * onSingleTapUp handle only modes 2 and 3 themselves (plus mode 1 in onSingleTapUp). The sticker
 * and text paths map touches through the inverse canvas matrix before hit-testing. They record
 * hit, pressed, snapped and firstTouch on the view, and onDown reads these on the next gesture to
 * decide whether to claim it.
 */
package app.events;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;

import app.collage.editor.StickerView;
import app.collage.editor.TextOverlayView;
import app.collage.view.CollageView;
import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;
import belnonor.galdatia.R;

public final class TouchGestureListener
        extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final KeyEvent.Callback target;

    /**
     * The callback must be of the class that mode's branches cast to, or a ClassCastException
     * follows on the first matching gesture.
     */
    public TouchGestureListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                final FreePhotoActivity freePhotoActivity = (FreePhotoActivity) target;
                // The delete dialog is offered only when stickerCount is non-zero; the double tap
                // is reported handled either way.
                if (freePhotoActivity.stickerCount != 0) {
                    final Dialog dialog = new Dialog(freePhotoActivity);
                    // Together with the transparent background below, only the custom layout is
                    // visible.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_delete_sticks);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Touches outside the dialog don't dismiss it.
                    dialog.setCanceledOnTouchOutside(false);
                    final Button button = (Button) dialog.findViewById(R.id.btnDeleteSticks);
                    final Button button2 = (Button) dialog.findViewById(R.id.Btnog);
                    // The delete button gets a DeleteStickersClickListener built from this
                    // listener and the dialog; the other button only gets a
                    // DialogCancelClickListener.
                    button.setOnClickListener(new DeleteStickersClickListener(this, dialog));
                    button2.setOnClickListener(new DialogCancelClickListener(dialog));
                    dialog.show();
                }
                return true;
            case 1:
                CollageView collageView = (CollageView) this.target;
                boolean selected = false;
                // While the scale handle is touched the selection isn't changed, but the check
                // below still acts on whatever piece is already selected.
                if (!collageView.scaleHandleTouched) {
                    collageView.activity.collageView.selectAt(motionEvent.getX(), motionEvent.getY(), false);
                }
                CollageView selectedView = collageView.activity.collageView;
                // The tap counts as handled only if some piece ended up selected; a negative
                // selectedIndex means none.
                if (selectedView.selectedIndex >= 0) {
                    selected = true;
                    selectedView.applyToSelected(1);
                }
                return selected;
            case 2:
                StickerView stickerView = (StickerView) this.target;
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                if (stickerView.canvas.getSnapMode()) {
                    // Strict comparisons make a tap exactly on an edge count as outside; for
                    // example, with bounds.left = 10, a tap at x = 10 clears pressed and snapped
                    // and returns false.
                    if (x <= stickerView.bounds.left || x >= stickerView.bounds.right || y <= stickerView.bounds.top || y >= stickerView.bounds.bottom) {
                        stickerView.pressed = false;
                        stickerView.snapped = false;
                        return false;
                    }
                    stickerView.startDrag();
                    stickerView.snapped = true;
                    stickerView.pressed = true;
                    return true;
                } else {
                    // The view coordinates are mapped back into canvas space by inverting
                    // canvasMatrix and transforming touchPoint in place; for example, if
                    // canvasMatrix scales by 2, a tap at (200, 100) is hit-tested at (100, 50).
                    stickerView.touchPoint[0] = motionEvent.getX();
                    stickerView.touchPoint[1] = motionEvent.getY();
                    stickerView.canvas.canvasMatrix.invert(stickerView.inverseMatrix);
                    stickerView.inverseMatrix.mapPoints(stickerView.touchPoint, stickerView.touchPoint);
                    stickerView.hit = stickerView.hitTest(stickerView.touchPoint[0], stickerView.touchPoint[1]);
                    if (stickerView.hit) {
                        stickerView.pressed = true;
                        stickerView.startDrag();
                        return true;
                    }
                    // A miss only clears pressed; the double tap is still reported handled.
                    stickerView.pressed = false;
                    return true;
                }
            default:
                // Uses the same mapping and hit test as the sticker's non-snap path, but starts no
                // drag, and returns true whether or not it hit.
                TextOverlayView textOverlayView = (TextOverlayView) this.target;
                textOverlayView.touchPoint[0] = motionEvent.getX();
                textOverlayView.touchPoint[1] = motionEvent.getY();
                textOverlayView.canvas.canvasMatrix.invert(textOverlayView.inverseMatrix);
                textOverlayView.inverseMatrix.mapPoints(textOverlayView.touchPoint, textOverlayView.touchPoint);
                textOverlayView.hit = textOverlayView.hitTest(textOverlayView.touchPoint[0], textOverlayView.touchPoint[1]);
                if (textOverlayView.hit) {
                    textOverlayView.pressed = true;
                    return true;
                }
                textOverlayView.pressed = false;
                return true;
        }
    }

    @Override
    public boolean onDown(final MotionEvent motionEvent) {
        boolean handled = true;
        switch (this.mode) {
            case 2:
                StickerView stickerView = (StickerView) this.target;
                // The sticker claims the gesture when snap mode is on and it is snapped, or when
                // snap mode is off and a drag is running or the last hit test hit. Otherwise
                // pressed is cleared and false is returned; for example, snap off with dragging
                // and hit both false gives false.
                if (!stickerView.canvas.getSnapMode() || !stickerView.snapped) {
                    if (stickerView.canvas.getSnapMode() && !stickerView.snapped) {
                        stickerView.pressed = false;
                    } else {
                        if (stickerView.dragging || stickerView.hit) {
                            return handled;
                        }
                        stickerView.pressed = false;
                    }
                    handled = false;
                }
                return handled;
            case 3:
                TextOverlayView textOverlayView = (TextOverlayView) this.target;
                // The overlay claims the gesture if it is active or its last hit test hit;
                // otherwise pressed is cleared and false is returned.
                if (!textOverlayView.active && !textOverlayView.hit) {
                    textOverlayView.pressed = false;
                    handled = false;
                }
                return handled;
            default:
                // Modes 0 and 1 keep the base listener's result, which is false.
                return super.onDown(motionEvent);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        switch (this.mode) {
            default:
                return super.onSingleTapConfirmed(motionEvent);
            case 1:
                // Collage mode consumes the confirmed tap; its selection was already made in
                // onSingleTapUp.
                return true;
        }
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        switch (this.mode) {
            default:
                return super.onSingleTapUp(motionEvent);
            case 3:
                TextOverlayView textOverlayView = (TextOverlayView) this.target;
                textOverlayView.touchPoint[0] = motionEvent.getX();
                textOverlayView.touchPoint[1] = motionEvent.getY();
                textOverlayView.canvas.canvasMatrix.invert(textOverlayView.inverseMatrix);
                textOverlayView.inverseMatrix.mapPoints(textOverlayView.touchPoint, textOverlayView.touchPoint);
                textOverlayView.hit = textOverlayView.hitTest(textOverlayView.touchPoint[0], textOverlayView.touchPoint[1]);
                if (textOverlayView.hit) {
                    // The first hit always presses, and later hits press only when locked is
                    // false. Because firstTouch is cleared after the first hit, a locked overlay
                    // is pressed on its first tap and not on later ones.
                    if (textOverlayView.firstTouch) {
                        textOverlayView.pressed = true;
                    } else {
                        textOverlayView.pressed = !textOverlayView.locked;
                    }
                    textOverlayView.firstTouch = false;
                } else {
                    textOverlayView.pressed = false;
                }
                // Because active also counts, an active overlay keeps consuming taps that miss it.
                return textOverlayView.active || textOverlayView.hit;
            case 2:
                StickerView stickerView = (StickerView) this.target;
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Unlike onDoubleTap, this snap-mode path marks the sticker snapped and pressed
                // without calling startDrag.
                if (stickerView.canvas.getSnapMode()) {
                    if (x <= stickerView.bounds.left || x >= stickerView.bounds.right || y <= stickerView.bounds.top || y >= stickerView.bounds.bottom) {
                        stickerView.pressed = false;
                        stickerView.snapped = false;
                        return false;
                    }
                    stickerView.snapped = true;
                    stickerView.pressed = true;
                    return true;
                } else {
                    stickerView.touchPoint[0] = motionEvent.getX();
                    stickerView.touchPoint[1] = motionEvent.getY();
                    stickerView.canvas.canvasMatrix.invert(stickerView.inverseMatrix);
                    stickerView.inverseMatrix.mapPoints(stickerView.touchPoint, stickerView.touchPoint);
                    stickerView.hit = stickerView.hitTest(stickerView.touchPoint[0], stickerView.touchPoint[1]);
                    if (stickerView.hit) {
                        // Same first-touch and locked rule as the text overlay above.
                        if (stickerView.firstTouch) {
                            stickerView.pressed = true;
                        } else {
                            stickerView.pressed = !stickerView.locked;
                        }
                        stickerView.firstTouch = false;
                    } else {
                        stickerView.pressed = false;
                    }
                    return stickerView.dragging || stickerView.hit;
                }
            case 1:
                CollageView collageView = (CollageView) this.target;
                // Single taps pass true where the double tap passed false; both skip selection
                // while scaleHandleTouched is set, and the tap is reported handled regardless.
                if (!collageView.scaleHandleTouched) {
                    collageView.activity.collageView.selectAt(motionEvent.getX(), motionEvent.getY(), true);
                }
                return true;
        }
    }
}
