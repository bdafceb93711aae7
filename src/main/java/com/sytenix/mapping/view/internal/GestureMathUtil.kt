/*
 * Small helpers for gesture math: a dot product of two DoubleXY vectors, folding an angle into
 * (-180, 180], and snapping near-zero angles to zero.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY

import kotlin.math.abs

/**
 * Provides vector algebra functions
 */

internal infix fun DoubleXY.dotWith(other: DoubleXY) =
    (x * other.x) + (y * other.y)

/**
 * Kotlin's % keeps the dividend's sign. For example, -270 gives -270 and then 90, and 540 gives
 * 180.
 */
internal fun normalize(angle: Double) =
    (angle % 360.0).let { intermediate ->
        when {
            -180.0 < intermediate && intermediate <= 180.0 -> intermediate
            -360.0 < intermediate && intermediate <= -180.0 -> intermediate + 360.0
            else -> intermediate - 360.0
        }
    }

internal fun snapToNorth(angle: Double, snapToNorthThreshold: Double): Double {
    return when {
        abs(angle) in 0.0..snapToNorthThreshold -> 0.0
        else -> angle
    }
}
