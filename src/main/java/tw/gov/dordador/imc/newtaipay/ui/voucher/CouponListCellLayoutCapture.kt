/*
 * Turns the scope's current constraints into a RawConstraintSet after each applied composition;
 * start and end both get the first set, and each later set goes to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Side effect of the coupon cell layout: stores the first constraint snapshot,
 * later snapshots are queued to the channel.
 */
internal class CouponListCellLayoutCapture(
    val scope: ConstraintLayoutScope,
    val start: MutableState<ConstraintSet?>,
    val end: MutableState<ConstraintSet?>,
    val channel: Channel<ConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // The snapshot is built from a clone of the container object and not from the live object
        // that scope.reset clears.
        val constraint = RawConstraintSet(
            scope.containerObject.clone()
        )

        // Both states are null on the first run, so the else branch fills them with the same set.
        // trySend does not suspend, and its result is ignored.
        if (start.value != null && end.value != null) {
            val queuedConstraint = constraint
            channel.trySend(queuedConstraint)
            return
        } else {
            start.value = constraint
            end.value = start.value
        }
    }
}
