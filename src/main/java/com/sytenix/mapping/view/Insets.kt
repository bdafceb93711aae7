package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreInsets
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The insets of a map view: how far its content is kept from each edge, in density-independent
 * pixels.
 */
public class Insets internal constructor(
    internal val coreInsets: CoreInsets
) {

    /**
     * Creates insets.
     */
    public constructor(left: Double, right: Double, top: Double, bottom: Double) :
        this(CoreInsets(left, right, top, bottom))

    /** The inset from the left edge. */
    public val left: Double
        get() = coreInsets.left

    /** The inset from the right edge. */
    public val right: Double
        get() = coreInsets.right

    /** The inset from the top edge. */
    public val top: Double
        get() = coreInsets.top

    /** The inset from the bottom edge. */
    public val bottom: Double
        get() = coreInsets.bottom

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreInsets, Insets>(::Insets)
}
