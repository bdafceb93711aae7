package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGridLabelPosition

/**
 * Label positions for a grid.
 */
public sealed class GridLabelPosition(internal val coreGridLabelPosition: CoreGridLabelPosition) {
    /**
     * Labels are positioned on all sides of the grid neatline.
     */
    public object AllSides : GridLabelPosition(CoreGridLabelPosition.ALLSIDES)

    /**
     * Labels are positioned next to the bottom left corner of the grid neatline.
     */
    public object BottomLeft : GridLabelPosition(CoreGridLabelPosition.BOTTOMLEFT)

    /**
     * Labels are positioned next to the bottom right corner of the grid neatline.
     */
    public object BottomRight : GridLabelPosition(CoreGridLabelPosition.BOTTOMRIGHT)

    /**
     * The labels are positioned next to the center of the grid neatline.
     */
    public object Center : GridLabelPosition(CoreGridLabelPosition.CENTER)

    /**
     * Labels are positioned geographically.
     */
    public object Geographic : GridLabelPosition(CoreGridLabelPosition.GEOGRAPHIC)

    /**
     * Labels are positioned next to the top left corner of the grid neatline.
     */
    public object TopLeft : GridLabelPosition(CoreGridLabelPosition.TOPLEFT)

    /**
     * Labels are positioned next to the top right corner of the grid neatline.
     */
    public object TopRight : GridLabelPosition(CoreGridLabelPosition.TOPRIGHT)

    internal object Factory {
        /**
         * Branch order differs from declaration order. This has no effect, because each core value
         * matches exactly one branch.
         */
        fun convertToPublic(
            coreGridLabelPosition: CoreGridLabelPosition
        ): GridLabelPosition = when (coreGridLabelPosition) {
            CoreGridLabelPosition.GEOGRAPHIC -> Geographic

            CoreGridLabelPosition.BOTTOMLEFT -> BottomLeft

            CoreGridLabelPosition.BOTTOMRIGHT -> BottomRight

            CoreGridLabelPosition.TOPLEFT -> TopLeft

            CoreGridLabelPosition.TOPRIGHT -> TopRight

            CoreGridLabelPosition.CENTER -> Center

            // AllSides is the last known value. Any core position not listed above throws
            // IllegalArgumentException, so a new core position needs a new subclass and a branch
            // here.
            CoreGridLabelPosition.ALLSIDES -> AllSides

            else -> throw IllegalArgumentException(
                "Could not convert internal CoreGridLabelPosition enum value to public type."
            )
        }
    }
}
