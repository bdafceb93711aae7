package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreVerticalAlignment

/**
 * The vertical alignment of a text symbol's text about its point.
 */
public sealed class VerticalAlignment(internal val coreVerticalAlignment: CoreVerticalAlignment) {

    /** The text is centered vertically on the point. */
    public object Middle : VerticalAlignment(CoreVerticalAlignment.MIDDLE)

    /** @suppress */
    public object Factory {
        /** Converts [VerticalAlignment] from [CoreVerticalAlignment]. */
        public fun convertToPublic(coreVerticalAlignment: CoreVerticalAlignment): VerticalAlignment {
            return when (coreVerticalAlignment) {
                CoreVerticalAlignment.MIDDLE -> Middle
                else -> throw IllegalArgumentException("Could not convert internal CoreVerticalAlignment enum value to public type.")
            }
        }
    }
}
