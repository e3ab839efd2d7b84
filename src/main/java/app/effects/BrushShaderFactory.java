package app.effects;

/**
 * The pinch detector (a TouchEvent) of the erase screen: its EraseView and the pan mode's
 * DragTouchListener each get one, with a BitmapHelper to apply the pinch.
 */
public final class BrushShaderFactory extends TouchEvent {
    public BrushShaderFactory(BitmapHelper listener) {
        super(listener);
    }
}
