package com.sytenix.internal.kotlinextensions

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.abs

/**
 * Converts DP (density-independent pixel) to pixels.
 *
 * @param valueDp size in DP.
 * @param displayMetrics display metrics of the device.
 * @return the size in pixels rounded down to the nearest pixel.
 */
internal fun dpToPixels(valueDp: Double, displayMetrics: DisplayMetrics): Int {
    // toInt truncates: 10.5 dp at density 2.625 gives 27.5625 px, returned as 27.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        valueDp.toFloat(),
        displayMetrics
    ).toInt()
}

/**
 * Converts pixels to DP (density-independent pixel).
 *
 * @param valuePx size in pixels.
 * @param density the display's scale factor used to convert pixels to DP dependent on the device's display metrics.
 * @return the size in DP.
 */
internal fun pixelsToDp(valuePx: Int, density: Float): Double {
    // Use floating-point division for accurate conversion
    return (valuePx / density).toDouble()
}

/**
 * Filter out NaN.
 *
 * @return the original value when the value is not [Double.NaN], otherwise 0.0 is returned
 */
internal fun Double.filterNaN(): Double {
    return if (isNaN()) 0.0 else this
}

/**
 * Returns true if the double precision floating point value is less than or nearly equal to the
 * value given.
 */
internal infix fun Double.lte(other: Double): Boolean {
    // The tolerance is one ULP of other, so it scales with magnitude; values above other by less
    // than that count as equal. NaN on either side gives false.
    val ulp = Math.ulp(other)
    return this < other || abs(this - other) < ulp
}
