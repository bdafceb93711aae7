package buffer;

import java.util.ArrayList;

public final class ChunkedArray {
    // Values are stored in int[] chunks of 768 entries each.
    public ArrayList chunks;

    /**
     * Index 1000 reads chunk 1, slot 232; negative or out-of-range indexes throw.
     */
    public final int getValueAt(int index) {
        int[] chunk = (int[]) this.chunks.get(index / 768);
        int result = chunk[index % 768];
        return result;
    }

    public final void setValueAt(int index, int value) {
        ((int[]) this.chunks.get(index / 768))[index % 768] = value;
    }
}
