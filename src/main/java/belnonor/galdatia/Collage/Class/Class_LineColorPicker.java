/*
 * A palette strip that draws its colors as equal cells, side by side when orientation is 0 and
 * stacked top to bottom otherwise. Size changes set the cell length. Touches map a point to a cell
 * and select that color, and the selection is kept across state save and restore. The selected
 * cell is drawn across the full cross size while the others are inset by 8 percent. The listener
 * hears only of real changes to a color that is in the current palette.
 */
package belnonor.galdatia.Collage.Class;

import app.color.ColorChangedListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.collage.editor.ColorPalette;
import app.collage.editor.SavedState;
import app.collage.res.ColorPickerStyleable;

public class Class_LineColorPicker extends View {
    public int[] colors;
    /**
     * Zero lays cells out horizontally; any other value lays them out vertically.
     */
    public int orientation;
    public int selectedColor;
    public ColorChangedListener colorChangedListener;
    public final Paint paint;
    public final RectF cellRect;
    /**
     * Length of one cell along the layout axis: the view length divided by the number of colors,
     * kept current by updateCellSize.
     */
    public float cellSize;
    /**
     * The selection is drawn only when this is true; until then selectedColor only holds a default
     * taken from the palette.
     */
    public boolean hasSelectedColor;
    public int height;
    public boolean pressed;
    public int width;
    public Class_LineColorPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (isInEditMode()) {
            colors = ColorPalette.palette;
        } else {
            // A single zero entry keeps colors[0] valid below before a real palette is set.
            colors = new int[1];
        }
        this.cellRect = new RectF();
        this.hasSelectedColor = false;
        this.selectedColor = colors[0];
        this.orientation = 0;
        this.pressed = false;
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStyle(Paint.Style.FILL);
        // Attribute index 0 is a color array resource, 1 the orientation and 2 a starting selected
        // position.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, ColorPickerStyleable.ATTRS, 0, 0);
        try {
            this.orientation = typedArray.getInteger(1, 0);
            if (!isInEditMode()) {
                int resourceId = typedArray.getResourceId(0, -1);
                if (resourceId > 0) {
                    setColors(context.getResources().getIntArray(resourceId));
                }
            }
            int integer = typedArray.getInteger(2, -1);
            int[] currentColors = getColors();
            // The position is used only if it falls inside the palette; with 5 colors, a position
            // of 5 is ignored.
            if (integer != -1 && integer < (currentColors != null ? currentColors.length : 0)) {
                // No listener can be registered yet, so this marks the selection without notifying
                // anyone.
                setSelectedColorPosition(integer);
            }
        } finally {
            typedArray.recycle();
        }
    }
    // Returns the color of the cell under the given point, or the selected color if none matches.
    public final int colorAt(float x, float y) {
        int index = -1;
        float start = 0.0f;
        int position = 0;
        // Cells are walked in order with an accumulated start edge, and the first whose closed
        // range holds the coordinate wins: width 300 and 5 colors give cellSize 60, so x=130 lands
        // in [120,180] at index 2, and x=120 picks index 1 because its range ends at 120.
        if (this.orientation == 0) {
            while (true) {
                if (position >= this.colors.length) {
                    break;
                }
                float end = start + this.cellSize;
                if (start <= x && end >= x) {
                    index = position;
                    break;
                } else {
                    position++;
                    start = end;
                }
            }
        } else {
            while (true) {
                if (position < this.colors.length) {
                    float end = start + this.cellSize;
                    if (y >= start && y <= end) {
                        index = position;
                        break;
                    } else {
                        position++;
                        start = end;
                    }
                } else {
                    break;
                }
            }
        }
        // A point past either end matches no cell, so the current selection is kept.
        if (index < 0) {
            return this.selectedColor;
        }
        return this.colors[index];
    }
    public final void updateCellSize() {
        // Both orientations divide the same way, for example a height of 300 with 5 colors gives
        // 60 per cell.
        int size = this.orientation == 0 ? this.width : this.height;
        if (this.orientation == 0) {
            this.cellSize = ((float) size) / (((float) this.colors.length) * 1.0f);
        } else {
            this.cellSize = ((float) size) / (((float) this.colors.length) * 1.0f);
        }
    }
    public int getColor() {
        return this.selectedColor;
    }
    public int[] getColors() {
        return this.colors;
    }
    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int index;
        if (this.orientation == 0)
        {
            // right starts at 0 so each pass moves left to the previous right edge and adds one
            // cell length, laying the cells end to end.
            this.cellRect.left = 0.0F;
            this.cellRect.top = 0.0F;
            this.cellRect.right = 0.0F;
            this.cellRect.bottom = canvas.getHeight();
            // With a canvas height of 50 the inset is round(4.0) = 4, so unselected cells span 4
            // to 46 while the selected one spans 0 to 50.
            int inset = Math.round(canvas.getHeight() * 0.08F);
            index = 0;
            while (index < this.colors.length)
            {
                this.paint.setColor(this.colors[index]);
                this.cellRect.left = this.cellRect.right;
                RectF rect = this.cellRect;
                rect.right += this.cellSize;
                // The match is by color value, so a color listed twice has every copy drawn as
                // selected.
                if ((this.hasSelectedColor) && (this.colors[index] == this.selectedColor))
                {
                    this.cellRect.top = 0.0F;
                    this.cellRect.bottom = canvas.getHeight();
                }
                else
                {
                    this.cellRect.top = inset;
                    this.cellRect.bottom = (canvas.getHeight() - inset);
                }
                canvas.drawRect(this.cellRect, this.paint);
                index++;
            }
            return;
        }
        this.cellRect.left = 0.0F;
        this.cellRect.top = 0.0F;
        this.cellRect.right = canvas.getWidth();
        this.cellRect.bottom = 0.0F;
        // The vertical branch mirrors the horizontal one, with the inset taken from the width.
        int inset = Math.round(canvas.getWidth() * 0.08F);
        for (index = 0; index < this.colors.length; index++)
        {
            this.paint.setColor(this.colors[index]);
            this.cellRect.top = this.cellRect.bottom;
            RectF rect = this.cellRect;
            rect.bottom += this.cellSize;
            if ((this.hasSelectedColor) && (this.colors[index] == this.selectedColor))
            {
                this.cellRect.left = 0.0F;
                this.cellRect.right = canvas.getWidth();
            }
            else
            {
                this.cellRect.left = inset;
                this.cellRect.right = (canvas.getWidth() - inset);
            }
            canvas.drawRect(this.cellRect, this.paint);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // State not written by this view goes to View unchanged.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The selection is restored directly, without a redraw request or a listener call.
        this.selectedColor = savedState.savedValue;
        this.hasSelectedColor = savedState.hasFlag;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.savedValue = this.selectedColor;
        savedState.hasFlag = this.hasSelectedColor;
        return savedState;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
        // Cell size depends on the new dimensions, so it is recomputed before the next draw uses
        // it.
        updateCellSize();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressed = true;
                break;
            case MotionEvent.ACTION_UP:
                // The release point sets the final color; performClick runs only if no cancel or
                // outside event cleared pressed after the down.
                setSelectedColor(colorAt(motionEvent.getX(), motionEvent.getY()));
                if (this.pressed) {
                    super.performClick();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Selecting on every move lets a drag sweep across cells, notifying the listener
                // at each new color.
                setSelectedColor(colorAt(motionEvent.getX(), motionEvent.getY()));
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                this.pressed = false;
                break;
        }
        // Consuming every event keeps later move and up events coming to this view.
        return true;
    }

    /**
     * The current selection survives if the new palette contains it, otherwise it falls back to
     * the first new color; hasSelectedColor is left as it was and no listener is called.
     */
    public void setColors(int[] newColors) {
        this.colors = newColors;
        int current = this.selectedColor;
        int length = newColors.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                this.selectedColor = newColors[0];
                break;
            } else if (newColors[index] == current) {
                break;
            } else {
                index++;
            }
        }
        updateCellSize();
        invalidate();
    }

    public void setOnColorChangedListener(ColorChangedListener colorChangedListener) {
        this.colorChangedListener = colorChangedListener;
    }

    /**
     * Colors not in the palette are ignored; re-selecting the color already selected causes no
     * redraw or notification.
     */
    public void setSelectedColor(int color) {
        int[] currentColors = this.colors;
        for (int value : currentColors) {
            if (value == color) {
                if (!this.hasSelectedColor || this.selectedColor != color) {
                    this.selectedColor = color;
                    this.hasSelectedColor = true;
                    invalidate();
                    if (this.colorChangedListener != null) {
                        this.colorChangedListener.onColorChanged(color);
                    }
                }
                return;
            }
        }
    }

    public void setSelectedColorPosition(int position) {
        // The position must lie inside colors, since it indexes the array directly.
        setSelectedColor(this.colors[position]);
    }
}
