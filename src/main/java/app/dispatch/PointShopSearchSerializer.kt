/*
 * Runs one of nineteen small callbacks from a single function object, chosen by kind, using the
 * two captured values first and second plus the invocation argument. The branches feed inset and
 * rect values into ruler scopes and place measured items with a z-index or layer block. Others
 * register component callbacks, build or tear down input sessions, and remove frame callbacks. The
 * rest search forward focus through the view tree, set composition content once a lifecycle allows
 * it, reposition popups, filter events, match file names, fail pending queued updates on
 * completion and route motion events.
 */
package app.dispatch

import android.content.Context
import android.graphics.Rect
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.InputConnection
import androidx.compose.ui.layout.b_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.q_2
import app.channels.BufferedQueue
import app.channels.QueueResults
import app.channels.SendTarget
import app.core.AnimatedLayerNode
import app.core.CompletionHandler
import app.datastore.UpdateMessage
import app.draw.ChainElement
import app.draw.LayerNode
import app.effects.CallbackRegistration
import app.events.EventInfo
import app.flow2.ChoreographerHolder
import app.flow2.CompositionWrapper
import app.flow2.ConfigurationCallbacks
import app.flow2.ContentLambda
import app.flow2.FocusIdMatcher
import app.flow2.FrameCallbackEntry
import app.flow2.FrameScheduler
import app.flow2.InputRequest
import app.flow2.InputServiceHost
import app.flow2.InputSession
import app.flow2.MemoryCallbacks
import app.flow2.ViewSearch
import app.flow2.ViewTreeOwners
import app.focus.EventFilter
import app.focus.FocusTarget
import app.functions.DerivedValueState
import app.functions.ValueState
import app.geometry.IntPoints
import app.input.ConnectionHolder
import app.interop.MotionHandler
import app.io.SharedLock
import app.layers.LayerBlockNode
import app.layers.LayerModifierNode
import app.layout.ElementOwner
import app.layout.RulerScope
import app.layout.WeakHandle
import app.math.Rounding
import app.pointer.DispatchMode
import app.pointer.MotionEventFilter
import app.popup.PopupAnchor
import app.popup.PopupDisposable
import app.popup.PopupWindowView
import app.runtime.KeyedLambda
import app.util.ChannelSends
import com.google.firebase.messaging.r_2
import com.google.firebase.messaging.y_2
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Each branch casts first, second and arg to the types it expects, so a mismatched kind throws
 * ClassCastException; any kind outside 0 to 18 falls to the motion-event branch.
 */
