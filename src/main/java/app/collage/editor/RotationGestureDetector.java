/*
 * Turns two-finger touch events into a rotation angle. The first finger down becomes the primary
 * pointer and the next one the secondary, and when the secondary lands both positions are stored
 * as the baseline. Each move compares the baseline line with the current line through both
 * pointers, stores the normalised difference in rotationDelta and calls the listener. The angle is
 * therefore cumulative since the second finger landed, not per event.
 */
package app.collage.editor;

import android.view.MotionEvent;

public final class RotationGestureDetector {
   public float secondY;
   public final RotationListener listener;
   public float rotationDelta;
   /**
    * -1 means no pointer is tracked, and moves are ignored until both ids are set.
    */
   public int secondaryPointerId = -1;
   public int primaryPointerId = -1;
   public float firstX;
   public float secondX;
   public float firstY;

   public RotationGestureDetector(RotationListener listener) {
      this.listener = listener;
   }

   public final void onTouchEvent(MotionEvent event) {
      switch(event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
         this.primaryPointerId = event.getPointerId(event.getActionIndex());
         return;
      // Together with the pointer-up case, which clears the secondary, this resets both ids once
      // every finger is up.
      case MotionEvent.ACTION_UP:
         this.primaryPointerId = -1;
         return;
      case MotionEvent.ACTION_MOVE:
         if (this.primaryPointerId != -1 && this.secondaryPointerId != -1) {
            int primaryIndex = event.findPointerIndex(this.primaryPointerId);
            int secondaryIndex = event.findPointerIndex(this.secondaryPointerId);
            int pointerCount = event.getPointerCount();
            if (primaryIndex >= 0 && primaryIndex < pointerCount && secondaryIndex >= 0 && secondaryIndex < pointerCount) {
               float x1 = event.getX(event.findPointerIndex(this.primaryPointerId));
               float y1 = event.getY(event.findPointerIndex(this.primaryPointerId));
               float x2 = event.getX(event.findPointerIndex(this.secondaryPointerId));
               float y2 = event.getY(event.findPointerIndex(this.secondaryPointerId));
               // Angle between the initial and the current pointer line, normalised to (-180, 180]
               float angle = (float)Math.toDegrees((double)((float)Math.atan2((double)(this.secondY - this.firstY), (double)(this.secondX - this.firstX)) - (float)Math.atan2((double)(y2 - y1), (double)(x2 - x1)))) % 360.0F;
               float delta = angle;
               // Java's % keeps the dividend's sign, so the raw value lies in (-360, 360). For
               // example, -270 becomes 90 and 200 becomes -160.
               if (angle < -180.0F) {
                  delta = angle + 360.0F;
               }

               if (angle > 180.0F) {
                  delta = angle - 360.0F;
               }

               this.rotationDelta = delta;
               RotationListener listener = this.listener;
               if (listener != null) {
                  listener.onRotate(this);
                  return;
               }
            }
         }
      case MotionEvent.ACTION_OUTSIDE:
      default:
         return;
      case MotionEvent.ACTION_CANCEL:
         this.primaryPointerId = -1;
         this.secondaryPointerId = -1;
         return;
      case MotionEvent.ACTION_POINTER_DOWN:
         this.secondaryPointerId = event.getPointerId(event.getActionIndex());
         int primaryIndex = event.findPointerIndex(this.primaryPointerId);
         int secondaryIndex = event.findPointerIndex(this.secondaryPointerId);
         int pointerCount = event.getPointerCount();
         // If the primary id is unknown to this event, findPointerIndex gives a negative index and
         // the break clears the secondary again.
         if (primaryIndex >= 0 && primaryIndex < pointerCount && secondaryIndex >= 0 && secondaryIndex < pointerCount) {
            this.firstX = event.getX(primaryIndex);
            this.firstY = event.getY(primaryIndex);
            this.secondX = event.getX(secondaryIndex);
            this.secondY = event.getY(secondaryIndex);
            return;
         }
         break;
      // Any pointer lifting, even a third one, clears the secondary and stops rotation until
      // another pointer goes down.
      case MotionEvent.ACTION_POINTER_UP:
      }

      this.secondaryPointerId = -1;
   }
}
