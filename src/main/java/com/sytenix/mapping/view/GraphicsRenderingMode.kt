/*
 * Maps core rendering-mode values to two singleton public modes. Each mode object keeps its core
 * value for writes back to the core, and the factory reverses that mapping for reads.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGraphicsRenderingMode

public sealed class GraphicsRenderingMode(internal val coreGraphicsRenderingMode: CoreGraphicsRenderingMode) {
    /**
     * Graphics are rendered dynamically.
     */
    public object Dynamic : GraphicsRenderingMode(CoreGraphicsRenderingMode.DYNAMIC)

    /**
     * Graphics are rendered statically.
     */
    public object Static : GraphicsRenderingMode(CoreGraphicsRenderingMode.STATIC)

    internal object Factory {
        /**
         * Any core value other than DYNAMIC or STATIC throws IllegalArgumentException instead of
         * returning null, so a getter such as GraphicsOverlay.renderingMode never sees null.
         */
        fun convertToPublic(coreGraphicsRenderingMode: CoreGraphicsRenderingMode): GraphicsRenderingMode =
            when (coreGraphicsRenderingMode) {
                CoreGraphicsRenderingMode.DYNAMIC -> Dynamic
                CoreGraphicsRenderingMode.STATIC -> Static
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreGraphicsRenderingMode enum value to public type."
                )
            }
    }
}
