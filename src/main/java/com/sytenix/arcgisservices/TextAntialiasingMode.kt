package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTextAntialiasingMode

/**
 * Controls how text is anti-aliased.
 */
public sealed class TextAntialiasingMode(
    internal val coreTextAntialiasingMode: CoreTextAntialiasingMode
) {
    /**
     * Always force the use of anti-aliasing.
     */
    public object Force : TextAntialiasingMode(CoreTextAntialiasingMode.FORCE)

    /**
     * Disable anti-aliasing.
     */
    public object None : TextAntialiasingMode(CoreTextAntialiasingMode.NONE)

    /**
     * Use the normal anti-aliasing.
     */
    public object Normal : TextAntialiasingMode(CoreTextAntialiasingMode.NORMAL)

    internal object Factory {
        /**
         * Converts an internal [CoreTextAntialiasingMode] value to a [TextAntialiasingMode].
         */
        fun convertToPublic(coreTextAntialiasingMode: CoreTextAntialiasingMode): TextAntialiasingMode {
            // Each core value maps to one shared object. A core value with no branch here throws
            // IllegalArgumentException, so a new core value needs both a public object and a
            // branch.
            return when (coreTextAntialiasingMode) {
                CoreTextAntialiasingMode.NONE -> None
                CoreTextAntialiasingMode.NORMAL -> Normal
                CoreTextAntialiasingMode.FORCE -> Force
                else -> throw IllegalArgumentException("Could not convert internal CoreTextAntialiasingMode enum value to public type.")
            }
        }
    }
}
