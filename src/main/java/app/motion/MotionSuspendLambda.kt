/*
 * Runs one of four suspend tasks chosen by caseId, reading target, value and anchors as the types
 * that task needs. Case 0 runs a block for an anchored state, then settles on value if confirmed.
 * Case 1 shows for at most 1500 ms and then dismisses. Case 2 updates a drag target and runs a
 * block. Any other id returns a cached value, creating it on a miss; the other cases return Unit.
 */
package app.motion

import app.dispatch2.SuspendTask
import app.flow4.ValueCache
import app.functions.ElementAnchorsReader
import app.functions.GeoprocessingElementLambda
import app.loading.ValueProvider
import app.providers.DialogState
import app.render.UserInputMode
import app.tasks.TimedShowLambda
import kotlinx.coroutines.withTimeout

class MotionSuspendLambda(
    val target: Any?,
    val value: Any?,
    val anchors: Any?,
    val caseId: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (caseId) {
            0 -> { // drag towards the target value, then settle on it if confirmed
                val state = target as AnchoredDraggableState
                // The target is recorded before the block runs, so the block can read it.
                state.dragTargetState.value = value

                androidx.compose.foundation.gestures.a_2.c(
                    AnchorsReader(state, 3),
                    ResumableBlock(anchors, state, null, 1)
                )

                // A rejected value leaves offset, settled value and current value as the block
                // left them.
                if (state.confirmValueChange(value)) {
                    val anchorCoordinate = state.anchors.positionOf(value)
                    // Dragging to the anchor's own position with the last velocity places the
                    // offset on it before the values are set.
                    state.anchoredDragScope.dragTo(anchorCoordinate, state.lastVelocityState.floatValue)
                    state.settledValueState.value = value
                    state.updateCurrentValue(value)
                }
            }
            1 -> { // show for at most 1500 ms, dismissing afterwards unless user input is prevented
                val interactionSource = anchors as UserInputMode
                val showTooltip = value as SuspendTask
                val tooltipState = target as DialogState

                try {
                    // withTimeout throws once 1500 ms pass, so a slow show lands in the catch
                    // below.
                    withTimeout(1500L, TimedShowLambda(showTooltip, null, 6))
                } catch (e: Throwable) {
                    // Timeout and any other failure still dismiss unless input is prevented, and
                    // are then rethrown to the caller.
                    if (interactionSource !== UserInputMode.PreventUserInput) {
                        tooltipState.dismiss()
                    }
                    throw e
                }

                if (interactionSource !== UserInputMode.PreventUserInput) {
                    tooltipState.dismiss()
                }
            }
            2 -> { // update the drag target and run the block
                val state = target as GeoprocessingElementLambda
                val key = value
                state.updateDragTarget(key)
                androidx.compose.material3.internal.a_2.a(
                    ElementAnchorsReader(state, 4),
                    ResumableBlock(anchors, state, null, 27)
                )
            }
            else -> { // cached value for the key, created and stored on a miss
                val tag = value as String
                val cache = target as ValueCache
                // A null from get counts as a miss, so the provider runs again and its result
                // replaces the entry.
                return cache.get(tag) ?: run {
                    val valueProvider = anchors as ValueProvider
                    val created = valueProvider.invoke()
                    cache.put(tag, created)
                    created
                }
            }
        }
        return Unit
    }
}
