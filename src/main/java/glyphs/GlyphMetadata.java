package glyphs;

import app.media.MediaPathResolver;

import entries.MetadataEntry;

import flatdata.MetadataTable;

import java.nio.ByteBuffer;

/** The metadata of the emoji at index in a repository's list (field 6 of its table). */
public final class GlyphMetadata {
    public final MediaPathResolver repository;
    public final int index;

    public GlyphMetadata(MediaPathResolver repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    public MetadataEntry entry() {
        MetadataTable list = (MetadataTable) repository.contextProvider;
        ByteBuffer bb = (ByteBuffer) list.buffer;
        // The vector holds offsets to the entry tables, each relative to its own slot.
        int slot = list.vectorStart(6) + index * 4;
        return new MetadataEntry(bb, slot + bb.getInt(slot));
    }

    public int codepointsLength() {
        return entry().codepointsLength();
    }

    public int codepointAt(int i) {
        return entry().codepointAt(i);
    }
}
