/*
 * Stores a square grid of CellType cells in one flat list and reads a cell at (x, y) from index y
 * * width + x, checking both coordinates against width.
 */
package rollout;

import app.grid.CellType;

import hh.p_2;
import hh.q_2;

import java.util.ArrayList;

public final class Grid {
    public ArrayList cells;
    public int width;

    /**
     * A new grid has width 128 but no cells, so cellAt with in-range coordinates throws from
     * ArrayList.get until cells are filled.
     */
    public Grid() {
        this.width = 128;
        this.cells = new ArrayList();
    }

    /**
     * With dim 2, width becomes data.size(); with any other dim, data itself becomes cells and
     * width stays at its default of 0.
     */
    public Grid(int dim, ArrayList data) {
        switch (dim) {
            case 2:
                int size = data.size();
                CellType emptyCell = CellType.Background;
                this.width = size;
                int cellCount = size * size;
                ArrayList gridArray = new ArrayList(cellCount);
                for (int i = 0; i < cellCount; i++) {
                    gridArray.add(emptyCell);
                }
                this.cells = gridArray;
                // The rows are flattened into one list, stored row by row
                this.cells = p_2.x0(q_2.s(data));
                return;
            default:
                this.cells = data;
                return;
        }
    }

    /**
     * True when cells holds more entries than width, e.g. width 3 with 9 cells.
     */
    public boolean hasSurplus() {
        return this.width < this.cells.size();
    }

    public final CellType cellAt(int x, int y) {
        Integer index = null;
        int size = this.width;
        if (x < 0 || x >= size) {
            index = Integer.valueOf(x);
        } else if (y < 0 || y >= size) {
            index = Integer.valueOf(y);
        }
        if (index != null) {
            int lastElementIndex = size - 1;
            // With width 4, cellAt(4, 1) reports "Index 4 is out of 0..3 matrix bound"; x is
            // checked before y.
            throw new IndexOutOfBoundsException("Index " + index.intValue() + " is out of 0.." + lastElementIndex + " matrix bound");
        }
        // With width 4, cellAt(1, 2) reads index 2 * 4 + 1 = 9.
        return (CellType) this.cells.get(y * size + x);
    }
}
