package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGrid
import com.sytenix.mapping.symbology.Symbol

/**
 * A grid object manages attributes of the grid lines and grid label attributes of a coordinate grid.
 */
public sealed class Grid(internal val coreGrid: CoreGrid) {

    /**
     * Two wrappers are equal when their core grids are equal, even if they are different wrapper
     * objects.
     */
    override fun equals(other: Any?): Boolean =
        if (other != null && other is Grid) {
            // The `is Grid` check already rejects null, so the null test adds no extra case.
            coreGrid == other.coreGrid
        }
        else false

    /**
     * A property representing the label distance from the neatline.
     */
    public var labelOffset: Double
        get() = coreGrid.labelOffset
        set(value) { coreGrid.labelOffset = value
        }

    /**
     * A property representing the position for the grid labels.
     */
    public var labelPosition: GridLabelPosition
        get() = GridLabelPosition.Factory.convertToPublic(coreGrid.labelPosition)
        set(value) { coreGrid.labelPosition = value.coreGridLabelPosition
        }

    /**
     * A property representing whether the labels for the grid are displayed.
     */
    public var labelVisibility: Boolean
        get() = coreGrid.labelVisibility
        set(value) { coreGrid.labelVisibility = value
        }

    /**
     * The number of map representation levels.
     */
    public val levelCount: Int
        get() = coreGrid.levelCount.toInt()

    /**
     * The internal object type to differentiate between the latitude and longitude grid and military grids.
     */
    internal val objectType: GridType get() = GridType.Factory.convertToPublic(coreGrid.objectType)

    /**
     * A factory object for converting core grids to their public types.
     */
    public object Factory : GridFactory()

    /**
     * The hash comes from the core grid, which keeps it consistent with equals. Wrappers over
     * equal core grids hash alike.
     */
    override fun hashCode(): Int {
        return coreGrid.hash().toInt()
    }

    /**
     * Gets or sets the visibility of the grid.
     */
    public var isVisible: Boolean
        get() = coreGrid.isVisible
        set(value) { coreGrid.isVisible = value
        }

    /**
     * Returns the line symbol for the given level.
     */
    public fun getLineSymbol(level: Int): Symbol = Symbol.Factory.convertToPublic(coreGrid.getLineSymbol(level))!!

    /**
     * Returns the text symbol for the given level.
     */
    public fun getTextSymbol(level: Int): Symbol = Symbol.Factory.convertToPublic(coreGrid.getTextSymbol(level))!!

    /**
     * Sets the line symbol for the given level.
     */
    public fun setLineSymbol(level: Int, lineSymbol: Symbol) {
        // The level is passed to core unchecked. Valid levels are governed by levelCount.
        coreGrid.setLineSymbol(level, lineSymbol.coreSymbol)
    }

    /**
     * Sets the text symbol for the given level.
     */
    public fun setTextSymbol(level: Int, textSymbol: Symbol) {
        coreGrid.setTextSymbol(level, textSymbol.coreSymbol)
    }
}