class PointShopSearchSerializer(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val scope = arg as RulerScope
            val companion = first as PointShopSearchCompanion
            // With no ruler sets the branch does nothing and returns Unit.
            if (companion.state.rulerSets.count() > 0) {
                scope.used = true
                val coordinator = scope.coordinator
                val coordinates = coordinator.coordinates()
                // Int.MAX_VALUE packed in both halves marks a position that was never set
                if (IntPoints.same(scope.position, 9223372034707292159L)) {
                    // Only the first pass records the rounded root offset of the local origin and
                    // the size; later passes keep that stored position.
                    scope.position = Rounding.roundOffset(coordinates.toRoot(0L))
                    scope.size = coordinates.packedSize()
                }
                // The ruler state is invalidated before new values are provided.
                coordinator.owner().rulerState.invalidate()
                val size = coordinates.packedSize()
                val insetsByType = (second as CameraDistanceChangedListener).insetsByType
                // The packed size holds width in the high 32 bits and height in the low 32, so
                // width 1080 and height 2400 unpack to 1080 and 2400.
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                for (slotId in b_2.b) {
                    // The non-null assertion throws if a slot in b_2.b has no entry in
                    // insetsByType.
                    val values = insetsByType.lookup(slotId)!! as InsetsValues
                    val slot = slotId as InsetsSlot
                    b_2.a(scope, slot.currentRulers, values.currentInsets, width, height)
                    // Source and target rulers are written only while the animating flag is true;
                    // current and maximum rulers are written every pass.
                    if (values.animating.value as Boolean) {
                        b_2.a(scope, values.sourceRulers, values.sourceInsets, width, height)
                        b_2.a(scope, values.targetRulers, values.targetInsets, width, height)
                    }
                    b_2.a(scope, slot.maximumRulers, values.maximumInsets, width, height)
                }
                if (companion.state.rectStates.hasItems()) {
                    val rectStates = companion.state.rectStates
                    val items = rectStates.items
                    val count = rectStates.count
                    for (index in 0 until count) {
                        val rectState: ValueState = items[index] as DerivedValueState
                        // rectRulers is read at the same index as rectStates, so it needs at least
                        // count entries.
                        val rulers = companion.state.rectRulers[index] as RectRulers
                        val rect = rectState.value as Rect
                        scope.provide(rulers.left(), rect.left.toFloat())
                        scope.provide(rulers.top(), rect.top.toFloat())
                        scope.provide(rulers.right(), rect.right.toFloat())
                        scope.provide(rulers.bottom(), rect.bottom.toFloat())
                    }
                }
            }
            Unit
        }
        1 -> {
            (arg as PlacementHost).placeAt(first as MeasuredItem, 0, 0, (second as AnimatedLayerNode).zIndex.currentValue())
            Unit
        }
        2 -> {
            (arg as PlacementHost).placeAt(first as MeasuredItem, 0, 0, (second as LayerNode).zIndex)
            Unit
        }
        3 -> {
            val context = first as Context
            val applicationContext = context.applicationContext
            val callbacks = second as ConfigurationCallbacks
            // Callbacks are registered on the application context, not on the passed context. The
            // returned CallbackRegistration, built with kind 4, keeps both the context and the
            // callbacks.
            applicationContext.registerComponentCallbacks(callbacks)
            CallbackRegistration(4, context, callbacks)
        }
        4 -> {
            val context = first as Context
            val applicationContext = context.applicationContext
            val callbacks = second as MemoryCallbacks
            applicationContext.registerComponentCallbacks(callbacks)
            CallbackRegistration(5, context, callbacks)
        }
        5 -> {
            // The session wraps the request with a SessionLambda of kind 7 over the host.
            InputSession(first as InputRequest, SessionLambda(second as InputServiceHost, 7))
        }
        6 -> {
            val session = first as InputSession
            // Under the session lock, disposed is set first. Then every holder still reachable
            // through its weak handle has its open connection closed and nulled, and collected
            // holders are skipped.
            synchronized(session.lock) {
                session.disposed = true
                val connections = session.connections
                val content = connections.content
                val size = connections.size
                for (index in 0 until size) {
                    val holder = (content[index] as WeakHandle).get() as ConnectionHolder?
                    if (holder != null) {
                        val connection: InputConnection? = holder.connection
                        if (connection != null) {
                            holder.closeConnection(connection)
                            holder.connection = null
                        }
                    }
                }
                session.connections.clear()
            }
            // After the lock is released, the host's session reference is cleared and its editor
            // released.
            val inputService = (second as InputServiceHost).inputService
            inputService.session.set(null)
            inputService.editor.release()
            Unit
        }
        7 -> {
            val scheduler = first as FrameScheduler
            val entry = second as FrameCallbackEntry
            // The pending set is shared, so removal happens under the scheduler's lock.
            synchronized(scheduler.lock) {
                scheduler.pending.remove(entry)
            }
            Unit
        }
        8 -> {
            ((first as ChoreographerHolder).choreographer as Choreographer).removeFrameCallback(second as FrameCallbackEntry)
            Unit
        }
        9 -> {
            var view = arg as View
            val stopAt = first as View
            val nextFocusForwardId = view.nextFocusForwardId
            // The matcher looks for the view's nextFocusForwardId.
            val matcher = FocusIdMatcher(nextFocusForwardId, 1)
            var found: View? = null
            var skipped: View? = null
            // Walk up the parents until a matching view is found or the stop view is reached
            while (true) {
                // Passing the child just climbed from as skipped keeps the search from rescanning
                // that subtree.
                val candidate = ViewSearch.findNext(view, matcher, skipped)
                // The climb ends when a candidate is found, when stopAt is reached, or when the
                // parent is not a View; in the last two cases found stays null.
                if (candidate == null && view !== stopAt) {
                    val parent: ViewParent? = view.parent
                    if (parent is View) {
                        skipped = view
                        view = parent
                        continue
                    }
                } else {
                    found = candidate
                }
                break
            }
            // Returns true only when the found view is the very instance in second. If second is
            // null and nothing matched, it is also true.
            found === second as View?
        }
        10 -> {
            val owners = arg as ViewTreeOwners
            val content = second as Function2<*, *, *>
            val wrapper = first as CompositionWrapper
            // Disposed wrappers ignore the call.
            if (!wrapper.disposed) {
                val lifecycle = owners.lifecycleOwner.lifecycle
                wrapper.lastContent = content
                // On the first call the lifecycle is stored and passed the wrapper, and no content
                // is set here. On later calls the content is set only when the lifecycle compares
                // at or above q_2.CREATED; otherwise only lastContent changes.
                if (wrapper.addedLifecycle == null) {
                    wrapper.addedLifecycle = lifecycle
                    lifecycle.a(wrapper)
                } else if ((lifecycle as a0_2).d.compareTo(q_2.CREATED) >= 0) {
                    val composition = wrapper.composition
                    val contentLambda = ContentLambda(wrapper, content, 1)
                    composition.setContent(KeyedLambda(contentLambda, true, 1330788943))
                }
            }
            Unit
        }
        11 -> {
            val element = arg as ChainElement
            (first as ElementOwner).applyElement(element.combine(second as ChainElement))
            Unit
        }
        12 -> {
            val popup = first as PopupWindowView
            // The anchor is set before updatePosition so the position comes from the new provider;
            // a fresh PopupDisposable is returned.
            popup.setPositionProvider(second as PopupAnchor)
            popup.updatePosition()
            PopupDisposable()
        }
        13 -> {
            val event = arg as EventInfo
            // Yields the focus target when the filter accepts the event, else null.
            if ((first as EventFilter).invoke(event) as Boolean) second as FocusTarget else null
        }
        14 -> {
            // 4 is the default-argument mask of the placement call
            PlacementHost.placeLayered(arg as PlacementHost, first as MeasuredItem, 0, 0, (second as LayerBlockNode).layerBlock, 4)
            Unit
        }
        15 -> {
            // Same as the previous branch, but with the modifier node's layer block.
            PlacementHost.placeLayered(arg as PlacementHost, first as MeasuredItem, 0, 0, (second as LayerModifierNode).layerBlock, 4)
            Unit
        }
        16 -> {
            // Only the file's name is compared, not its path; a null argument never matches.
            if (arg as String? == (first as File).name) {
                ChannelSends.send(second as SendTarget, Unit)
            }
            Unit
        }
        17 -> {
            val cause = arg as Throwable?
            (first as CompletionHandler).invoke(cause)
            val queue = (second as y_2).Z as BufferedQueue
            queue.close(cause, false)
            // The loop drains every queued message, failing its ack with the cause, or with a
            // CancellationException when the cause is null. It ends when tryTake yields no value.
            do {
                val message = QueueResults.valueOrNull(queue.tryTake())
                val sent = if (message != null) {
                    (message as UpdateMessage).ack.fail(
                        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    )
                    Unit
                } else {
                    null
                }
            } while (sent != null)
            Unit
        }
        18 -> {
            val lock = first as SharedLock
            val task = second as r_2
            // r_2.d runs while holding the shared lock.
            synchronized(lock) {
                task.d()
            }
            Unit
        }
        else -> {
            val event = arg as MotionEvent
            val filter = second as MotionEventFilter
            // On ACTION_DOWN (0), the handler's Boolean result picks the dispatch mode stored in
            // first's Y. Other actions call the handler, ignore its result and leave the mode
            // unchanged.
            if (event.actionMasked == 0) {
                (first as y_2).Y = if ((filter.handler() as MotionHandler).invoke(event) as Boolean) {
                    DispatchMode.Dispatching
                } else {
                    DispatchMode.NotDispatching
                }
            } else {
                (filter.handler() as MotionHandler).invoke(event)
            }
            Unit
        }
    }
}
