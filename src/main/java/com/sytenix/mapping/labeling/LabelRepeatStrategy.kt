package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelRepeatStrategy

/** Defines the strategy for repeated labels. */
public sealed class LabelRepeatStrategy(
    internal val coreLabelRepeatStrategy: CoreLabelRepeatStrategy
) {

    /** Represents an automatic default label repeat behavior. */
    public object
    Automatic :
        LabelRepeatStrategy(CoreLabelRepeatStrategy.AUTOMATIC)

    /** Represents the label repeat behavior to allow only individual labels. */
    public object
    None :
        LabelRepeatStrategy(CoreLabelRepeatStrategy.NONE)

    /**
     * Represents the label repeat behavior to allow repeating labels along a line.
     */
    public object
    /**
     * Repeat applies to labels placed along a line.
     */
    Repeat : LabelRepeatStrategy(CoreLabelRepeatStrategy.REPEAT)

    /** Factory creation class for LabelRepeatStrategy. */
    internal object Factory {
        /**
         * Converts an internal CoreLabelRepeatStrategy to an external LabelRepeatStrategy.
         */
        fun convertToPublic(coreLabelRepeatStrategy: CoreLabelRepeatStrategy): LabelRepeatStrategy {
            // Each core value returns the matching singleton, so identity comparison holds. Any
            // core value not listed throws IllegalArgumentException instead of defaulting to
            // Automatic.
            return when (coreLabelRepeatStrategy) {
                CoreLabelRepeatStrategy.AUTOMATIC -> Automatic
                CoreLabelRepeatStrategy.NONE -> None
                CoreLabelRepeatStrategy.REPEAT -> Repeat
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelRepeatStrategy enum value to public type.")
            }
        }
    }
}
