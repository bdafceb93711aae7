package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackBreakPosition

/**
 * Defines the preferred position of labels in a stacked label, relative to the position where labels are
 * broken according to line separator characters. Line separator characters are '\r\n', '\r'
 * or '\n'.
 *
 * A stacked label is a single label feature that contains multiple label parts, as defined by
 * the line separators. Stacked label parts will be arranged on multiple lines. The break position
 * option can be set using Automatic, Before, or After.
 */
public sealed class LabelStackBreakPosition(internal val coreLabelStackBreakPosition: CoreLabelStackBreakPosition) {

    /**
     * Represents the stack label break behavior to break after the line separator character.
     */
    public object
    /**
     * This type is separate from LabelStackSeparatorBreakPosition even though the cases match.
     * Values of one cannot be passed where the other is expected.
     */
    After :
        LabelStackBreakPosition(CoreLabelStackBreakPosition.AFTER)

    /**
     * Represents the stack label break behavior to automatically select
     * the most appropriate stack label break behavior.
     */
    public object
    Automatic :
        LabelStackBreakPosition(CoreLabelStackBreakPosition.AUTOMATIC)

    /**
     * Represents the stack label break behavior to break before the line separator character.
     */
    public object
    Before :
        LabelStackBreakPosition(CoreLabelStackBreakPosition.BEFORE)

    /** Factory creation class for LabelStackBreakPosition. */
    internal object Factory {
        /**
         * Converts an internal CoreLabelStackBreakPosition to an external LabelStackBreakPosition.
         */
        fun convertToPublic(coreLabelStackBreakPosition: CoreLabelStackBreakPosition): LabelStackBreakPosition {
            // Maps each core value to its singleton, so callers can compare results by identity.
            // An unlisted core value throws IllegalArgumentException rather than picking
            // Automatic.
            return when (coreLabelStackBreakPosition) {
                CoreLabelStackBreakPosition.AUTOMATIC -> Automatic
                CoreLabelStackBreakPosition.AFTER -> After
                CoreLabelStackBreakPosition.BEFORE -> Before
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelStackBreakPosition enum value to public type.")
            }
        }
    }
}
