package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackAlignment

/** Defines the alignment of stacked label elements. */
public sealed class LabelStackAlignment(internal val coreLabelStackAlignment: CoreLabelStackAlignment) {

    /**
     * Represents the stack label align behavior to automatically select
     * the most appropriate stack label alignment strategy.
     */
    public object Automatic : LabelStackAlignment(CoreLabelStackAlignment.AUTOMATIC)

    /**
     * Represents the stack label align behavior to center each label in the stack relative to
     * the height of that label.
     */
    public object Dynamic : LabelStackAlignment(CoreLabelStackAlignment.DYNAMIC)

    /**
     * Represents the stack label align behavior to center each label in the stack relative to the
     * height of the center text symbol.
     */
    public object TextSymbol : LabelStackAlignment(CoreLabelStackAlignment.TEXTSYMBOL)

    /** Factory creation class for LabelStackAlignment. */
    internal object Factory {
        /**
         * Converts an internal CoreLabelStackAlignment to an external LabelStackAlignment.
         */
        fun convertToPublic(coreLabelStackAlignment: CoreLabelStackAlignment): LabelStackAlignment {
            // Returns the same singleton for each core value, so `is` checks and == work on the
            // result. A core value without a branch throws IllegalArgumentException, so new core
            // alignments need a branch added here.
            return when (coreLabelStackAlignment) {
                CoreLabelStackAlignment.AUTOMATIC -> Automatic
                CoreLabelStackAlignment.DYNAMIC -> Dynamic
                CoreLabelStackAlignment.TEXTSYMBOL -> TextSymbol
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelStackAlignment enum value to public type.")
            }
        }
    }
}
