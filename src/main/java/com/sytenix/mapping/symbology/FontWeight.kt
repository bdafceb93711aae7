package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFontWeight

/**
 *  A font weight used to configure the font of a text symbol.
 */
public sealed class FontWeight(internal val coreFontWeight: CoreFontWeight) {

    /** Bold weight. */
    public object Bold : FontWeight(CoreFontWeight.BOLD)

    /** Regular weight. */
    public object Normal : FontWeight(CoreFontWeight.NORMAL)

    /**
     * Converts back to the shared singletons. Only bold and normal have public objects.
     */
    public object Factory {
        /** Converts [FontWeight] from [CoreFontWeight]. */
        public fun convertToPublic(coreFontWeight: CoreFontWeight): FontWeight {
            // Any other core weight throws instead of being treated as Normal.
            return when (coreFontWeight) {
                CoreFontWeight.BOLD -> Bold
                CoreFontWeight.NORMAL -> Normal
                else -> throw IllegalArgumentException("Could not convert internal CoreFontWeight enum value to public type.")
            }
        }
    }
}
