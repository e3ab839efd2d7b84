/*
 * View saved state that appends an int value and a boolean flag to the parent's parcel data.
 */
package app.collage.editor;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<SavedState> CREATOR = new com.facebook.CollageParcelCreator(20);
   public int savedValue;
   public boolean hasFlag;

   public SavedState(Parcel parcel) {
      super(parcel);
   }

   public SavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.savedValue);
      // The flag travels as an int, 1 or 0, after the value, so a reader must take both ints in
      // this order.
      parcel.writeInt(this.hasFlag ? 1 : 0);
   }
}
