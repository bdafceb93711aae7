/*
 * Computes the inverse hyperbolic tangent: below ATANH_LIMIT in magnitude it returns x or x +
 * x³/3, and otherwise it uses 0.5·ln((1+x)/(1−x)).
 */
package app.flow3

import app.math.MathConstants

public object AtanhFunction : (Number) -> Double {
    public override fun invoke(value: Number): Double {
        val x = value.toDouble()
        if (Math.abs(x) < MathConstants.ATANH_LIMIT) {
            if (Math.abs(x) > MathConstants.ATANH_SERIES_LIMIT) {
                return x + (x * x * x / 3)
            }
            return x
        } else {
            return 0.5 * Math.log((1.0 + x) / (1.0 - x))
        }
    }
}
