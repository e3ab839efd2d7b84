/*
 * Paint that can be saved through Java serialization or a Parcel. Both paths write color, text
 * size, an alignment code and alpha in that order, and readObject reads them back and reapplies
 * them. Alignment is stored as 0 for left, 1 for center and 2 for right.
 */
package app.collage.editor;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SerializablePaint extends Paint implements Serializable, Parcelable {
   public static final Parcelable.Creator<SerializablePaint> CREATOR = new com.facebook.CollageParcelCreator(21);
   private static final long serialVersionUID = -2455397208601380474L;
   public int savedColor;
   public float savedTextSize;
   public int textAlignCode;
   public int alpha;

   public SerializablePaint() {
      this.setAntiAlias(true);
   }

   /**
    * Unlike the no-argument constructor, this leaves anti-aliasing at Paint's default. The
    * argument is not used.
    */
   public SerializablePaint(int unused) {
   }

   public SerializablePaint(Paint paint) {
      super(paint);
   }

   /**
    * Any code other than 1 or 2, including unknown values, maps to LEFT.
    */
   public static Align alignFromCode(int code) {
      Align align = Align.LEFT;
      if (code == 2) {
         align = Align.RIGHT;
      } else if (code == 1) {
         align = Align.CENTER;
      }

      return align;
   }

   public static int alignToCode(Paint paint) {
      Align align = paint.getTextAlign();
      if (align == Align.RIGHT) {
         return 2;
      } else {
         return align == Align.CENTER ? 1 : 0;
      }
   }

   private void readObject(ObjectInputStream stream) throws Exception, ClassNotFoundException {
      stream.defaultReadObject();
      this.savedColor = stream.readInt();
      this.savedTextSize = stream.readFloat();
      this.setColor(this.savedColor);
      this.setTextSize(this.savedTextSize);
      // Anti-aliasing is forced on after reading, whatever the paint had when it was written.
      this.setAntiAlias(true);

      // Alignment and alpha each get their own try. A stream that ends after the text size
      // therefore still gives a paint with color and size, and the missing values stay at their
      // defaults.
      try {
         this.textAlignCode = stream.readInt();
         this.setTextAlign(alignFromCode(this.textAlignCode));
      } catch (Exception e) {
         ;
      }

      try {
         this.alpha = stream.readInt();
         this.setAlpha(this.alpha);
      } catch (Exception e) {
         ;
      }

   }

   private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.defaultWriteObject();
      // Paint itself is not serializable, so its state is copied into fields and written by hand
      // after the default fields.
      this.savedColor = this.getColor();
      this.savedTextSize = this.getTextSize();
      this.textAlignCode = alignToCode(this);
      stream.writeInt(this.savedColor);
      stream.writeFloat(this.savedTextSize);
      stream.writeInt(this.textAlignCode);
      stream.writeInt(this.getAlpha());
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      this.savedColor = this.getColor();
      this.savedTextSize = this.getTextSize();
      this.textAlignCode = alignToCode(this);
      this.alpha = this.getAlpha();
      parcel.writeInt(this.savedColor);
      parcel.writeFloat(this.savedTextSize);
      parcel.writeInt(this.textAlignCode);
      parcel.writeInt(this.alpha);
   }
}
