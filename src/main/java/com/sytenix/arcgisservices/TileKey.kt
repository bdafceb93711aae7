package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTileKey
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A unique key (level, column, row) that represents a location in a 2D tiled map service display or
 * grid.
 */
public class TileKey internal constructor(internal val coreTileKey: CoreTileKey) {
    /**
     * Creates a tile key with the given level, column, and row.
     *
     * @param level The level in the tiling scheme an area of interest is found.
     * @param column The column number in the tiling scheme.
     * @param row The row number in the tiling scheme.
     */
    public constructor(level: Int, column: Int, row: Int) : this(
        CoreTileKey(level, column, row)
    )

    /**
     * Determines if this tile key is equal to another tile key object.
     */
    override fun equals(other: Any?): Boolean {
        // Equality is decided by the wrapped core keys, not by reference, so two wrappers around
        // equal core keys compare equal.
        return if (other != null && other is TileKey) {
            coreTileKey.equals(other.coreTileKey)
        } else {
            false
        }

    }

    /**
     * The column number in the tiling scheme.
     */
    public val column: Int
        get() = coreTileKey.column

    /**
     * The level number in the tiling scheme where an area of interest is found.
     */
    public val level: Int
        get() = coreTileKey.level

    /**
     * The row number in the tiling scheme.
     */
    public val row: Int
        get() = coreTileKey.row

    /**
     * Computes and returns a hash value for this tile key object.
     */
    override fun hashCode(): Int {
        // Like equals, this defers to coreTileKey. The core hash is narrowed with toInt() to fit
        // the Int return type.
        return coreTileKey.hash().toInt()
    }

    internal object Factory : WrappingFactory<CoreTileKey, TileKey>(::TileKey)
}
