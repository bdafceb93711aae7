package app.math

import kotlin.math.sqrt

/**
 * Bounds below which atanh uses its Taylor terms: ATANH_LIMIT for x alone or x + x³/3,
 * ATANH_SERIES_LIMIT for x alone.
 */
object MathConstants {
    private val epsilon = Math.ulp(1.0)
    val ATANH_SERIES_LIMIT = sqrt(epsilon)
    val ATANH_LIMIT = sqrt(ATANH_SERIES_LIMIT)
}
