package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFontStyle

/** A slant style used to configure the font of a text symbol. */
public sealed class FontStyle(internal val coreFontStyle: CoreFontStyle) {

    /** Normal style. */
    public object Normal : FontStyle(CoreFontStyle.NORMAL)

    /** Italic style. */
    public object Italic : FontStyle(CoreFontStyle.ITALIC)

    /** Oblique style. */
    public object Oblique : FontStyle(CoreFontStyle.OBLIQUE)

    /**
     * Maps each core value back to its singleton, so conversions return the same instance.
     */
    public object Factory {
        /** Converts [FontStyle] from [CoreFontStyle]. */
        public fun convertToPublic(coreFontStyle: CoreFontStyle): FontStyle {
            // Unmatched core values throw instead of defaulting to Normal.
            return when (coreFontStyle) {
                CoreFontStyle.ITALIC -> Italic
                CoreFontStyle.NORMAL -> Normal
                CoreFontStyle.OBLIQUE -> Oblique
                else -> throw IllegalArgumentException("Could not convert internal CoreFontStyle enum value to public type.")
            }
        }
    }
}
