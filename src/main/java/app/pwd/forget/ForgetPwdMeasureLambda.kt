package app.pwd.forget

import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Lambda

/**
 * Measures the content and reports a zero size during lookahead when the target state is hidden.
 */
class ForgetPwdMeasureLambda(
    val isVisible: (Any?) -> Boolean,
    val state: Transition<Any?>,
) : Lambda<MeasureResult>(3), (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // width in the high 32 bits, height in the low 32 bits
        val size: Long = if (scope.isLookingAhead) {
            val target = state.targetState
            if (!isVisible(target)) {
                // During lookahead with a hidden target, the layout reports 0 by 0, but the
                // content is still measured and placed.
                0L
            } else {
                (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)
            }
        } else {
            (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)
        }
        val width = (size shr 32).toInt()
        val height = (0xffffffffL and size).toInt()
        return scope.layout(width, height, emptyMap()) {
            placeable.place(0, 0)
        }
    }
}
