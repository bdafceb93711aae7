/*
 * Stores a color as one packed ARGB integer in an inline value class, reads each 8-bit channel by
 * shifting and masking, packs channels back together in fromRgba, and converts to and from the
 * native CoreColor type.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreColor
import com.sytenix.internal.jni.CoreRGBColor

/**
 * Represents a 32-bit ARGB color: [Byte-0]alpha [Byte-1]red [Byte-2]green [Byte-3]blue.
 */
@JvmInline
public value class Color(public val argb: Int) {
    /**
     * Takes the packed ARGB integer that the core color reports.
     */
    public constructor(coreColor: CoreColor) : this(coreColor.getArgb())

    /**
     * Masking after the shift drops sign extension, so Color(0xFF000000.toInt()).alpha is 255, not
     * -1.
     */
    public val alpha: Int
        get() = (argb shr 24) and 0xFF

    public val red: Int
        get() = (argb shr 16) and 0xFF

    public val green: Int
        get() = (argb shr 8) and 0xFF

    public val blue: Int
        get() = (argb shr 0) and 0xFF

    /**
     * These let a color be destructured in alpha, red, green, blue order.
     */
    public operator fun component1(): Int = alpha
    public operator fun component2(): Int = red
    public operator fun component3(): Int = green
    public operator fun component4(): Int = blue

    public companion object {
        public val white: Color = Color(0xFFFFFFFF.toInt())

        public val black: Color = Color(0xFF000000.toInt())

        public val red: Color = Color(0xFFFF0000.toInt())

        public val green: Color = Color(0xFF00FF00.toInt())

        public val transparent: Color = Color(0x00000000)

        /**
         * Each channel is masked to 8 bits first, so out-of-range values wrap instead of spilling
         * into other channels; red 300 becomes 44.
         */
        public fun fromRgba(red: Int, green: Int, blue: Int, alpha: Int = 255): Color = Color(
            ((alpha and 0xFF) shl 24) or
                    ((red and 0xFF) shl 16) or
                    ((green and 0xFF) shl 8) or
                    ((blue and 0xFF) shl 0)
        )

        public val cyan: Color = Color(0xFF00FFFF.toInt())

        public val yellow: Color = Color(0xFFFFFF00.toInt())
    }

    public object Factory : ColorFactory()

    /**
     * A new CoreRGBColor is built on every access, with channels passed in red, green, blue, alpha
     * order.
     */
    internal val coreColor: CoreColor
        get() = CoreRGBColor(
            red.toShort(),
            green.toShort(),
            blue.toShort(),
            alpha.toShort(),
        )
}
