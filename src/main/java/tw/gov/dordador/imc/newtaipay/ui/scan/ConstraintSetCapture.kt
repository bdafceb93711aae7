/*
 * Each call snapshots the ConstraintLayout container as a RawConstraintSet. The first snapshot
 * seeds both the start and the end state, and later snapshots are handed to the channel for a
 * consumer to apply.
 */
package tw.gov.dordador.imc.newtaipay.ui.scan

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCapture(
	private val scope: ConstraintLayoutScope,
	private val startConstraintSet: MutableState<RawConstraintSet?>,
	private val endConstraintSet: MutableState<RawConstraintSet?>,
	private val saveFlow: Channel<RawConstraintSet>
) : Function0<Unit> {
	override fun invoke() {
		val newConstraintSet: RawConstraintSet =
			RawConstraintSet(scope.containerObject.clone())
		// If either state is still null, both are set to the same snapshot object.
		if (startConstraintSet.value == null || endConstraintSet.value == null) {
			startConstraintSet.value = newConstraintSet
			endConstraintSet.value = startConstraintSet.value
		} else {
			// trySend never suspends, so if the channel cannot take the value right away, this
			// snapshot is dropped.
			saveFlow.trySend(newConstraintSet)
		}
	}
}
