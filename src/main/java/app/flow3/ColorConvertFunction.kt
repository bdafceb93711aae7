/*
 * Runs one of several numeric helpers for flow scripts, chosen by the case index fixed at
 * construction: string evaluation returned as a promise, HSL and RGB conversion, angle conversion,
 * clamping, division and luminosity scaling. Each case turns its arguments into primitives with
 * the given scope and casts them, so a missing or wrongly typed argument makes the cast throw.
 */
package app.flow3

import app.color.ColorMath
import app.eval.FlowContext
import app.ui5.RuntimeHelpers
import app.values.wrapFloat
import kotlinx.coroutines.async
import timekeeping.TimeConstants

internal class ColorConvertFunction(val caseIndex: Int) {
    suspend operator fun invoke(scope: FlowContext, arguments: List<JsValue?>): Any = when (caseIndex) {
        // The evaluation runs in a coroutine started in the scope, and its Deferred is returned as
        // a promise without being awaited.
        0 -> scope.async {
            val arg0 = arguments[0]
            val code = arg0?.toPrimitive(scope) as String

            code.evaluate()
        }.toJsPromise()

        1 -> { // hsl to rgb
            val arg0 = arguments[0]
            // The list is read as hue, saturation, lightness and alpha; the three hslChannel calls
            // differ only in their first argument and fill the first three entries, while alpha
            // passes through unchanged.
            val list = arg0?.toPrimitive(scope) as List<Number>
            val hue = list[0].toFloat()
            val saturation = list[1].toFloat()
            val lightness = list[2].toFloat()
            val alpha = list[3].toFloat()

            mutableListOf(
                ColorMath.hslChannel(0, hue, saturation, lightness).wrapFloat(),
                ColorMath.hslChannel(8, hue, saturation, lightness).wrapFloat(),
                ColorMath.hslChannel(4, hue, saturation, lightness).wrapFloat(),
                alpha.wrapFloat()
            ).toJsArray()
        }

        2 -> { // rgb to hsl
            val arg0 = arguments[0]

            val list = arg0?.toPrimitive(scope) as List<Number>
            val red = list[0].toFloat()
            val green = list[1].toFloat()
            val blue = list[2].toFloat()
            val alpha = list[3].toFloat()

            val max = maxOf(red, maxOf(green, blue))
            val min = minOf(red, minOf(green, blue))
            val sum = max + min
            val lightness = sum / 2
            var hue = 0f
            val saturation: Float
            // When all channels are equal the colour is grey, so saturation is 0 and hue stays 0.
            if (max == min) {
                saturation = 0f
            } else {
                val delta = max - min
                // The saturation formula switches at half lightness; for example, red 1, green 0.5
                // and blue 0 give lightness 0.5 and delta 1, so saturation is 1/1 = 1.
                saturation = if (lightness > 0.5) delta / (2 - max - min) else delta / sum
                // In that example max is red, so sector = 0.5/1 = 0.5 and hue = 0.5/6 ≈ 0.083;
                // adding 6 when green < blue keeps the sector non-negative, so green 0 and blue
                // 0.5 give 5.5.
                val sector = if (max == red) {
                    (green - blue) / delta + (if (green < blue) 6 else 0)
                } else if (max == green) {
                    (blue - red) / delta + 2
                } else {
                    if (max != blue) {
                        throw IllegalStateException("Should never happend")
                    }
                    (red - green) / delta + 4
                }
                // Hue comes out as a fraction of a full turn in 0..1, not in degrees.
                hue = sector / 6
            }

            mutableListOf(
                hue.wrapFloat(), saturation.wrapFloat(), lightness.wrapFloat(), alpha.wrapFloat()
            ).toJsArray()
        }

        3 -> { // radians to degrees
            val arg0 = arguments[0]
            // Dividing by π/180 turns π into 180.
            val value = arg0?.toPrimitive(scope) as Number

            (value.toDouble() / 0.017453292519943295).wrap()
        }

        4 -> { // clamp
            val value = arguments[0]?.toPrimitive(scope) as Number
            val min = arguments[1]?.toPrimitive(scope) as Number
            val max = arguments[2]?.toPrimitive(scope) as Number

            // The result stays in Long arithmetic only when all three inputs are Long, so integer
            // inputs return an integer and any mix falls back to Double; coerceIn throws if min is
            // greater than max.
            if (value is Long && min is Long && max is Long) {
                value.coerceIn(min, max).wrap()
            } else {
                value.toDouble().coerceIn(min.toDouble(), max.toDouble()).wrap()
            }
        }

        5 -> { // degrees to radians
            val arg0 = arguments[0]

            // Multiplying by π/180 turns 180 into π.
            val value = arg0?.toPrimitive(scope) as Number

            (value.toDouble() * 0.017453292519943295).wrap()
        }

        6 -> { // divide
            // This is Float division, so a zero divisor gives Infinity or NaN instead of throwing.
            val first = (arguments[0]?.toPrimitive(scope) as Number).toFloat()
            val second = arguments[1]?.toPrimitive(scope) as Number

            (first / second.toFloat()).wrapFloat()
        }

        else -> {
            val arg0 = arguments[0]
            val value = (arg0?.toPrimitive(scope) as Number).toFloat()
            val arg1 = arguments[1]
            val luminosity = (arg1?.toPrimitive(scope) as Number).toFloat()
            // When percent is false, the result is just value times luminosity.
            val percent = arguments[2]?.toPrimitive(scope) as Boolean

            (if (percent) {
                val state = RuntimeHelpers.animationState(scope)
                val tween = state.tween
                val range = tween.range
                val start = range.start
                // Progress is the position's fraction of the tween range, clamped to 0..1;
                // position 5 in 0..10 gives 0.5. It is scaled with the tween amount, converted,
                // divided by 100 and added to value before being multiplied by luminosity.
                val percentValue = TimeConstants.toFloat(
                    TimeConstants.scale(
                        tween.amount,
                        ((state.position - start) / (range.end - start)).coerceIn(0f, 1f)
                    )
                ) / 100f
                (percentValue + value) * luminosity
            } else {
                value * luminosity
            }).wrapFloat()
        }
    }
}
