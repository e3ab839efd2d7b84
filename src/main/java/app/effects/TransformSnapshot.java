/*
 * Records a gesture's positionX and positionY and passes its state, cast to VectorPoint, to
 * owner.set; the pivot given to the constructor is only stored.
 */
package app.effects;

public final class TransformSnapshot {
    public final PivotHolder pivot;
    public final VectorPoint owner;

    public float posX;
    public float posY;

    public TransformSnapshot(PivotHolder pivot) {
        this.pivot = pivot;
        owner = new VectorPoint(0, 0);
    }

    public final void captureState(TouchEvent gestureState) {
        this.posX = gestureState.positionX;
        this.posY = gestureState.positionY;
        this.owner.set((VectorPoint) gestureState.state);
    }

}
