package com.sytenix.mapping.view

/**
 * A pair of x and y values, such as a screen coordinate or a motion on screen.
 */
public data class DoubleXY(val x: Double, val y: Double) {
    public constructor(x: Float, y: Float) : this(x.toDouble(), y.toDouble())
}
