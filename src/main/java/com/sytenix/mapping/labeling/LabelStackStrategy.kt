package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackStrategy

/**
 * Defines the strategy for coincident labels.
 */
public sealed class LabelStackStrategy(
    internal val coreLabelStackStrategy: CoreLabelStackStrategy
) {

    /**
     * Represents an automatic default stack label behavior.
     */
    public object Automatic : LabelStackStrategy(CoreLabelStackStrategy.AUTOMATIC)

    /**
     * Represents the stack label behavior to not stack labels.
     */
    public object None : LabelStackStrategy(CoreLabelStackStrategy.NONE)

    /**
     * Represents the stack label behavior to allow labels to be stacked.
     */
    public object Allow : LabelStackStrategy(CoreLabelStackStrategy.ALLOW)

    /** Factory creation class for LabelStackStrategy. */
    internal object Factory {
        /**
         * Converts an internal CoreLabelStackStrategy to an external LabelStackStrategy.
         */
        fun convertToPublic(coreLabelStackStrategy: CoreLabelStackStrategy): LabelStackStrategy {
            // Each core value maps to one singleton, so == and `is` checks work on the result. A
            // core value without a branch throws IllegalArgumentException rather than falling back
            // to Automatic.
            return when (coreLabelStackStrategy) {
                CoreLabelStackStrategy.AUTOMATIC -> Automatic
                CoreLabelStackStrategy.NONE -> None
                CoreLabelStackStrategy.ALLOW -> Allow
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelStackStrategy enum value to public type.")
            }
        }
    }
}
