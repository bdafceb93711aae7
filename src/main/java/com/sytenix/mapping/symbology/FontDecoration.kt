package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFontDecoration

/**
 * A text decoration style used to configure the font of a text symbol.
 */
public sealed class FontDecoration(internal val coreFontDecoration: CoreFontDecoration) {

    /**  Normal style. */
    public object None : FontDecoration(CoreFontDecoration.NONE)

    /** Underline style. */
    public object Underline : FontDecoration(CoreFontDecoration.UNDERLINE)

    /** Line-through style. */
    public object LineThrough : FontDecoration(CoreFontDecoration.LINETHROUGH)

    /**
     * Maps each core value back to its singleton, so repeated conversions return the same
     * instance.
     */
    public object Factory {
        /** Converts [FontDecoration] from [CoreFontDecoration]. */
        public fun convertToPublic(coreFontDecoration: CoreFontDecoration): FontDecoration {
            // A core value with no public object throws instead of falling back to None.
            return when (coreFontDecoration) {
                CoreFontDecoration.NONE -> None
                CoreFontDecoration.UNDERLINE -> Underline
                CoreFontDecoration.LINETHROUGH -> LineThrough
                else -> throw IllegalArgumentException("Could not convert internal CoreFontDecoration enum value to public type.")
            }
        }
    }
}
