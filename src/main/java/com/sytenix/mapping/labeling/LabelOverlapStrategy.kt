package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelOverlapStrategy

/**
 * Defines how to handle overlapping labels for multi-part points and polygons.
 */
public sealed class LabelOverlapStrategy(coreLabelOverlapStrategy: CoreLabelOverlapStrategy) {
    /**
     * Any part of a multi-part feature may overlap a label (also overlapping label parts replace one another).
     */
    public object Allow: LabelOverlapStrategy(CoreLabelOverlapStrategy.ALLOW)

    /**
     * Disallows labels from overlapping with other labels in the label set.
     */
    public object Automatic: LabelOverlapStrategy(CoreLabelOverlapStrategy.AUTOMATIC)

    /**
     * Prevents any label part from overlapping with another label.
     */
    public object Avoid: LabelOverlapStrategy(CoreLabelOverlapStrategy.AVOID)

    /**
     * Selectively prevents any overlapping features from labeling.
     */
    public object Exclude: LabelOverlapStrategy(CoreLabelOverlapStrategy.EXCLUDE)

    /**
     * The underlying core type.
     */
    internal val coreLabelOverlapStrategy: CoreLabelOverlapStrategy = coreLabelOverlapStrategy

    /**
     * Converts a core value to its public singleton. The inverse is coreLabelOverlapStrategy, so a
     * round trip through the core value returns the identical object.
     */
    internal object Factory {
        /**
         * Converts an [CoreLabelOverlapStrategy] to the public [LabelOverlapStrategy].
         */
        fun convertToPublic(coreLabelOverlapStrategy: CoreLabelOverlapStrategy): LabelOverlapStrategy {
            // Branch order differs from declaration order but does not matter, because each branch
            // matches a distinct value. Any core value outside these four throws
            // IllegalArgumentException instead of defaulting.
            return when (coreLabelOverlapStrategy) {
                CoreLabelOverlapStrategy.AUTOMATIC -> Automatic
                CoreLabelOverlapStrategy.ALLOW -> Allow
                CoreLabelOverlapStrategy.AVOID -> Avoid
                CoreLabelOverlapStrategy.EXCLUDE -> Exclude
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelOverlapStrategy enum value to public type.")
            }
        }
    }
}
