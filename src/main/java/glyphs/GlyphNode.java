package glyphs;

import android.util.SparseArray;

/**
 * A node of the codepoint trie: a child per next codepoint, and the emoji whose sequence ends
 * here, if any.
 */
public final class GlyphNode {
    public final SparseArray<GlyphNode> children;
    public GlyphMetadata data;

    public GlyphNode(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    /** Files glyph under its codepoints from start to end, one trie level per codepoint. */
    public void put(GlyphMetadata glyph, int start, int end) {
        int codepoint = glyph.codepointAt(start);
        GlyphNode node = children.get(codepoint);
        if (node == null) {
            node = new GlyphNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(glyph, start + 1, end);
        } else {
            node.data = glyph;
        }
    }
}
