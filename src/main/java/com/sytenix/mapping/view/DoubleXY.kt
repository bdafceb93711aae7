package com.sytenix.mapping.view

/**
 * A pair of x and y values, such as a screen coordinate or a motion on screen.
 */
public data class DoubleXY(val x: Double, val y: Double) {
    public constructor(x: Float, y: Float) : this(x.toDouble(), y.toDouble())

    /** The coordinates as the core takes them: x, then y. */
    internal fun toDoubleArray(): DoubleArray = doubleArrayOf(x, y)

    public companion object {
        /** The origin. */
        public val zero: DoubleXY = DoubleXY(0.0, 0.0)
    }

    internal object Factory {
        /** The pair from the core's form: x, then y. */
        fun convertToPublic(coreXY: DoubleArray): DoubleXY = DoubleXY(coreXY[0], coreXY[1])
    }
}
