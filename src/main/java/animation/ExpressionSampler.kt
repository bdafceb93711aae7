/*
 * Produces a smoothed value for the current frame. For an animated definition with more than one
 * sample, it spreads count sample times evenly across a window of scale seconds centred on the
 * frame time, sums the samples and divides the sum by count. Any other definition yields its
 * single raw value. Numbers are summed as floats and lists are summed element by element, and the
 * result always goes through RuntimeHelpers.resolveNode with the stored layer.
 */
package animation

import app.eval.FlowContext
import app.serial2.AnimatedFunctionDefinition
import app.serial2.FunctionDefinition
import app.ui5.RuntimeHelpers
import app.util.MatrixUtils
import io.github.alexzhirkevich.compottie.internal.AnimationState
import app.ui5.ig_2

/**
 * Averages an animated value over [count] samples taken around the current time,
 * spread over a window of [scale].
 */
class ExpressionSampler(
    private val expression: FunctionDefinition,
    private val scale: Float,
    private val count: Int,
    private val layer: FlowContext,
) : (AnimationState) -> Any? {

    override fun invoke(physicsFrame: AnimationState): Any? {
        val valueAt = if (expression is AnimatedFunctionDefinition && count > 1) {
            val lookback = scale / 2f
            val currentTime = MatrixUtils.toSeconds(physicsFrame)
            val startTime = currentTime - lookback
            val endTime = currentTime + lookback
            // With scale 0.4, count 5 and a frame at 1.0 s, the window runs from 0.8 to 1.2 with a
            // step of 0.1, so samples fall at 0.8, 0.9, 1.0, 1.1 and 1.2.
            val stepSize = (endTime - startTime) / (count - 1)
            var accumulator: Any? = null

            for (i in 0 until count) {
                val targetTime = i * stepSize + startTime
                val sample = physicsFrame.c(targetTime, expression::raw)

                val sumOfAccumulatorAndSample =
                    accumulateSample(accumulator, sample)
                if (sumOfAccumulatorAndSample != null) accumulator = sumOfAccumulatorAndSample
            }

            // Throws when no sample could be accumulated, because the accumulator then stays null.
            divideAccumulatedValues(count, accumulator)!!
        } else {
            expression.raw(physicsFrame)
        }

        return RuntimeHelpers.resolveNode(valueAt, layer)
    }

    // Returns the new accumulator, or null when the sample has to be skipped.
    private fun accumulateSample(
        accumulator: Any?,
        sample: Any?,
    ): Any? {
        if ((accumulator == null || accumulator is Number) && sample is Number) {
            return accumulator?.let { acc -> sample.toFloat() + (acc as Number).toFloat() } ?: sample
        }

        // A type mismatch, such as a list sample arriving after numbers, makes this return null,
        // so that sample is skipped.
        if ((accumulator != null && accumulator !is List<*>) || sample !is List<*>) {
            return null
        }

        if (accumulator != null) {
            @Suppress("UNCHECKED_CAST")
            val accList = accumulator as MutableList<Float>

            // The loop runs over the accumulator's length, so each later sample must hold at least
            // that many numeric items.
            for (j in 0 until accList.size) {
                val sampleItem = sample[j]
                accList[j] = (sampleItem as Number).toFloat() + accList[j]
            }

            return accList
        }

        // The first list is copied, so later sums never write into the sampled value.
        return sample.toMutableList()
    }

    private fun divideAccumulatedValues(
        count: Int,
        accumulator: Any?,
    ): Any? {
        if (accumulator is Number) {
            // For example, a float sum of 3.0 with count 5 gives 0.6.
            return accumulator.toFloat() / count
        }

        if (accumulator is MutableList<*>) {
            @Suppress("UNCHECKED_CAST")
            val floatList = accumulator as MutableList<Float>
            for (i in 0 until ig_2.g(floatList)) {
                floatList[i] = floatList[i] / count
            }
        }

        return accumulator
    }
}
