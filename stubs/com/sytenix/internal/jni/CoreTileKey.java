package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core tile key (the core library is not available): the values it was given, kept. */
public class CoreTileKey {
    private int mLevel;
    private int mColumn;
    private int mRow;

    public CoreTileKey(int level, int column, int row) {
        this.mLevel = level;
        this.mColumn = column;
        this.mRow = row;
    }

    public int getLevel() {
        return mLevel;
    }

    public int getColumn() {
        return mColumn;
    }

    public int getRow() {
        return mRow;
    }

    public long hash() {
        return ((long) mLevel * 31 + mColumn) * 31 + mRow;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CoreTileKey)) {
            return false;
        }
        CoreTileKey key = (CoreTileKey) other;
        return key.mLevel == mLevel && key.mColumn == mColumn && key.mRow == mRow;
    }

    @Override
    public int hashCode() {
        return (int) hash();
    }
}
