/*
 * A flow collector whose emit does one of four jobs picked by branchIndex, with the generic fields
 * cast to different types per branch. Branch 0 counts press, hover and focus interactions and
 * pushes the derived flags to an indication node. Branch 1 runs a latest-only transform by
 * cancelling and joining the previous child job before launching the next. Branch 2 maps a list's
 * scroll index to the first day of a month and reports its UTC millis. Other indices start or end
 * a pager session from a Boolean.
 */
package app.render

import calendar.CalendarModel
import calendar.CalendarModelImpl
import input.Flags
import input.Scroller
import interaction.Cancel
import interaction.Focus
import interaction.HoverEnter
import interaction.HoverExit
import interaction.Interaction
import interaction.Press
import interaction.Release
import interaction.Unfocus
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import latest.ChildCancelledException
import latest.TransformLatestFlow
import lazylist.ListState
import modifier.NodeUtils
import selection.SelectionManager
import text.PagerHelper
import text.ScrollHolder

class TaskStateCollector(
    val countA: Any?,
    val countB: Any?,
    val countC: Any?,
    val target: Any?,
    val branchIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (branchIndex) {
            0 -> {
                val event = value as Interaction
                val counterA = countA as Ref.IntRef
                val counterB = countB as Ref.IntRef
                val counterC = countC as Ref.IntRef
                // The counters are shared Refs that persist across emits. Releases and cancels
                // undo presses, and other interaction types change nothing.
                when (event) {
                    is Press -> counterA.element++
                    is Release -> counterA.element--
                    is Cancel -> counterA.element--
                    is HoverEnter -> counterB.element++
                    is HoverExit -> counterB.element--
                    is Focus -> counterC.element++
                    is Unfocus -> counterC.element--
                }
                // For example, two Presses then one Release leave counterA at 1, so pressed stays
                // true until the second press ends.
                val pressed = counterA.element > 0
                val hovered = counterB.element > 0
                val focused = counterC.element > 0

                val node = target as IndicationNode
                var changed = false

                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    changed = true
                }
                if (node.isHovered != hovered) {
                    node.isHovered = hovered
                    changed = true
                }
                if (node.isFocused != focused) {
                    node.isFocused = focused
                    changed = true
                }

                // A redraw is requested only when at least one of the three flags flipped.
                if (changed) {
                    NodeUtils.invalidateDraw(node)
                }
            }

            1 -> {
                // Cancel the previous child and wait for it before starting the next one
                val jobRef = countA as Ref.ObjectRef<Job?>
                val previous = jobRef.element
                if (previous != null) {
                    previous.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                    // join waits until the cancelled child has finished, so two transforms never
                    // run at the same time.
                    previous.join()
                }
                val flow = countC as TransformLatestFlow
                val collector = target as FlowCollector<Any?>
                // The new job is stored in the shared Ref so the next emit can cancel it.
                jobRef.element = (countB as CoroutineScope).launch {
                    flow.transform.invoke(collector, value)
                }
            }

            2 -> {
                (value as Number).toInt()
                val position = (countA as ListState).scrollPosition
                // Each list item is one month, counted from the first year of the range
                val yearOffset = position.index.intValue / 12
                val month = position.index.intValue % 12 + 1

                val lambda = countB as (Long) -> Unit
                val calendar = countC as CalendarModel
                val targetYear = (target as IntRange).first + yearOffset
                val model = calendar as CalendarModelImpl
                // canonicalDate converts the first day of that month, and its utcTimeMillis is
                // what the callback receives.
                val dateMillis = model
                    .canonicalDate(LocalDate.of(targetYear, month, 1))
                    .utcTimeMillis

                lambda(dateMillis)
            }

            else -> {
                val enabled = value as Boolean
                val selection = countC as SelectionManager
                val state = countA as ScrollHolder
                // A session starts only when the value is true and the state has focus; every
                // other case ends the session.
                if (enabled && state.hasFocus()) {
                    PagerHelper.startSession(
                        countB as Scroller,
                        state,
                        selection.value,
                        target as Flags,
                        selection.offsetMapping
                    )
                } else {
                    PagerHelper.endSession(state)
                }
            }
        }
    }
}
