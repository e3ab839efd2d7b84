package template;

/**
 * Gives one piece of a template a shape of its own: shape is the icon index drawn for the piece
 * with index pieceIndex.
 */
public final class PieceShape {
    public final int pieceIndex;
    public final int shape;

    public PieceShape(int pieceIndex, int shape) {
        this.pieceIndex = pieceIndex;
        this.shape = shape;
    }
}
