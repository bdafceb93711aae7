package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupStringFieldOption

/**
 * Specifies string field options for a popup element.
 */
public sealed class PopupStringFieldOption(
    internal val corePopupStringFieldOption: CorePopupStringFieldOption
) {

    /** Represents a text field format where field values are displayed in a single line. **/
    public object SingleLine : PopupStringFieldOption(CorePopupStringFieldOption.SINGLELINE)

    /** Represents a text field format where field values are displayed in multiple lines. **/
    public object MultiLine : PopupStringFieldOption(CorePopupStringFieldOption.MULTILINE)

    /**
     * Represents a text field format where field values are displayed as rich text.
     */
    public object RichText : PopupStringFieldOption(CorePopupStringFieldOption.RICHTEXT)

    /** Unknown text field format option. **/
    public object Unknown : PopupStringFieldOption(CorePopupStringFieldOption.UNKNOWN)

    /**
     * Core values map back to the shared singleton objects, so the results can be compared by
     * identity. Any core value other than these four throws IllegalArgumentException.
     */
    public object Factory {
        /** Converts from internal to public. */
        public fun convertToPublic(corePopupStringFieldOption: CorePopupStringFieldOption): PopupStringFieldOption =
            when (corePopupStringFieldOption) {
                CorePopupStringFieldOption.SINGLELINE -> SingleLine
                CorePopupStringFieldOption.MULTILINE -> MultiLine
                CorePopupStringFieldOption.RICHTEXT -> RichText
                CorePopupStringFieldOption.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException("Could not convert internal CorePopupStringFieldOption enum value to public type.")
            }
    }
}
