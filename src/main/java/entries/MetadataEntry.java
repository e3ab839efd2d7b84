package entries;

import flatdata.MetadataTable;

import java.nio.ByteBuffer;

/**
 * One emoji's metadata in the list: field 4 its id (first codepoint), field 16 the vector of all
 * its codepoints.
 */
public class MetadataEntry extends MetadataTable {
    public MetadataEntry(ByteBuffer buffer, int position) {
        super(buffer, position);
    }

    public int codepointsLength() {
        return vectorLength(16);
    }

    public int codepointAt(int index) {
        return ((ByteBuffer) buffer).getInt(vectorStart(16) + index * 4);
    }
}
