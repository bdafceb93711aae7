package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelLineOrientation

/**
 * Defines the flexibility for orienting line labels.
 */
public sealed class LabelLineOrientation(coreLabelLineOrientation: CoreLabelLineOrientation) {
    /**
     * Text direction is deterministic based on geometry direction and is not upside down.
     */
    public object Direction: LabelLineOrientation(CoreLabelLineOrientation.DIRECTION)

    /**
     * Text direction is optimized for being right-side up from the perspective of the map viewer (east to west).
     */
    public object Screen: LabelLineOrientation(CoreLabelLineOrientation.SCREEN)

    /**
     * Text may be positioned right-side up or upside down.
     */
    public object Unconstrained: LabelLineOrientation(CoreLabelLineOrientation.UNCONSTRAINED)

    /**
     * The underlying core type.
     */
    internal val coreLabelLineOrientation: CoreLabelLineOrientation = coreLabelLineOrientation

    /**
     * Converts a core value to its public singleton. The inverse is coreLabelLineOrientation, so a
     * round trip through the core value gives back the identical object.
     */
    internal object Factory {
        /**
         * Converts an [CoreLabelLineOrientation] to the public [LabelLineOrientation].
         */
        fun convertToPublic(coreLabelLineOrientation: CoreLabelLineOrientation): LabelLineOrientation {
            // Only DIRECTION, SCREEN and UNCONSTRAINED are mapped. Any other core value throws
            // IllegalArgumentException instead of picking a default orientation.
            return when (coreLabelLineOrientation) {
                CoreLabelLineOrientation.DIRECTION -> Direction
                CoreLabelLineOrientation.SCREEN -> Screen
                CoreLabelLineOrientation.UNCONSTRAINED -> Unconstrained
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelLineOrientation enum value to public type.")
            }
        }
    }
}
