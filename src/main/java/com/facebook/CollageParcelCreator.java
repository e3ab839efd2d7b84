/*
 * Turns a Parcel back into one of two collage objects, chosen by the kind fixed at construction:
 * 20 gives a SavedState and any other kind a SerializablePaint. newArray follows the same choice.
 */
package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import app.collage.editor.SavedState;
import app.collage.editor.SerializablePaint;

/**
 * Parcelable.Creator shared by the collage's parcelables: kind 20 rebuilds a SavedState, kind 21
 * a SerializablePaint, reading the fields in the order their writeToParcel wrote them.
 */
public final class CollageParcelCreator implements Parcelable.Creator {
    public final int kind;

    public CollageParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (kind == 20) {
            SavedState state = new SavedState(parcel);
            state.savedValue = parcel.readInt();
            // hasFlag is stored as an int, and only 1 reads back as true.
            state.hasFlag = parcel.readInt() == 1;
            return state;
        }
        SerializablePaint paint = new SerializablePaint();
        paint.savedColor = parcel.readInt();
        paint.savedTextSize = parcel.readFloat();
        paint.textAlignCode = parcel.readInt();
        paint.alpha = parcel.readInt();
        // Until here the four values only sit in fields. Applying them to the Paint makes the
        // restored paint draw with the saved colour, text size, alignment and alpha.
        paint.setColor(paint.savedColor);
        paint.setTextSize(paint.savedTextSize);
        paint.setTextAlign(SerializablePaint.alignFromCode(paint.textAlignCode));
        paint.setAlpha(paint.alpha);
        return paint;
    }

    @Override
    public final Object[] newArray(int size) {
        return kind == 20 ? new SavedState[size] : new SerializablePaint[size];
    }
}
