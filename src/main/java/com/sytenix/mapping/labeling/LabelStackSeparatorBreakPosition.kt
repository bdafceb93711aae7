package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackSeparatorBreakPosition

/**
 * Defines the preferred position of labels in a stacked label, relative to the position where labels are
 * broken according to line separator characters. Line separator characters are '\r\n', '\r'
 * or '\n'.
 */
public sealed class LabelStackSeparatorBreakPosition(internal val coreLabelStackSeparatorBreakPosition: CoreLabelStackSeparatorBreakPosition) {

    /**
     * Represents the stack label separator break behavior to break after the line separator character.
     */
    public object
    /**
     * Distinct from LabelStackBreakPosition despite the same cases. Values are not interchangeable
     * between the two types.
     */
    After :
        LabelStackSeparatorBreakPosition(CoreLabelStackSeparatorBreakPosition.AFTER)

    /**
     * Represents the stack label separator break behavior to automatically select
     * the most appropriate stack label separator break behavior.
     */
    public object Automatic : LabelStackSeparatorBreakPosition(CoreLabelStackSeparatorBreakPosition.AUTOMATIC)

    /**
     * Represents the stack label break behavior to break before the line separator character.
     */
    public object
    Before :
        LabelStackSeparatorBreakPosition(CoreLabelStackSeparatorBreakPosition.BEFORE)

    /** Factory creation class for LabelStackSeparatorBreakPosition. */
    internal object Factory {
        /**
         * Converts an internal CoreLabelStackSeparatorBreakPosition to an external LabelStackSeparatorBreakPosition.
         */
        fun convertToPublic(coreLabelStackSeparatorBreakPosition: CoreLabelStackSeparatorBreakPosition): LabelStackSeparatorBreakPosition {
            // Each core value returns its singleton, so the result supports identity checks. This
            // is the type used by LabelStackSeparator.breakPosition. Any unlisted core value
            // throws IllegalArgumentException instead of defaulting.
            return when (coreLabelStackSeparatorBreakPosition) {
                CoreLabelStackSeparatorBreakPosition.AUTOMATIC -> Automatic
                CoreLabelStackSeparatorBreakPosition.AFTER -> After
                CoreLabelStackSeparatorBreakPosition.BEFORE -> Before
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelStackSeparatorBreakPosition enum value to public type.")
            }
        }
    }
}
