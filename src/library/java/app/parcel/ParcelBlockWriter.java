/*
 * Lays out a Parcel as keyed blocks, each led by an int length and an int key, and walks them back
 * by key. beginBlock writes a header and back-fills the previous block's length, while seekToKey
 * reads headers from position and jumps ahead by each stored length.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.CompactMap;

import text.Concat;

public final class ParcelBlockWriter extends ParcelWriter {
    /**
     * Maps each key to the offset of its header so beginBlock can patch the length later; a
     * repeated key replaces the earlier offset.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * -1 means no block is open, so the first beginBlock has no length to patch.
     */
    public int currentKey = -1;
    public int nextKey = -1;
    public final Parcel parcel;
    public final int start;
    public final int end;
    public int position;
    public final String prefix;

    public ParcelBlockWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CompactMap(0), new CompactMap(0), new CompactMap(0));
    }

    public ParcelBlockWriter(Parcel parcel, int i, int i3, String str, CompactMap keyMap, CompactMap nameMap, CompactMap valueMap) {
        super(keyMap, nameMap, valueMap);
        this.parcel = parcel;
        this.start = i;
        this.end = i3;
        this.position = i;
        this.prefix = str;
    }

    @Override // parcel.ParcelWriter
    public final ParcelBlockWriter copy() {
        int dataPosition = this.parcel.dataPosition();
        int i = this.position;
        int i3 = this.start;
        int i4 = this.end;
        // The child starts at the parcel's current position and ends at this cursor, or at this
        // end if the cursor never left start; its prefix gains two spaces.
        return new ParcelBlockWriter(this.parcel, dataPosition, i == i3 ? i4 : i, Concat.appendToString(new StringBuilder(), this.prefix, "  "), this.keyMap, this.nameMap, this.valueMap);
    }

    // Skips block by block until the requested key is reached or a greater one is met.
    @Override // parcel.ParcelWriter
    public final boolean seekToKey(int i) {
        while (true) {
            int i3 = this.position;
            if (i3 >= this.end) {
                // Past the end, only a match with the last header read counts.
                if (this.nextKey == i) {
                    return true;
                }
                return false;
            }
            int i4 = this.nextKey;
            if (i4 == i) {
                return true;
            }
            if (String.valueOf(i4).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(i3);
            int size = this.parcel.readInt();
            this.nextKey = this.parcel.readInt();
            this.position += size;
        }
    }

    // Writes the length of the previous block into its header, then starts a new block for the key.
    @Override // parcel.ParcelWriter
    public final void beginBlock(int i) {
        int i3 = this.currentKey;
        if (i3 >= 0) {
            int i4 = this.offsets.get(i3);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(i4);
            // The stored length includes the 8-byte header: a block at offset 100 holding 12 bytes
            // of data stores 20, which seekToKey adds to reach the next header.
            this.parcel.writeInt(dataPosition - i4);
            this.parcel.setDataPosition(dataPosition);
        }
        this.currentKey = i;
        this.offsets.put(i, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(i);
    }
}
