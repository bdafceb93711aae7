package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreHorizontalAlignment

/**
 * The horizontal alignment of a text symbol's text about its point.
 */
public sealed class HorizontalAlignment(internal val coreHorizontalAlignment: CoreHorizontalAlignment) {

    /** The text is centered on the point. */
    public object Center : HorizontalAlignment(CoreHorizontalAlignment.CENTER)

    /** @suppress */
    public object Factory {
        /** Converts [HorizontalAlignment] from [CoreHorizontalAlignment]. */
        public fun convertToPublic(coreHorizontalAlignment: CoreHorizontalAlignment): HorizontalAlignment {
            return when (coreHorizontalAlignment) {
                CoreHorizontalAlignment.CENTER -> Center
                else -> throw IllegalArgumentException("Could not convert internal CoreHorizontalAlignment enum value to public type.")
            }
        }
    }
}
