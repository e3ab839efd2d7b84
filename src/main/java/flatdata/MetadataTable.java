package flatdata;

import java.nio.ByteBuffer;

/**
 * A table in a FlatBuffers buffer, such as the emoji metadata list: its fields are found through
 * the vtable that the int at position points back to.
 */
public class MetadataTable {
    public Object buffer;
    public int position;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** Offset of the field at vtable slot vtableOffset from position, or 0 when it is absent. */
    public int fieldOffset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        int vtable = position - bb.getInt(position);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }

    /** Start of the vector the field at vtableOffset refers to, just past its length. */
    public int vectorStart(int vtableOffset) {
        int at = position + fieldOffset(vtableOffset);
        return at + ((ByteBuffer) buffer).getInt(at) + 4;
    }

    /** Length of the vector the field at vtableOffset refers to, or 0 when the field is absent. */
    public int vectorLength(int vtableOffset) {
        int offset = fieldOffset(vtableOffset);
        if (offset == 0) {
            return 0;
        }
        int at = position + offset;
        return ((ByteBuffer) buffer).getInt(at + ((ByteBuffer) buffer).getInt(at));
    }
}
