/*
 * Bundles many unrelated no-argument callbacks into one class: the constructor's kind picks a
 * branch of invoke, and target carries the object that branch casts and acts on. The branches
 * cover recomposition and remeasure marking, batched focus invalidation, layer outlines, scope
 * cancellation, popup readiness, building and serializing protocol messages, file bookkeeping and
 * input service lookup. The instance holds no state besides target and kind. A target of the wrong
 * type for its kind fails with a ClassCastException.
 */
package app.dispatch

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.health.platform.client.proto.d2_2
import androidx.health.platform.client.proto.f0_2
import androidx.health.platform.client.proto.q0_2
import app.animation.AnimationScopeState
import app.animation.VisibilityState
import app.collection.VectorList
import app.convert.ProtoConvertible
import app.coroutines.CoroutineScopes
import app.coroutines.DisposableTask
import app.graphics.LayerScope
import app.health.RequestSpec
import app.input.InputHost
import app.invalidation.InvalidationBatch
import app.invalidation.InvalidationKind
import app.modifier.ModifierNode
import app.node.FileSupplier
import app.node.InvalidatableNode
import app.node.LayerCoordinator
import app.node.UiNode
import app.platform.ScopeOwner
import app.popup.PopupHostView
import app.positioning.PositionDispatcher
import app.refresh.RefreshableNode
import app.status.StatusSpec
import app.storage.ActiveFiles
import app.support.CommonHelpers
import app.text.ChangeTracker
import app.transition.TransitionState
import app.values.ConfigHolder
import app.values.ValueSource
import app.vector.ItemVector
import app.view.ViewRef
import java.io.File
import java.io.IOException
import java.util.HashSet
import javax.net.ssl.SSLPeerUnverifiedException

// Each kind selects one of several small callbacks that share this class.
class MultiActionLambda(val target: Any?, val kind: Int) : () -> Any? {

    /**
     * Wraps a plain block with kind 13, so invoke runs it and expects a List back.
     */
    constructor(block: () -> Any?) : this(block, 13)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val host = target as FragmentHost
                // Deactivates the composition only while activeState holds false. If composition
                // is null, nothing happens.
                if (!(host.activeState.value as Boolean)) {
                    host.composition?.deactivate()
                }
                Unit
            }
            1 -> {
                val state = (target as SubcompositionHolder).getState()
                val root = state.root
                val childCount = ((root.childList() as VectorList).vector as ItemVector).size

                // A differing child count marks every FragmentHost in nodeStates for recomposition
                // and then asks the root for a new measure. knownChildCount itself is not updated
                // here.
                if (state.knownChildCount != childCount) {
                    val nodeStates = state.nodeStates
                    val values = nodeStates.values
                    val metadata = nodeStates.metadata
                    val lastIndex = metadata.size - 2
                    // Walk the occupied slots of the open-addressing table, eight per metadata word.
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every word before lastIndex and 7 for the word at
                                // lastIndex: with index 2 and lastIndex 2, (0).inv() ushr 31 is 1.
                                // Within a word, a low byte under 128 is an occupied slot at
                                // values[index*8 + offset], and shifting right by 8 moves to the
                                // next slot.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                var offset = 0
                                while (offset < count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (values[(index shl 3) + offset] as FragmentHost).needsRecompose = true
                                    }
                                    slot = slot shr 8
                                    offset++
                                }
                                // Only the word at lastIndex has a count other than 8, so this
                                // ends the walk there, as the index check below does for words
                                // that fail the masked test.
                                if (count != 8) break
                            }
                            if (index == lastIndex) break
                            index++
                        }
                    }
                    // Lookahead roots request a lookahead remeasure and other roots a normal
                    // remeasure, each only when that measure is not already pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.layoutState.lookaheadMeasurePending) {
                            UiNode.requestLookaheadRemeasure(root, false, 7)
                        }
                    } else if (!root.isMeasurePending()) {
                        UiNode.requestRemeasure(root, false, 7)
                    }
                }

                Unit
            }
            2 -> {
                val batch = target as InvalidationBatch
                val modifierNodeKinds = batch.modifierNodeKinds
                val modifierNodes = batch.modifierNodes
                val layoutNodeKinds = batch.layoutNodeKinds
                batch.scheduled = false

                // A set, so a node reached from several layout or modifier entries gets
                // invalidateFocus only once.
                val invalidated = HashSet<InvalidatableNode>()
                val layoutNodes = batch.layoutNodes
                val nodes = layoutNodes.content
                var index = 0
                var size = layoutNodes.size
                while (index < size) {
                    val node = nodes[index] as UiNode
                    // layoutNodeKinds runs parallel to layoutNodes: the kind at an index belongs
                    // to the node at the same index, which is why both lists are cleared together.
                    val kind = layoutNodeKinds.content[index] as InvalidationKind
                    val head = node.nodeChain.headNode as ModifierNode
                    // Only attached chains are collected; entries for detached nodes are dropped
                    // by the clear below.
                    if (head.isAttached)
                        InvalidationBatch.collect(head, kind, invalidated)
                    index++
                }
                layoutNodes.clear()
                layoutNodeKinds.clear()

                val values = modifierNodes.content
                index = 0
                size = modifierNodes.size
                while (index < size) {
                    val value: ModifierNode = values[index] as InvalidatableNode
                    val kind = modifierNodeKinds.content[index] as InvalidationKind
                    if (value.isAttached)
                        InvalidationBatch.collect(value, kind, invalidated)
                    index++
                }
                modifierNodes.clear()
                modifierNodeKinds.clear()

                // Focus is invalidated only after both lists are drained and cleared.
                invalidated.iterator().forEach(InvalidatableNode::invalidateFocus)
                Unit
            }
            3 -> {
                val state = target as TransitionState
                val current = state.transition.currentState()
                val postExit = VisibilityState.PostExit
                // True only when the transition has settled at PostExit and the target is PostExit
                // too.
                current === postExit && state.targetState.value === postExit
            }
            4 -> {
                val entries = (target as AnimationScopeState).entries
                val keys = entries.keys
                val values = entries.values
                val metadata = entries.metadata
                val lastIndex = metadata.size - 2
                // Walk the occupied slots of the open-addressing table, eight per metadata word.
                if (lastIndex >= 0) {
                    var index = 0

                    while (true) {
                        var slot = metadata[index]
                        // This is the same slot walk as kind 1, but any occupied entry throws an
                        // exception built from its value, so Unit is returned only when the map
                        // has no entries.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            var slotOffset = 0

                            while (slotOffset < count) {
                                if ((slot and 0xffL) < 128L) {
                                    val slotIndex = (index shl 3) + slotOffset
                                    val key = keys[slotIndex]
                                    throw CommonHelpers.unexpectedEntry(values[slotIndex])
                                }
                                slot = slot shr 8
                                slotOffset++
                            }

                            if (count != 8) break
                        }

                        if (index == lastIndex) break
                        index++
                    }
                }
                Unit
            }
            5 -> {
                val layoutState = (target as UiNode).layoutState
                // The lookahead delegate may be null; only the measure delegate is always marked.
                layoutState.measureDelegate.childDelegatesDirty = true
                val lookaheadDelegate = layoutState.lookaheadDelegate
                lookaheadDelegate?.childDelegatesDirty = true
                Unit
            }
            6 -> {
                val block = target as (LayerScope) -> Unit
                val layerScope = LayerCoordinator.sharedLayerScope
                block.invoke(layerScope)
                // The outline is rebuilt after the block runs, so it reflects the shape, size,
                // layout direction and density that the block just set on the shared scope.
                layerScope.outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density)
                Unit
            }
            7 -> {
                CoroutineScopes.cancel((target as ScopeOwner).scope, null)
                Unit
            }
            8 -> Unit
            9 -> {
                val popup = target as PopupHostView
                // True only when parent coordinates exist and are attached and a popup content
                // size is known.
                val coordinates = PopupHostView.getParentCoordinates(popup)
                (if (coordinates == null || !coordinates.isAttached()) null else coordinates) != null &&
                    popup.popupContentSize != null
            }
            10 -> {
                val spec = target as RequestSpec
                val builder = d2_2.x()

                val name = spec.name
                // builder.c() is called before every field write. label is written only when
                // non-null, so a null label leaves that field unset.
                builder.c()
                d2_2.p(builder.X as d2_2, name)
                val version = spec.version
                builder.c()
                d2_2.q(builder.X as d2_2, version)
                val label = spec.label
                if (label != null) {
                    builder.c()
                    d2_2.r(builder.X as d2_2, label)
                }
                val enabled = spec.enabled
                builder.c()
                d2_2.s(builder.X as d2_2, enabled)

                builder.a() as d2_2
            }
            11 -> {
                (target as RefreshableNode).refresh()
                Unit
            }
            12 -> {
                val dispatcher = target as PositionDispatcher

                dispatcher.pendingCallback = null

                // pendingCallback is cleared before dispatch. The finally block closes the trace
                // section even when dispatch throws.
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            13 -> {
                // An SSLPeerUnverifiedException from the block becomes an empty list. Any other
                // exception, or a result that is not a List, propagates.
                try {
                    (target as () -> Any?).invoke() as List<*>
                } catch (_: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
            14 -> {
                val lock = ActiveFiles.lock
                val file = target as File
                // Removal happens under ActiveFiles.lock and is keyed by absolute path, so
                // relative and absolute File objects for the same path remove the same entry.
                synchronized(lock) {
                    ActiveFiles.paths.remove(file.absolutePath)
                }
                Unit
            }
            15 -> {
                (target as DisposableTask).dispose()
                Unit
            }
            16 -> {
                val tracker = target as ChangeTracker
                val lastVersion = tracker.lastVersion
                val version = tracker.version
                // Bumps the version at most once per lastVersion: with lastVersion 4 and version 4
                // it becomes 5, and a second call sees 5 and leaves it.
                if (lastVersion == version.readValue()) version.writeValue(version.readValue() + 1)
                Unit
            }
            17 -> {
                // "input_method" is the name behind Context.INPUT_METHOD_SERVICE. A null service
                // result cannot be cast to InputMethodManager and throws.
                val systemService = ((target as ViewRef).view as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            18 -> {
                BaseInputConnection((target as InputHost).view, false)
            }
            19 -> {
                val file = (target as FileSupplier).invoke() as File

                // extension is the text after the last dot: settings.preferences_pb passes, while
                // settings.pb or a name without a dot throws.
                if (file.extension != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    )
                }

                file.absoluteFile
            }
            20 -> {
                (target as ConfigHolder).value
            }
            21 -> {
                (target as ValueSource).compute()
            }
            22 -> {
                val builder = f0_2.u()
                val status = target as StatusSpec

                val code = status.code
                // code is always written and message only when non-null, with each write preceded
                // by builder.c().
                builder.c()
                f0_2.p(builder.X as f0_2, code)
                val message = status.message
                if (message != null) {
                    builder.c()
                    f0_2.q(builder.X as f0_2, message)
                }

                builder.a() as f0_2
            }
            else -> {
                var messageNano = (target as ProtoConvertible).toProto()
                try {
                    // The array is sized from b(null) before writing. After c writes into it, any
                    // difference between that size and output.d is rejected, and an IOException
                    // during writing becomes a RuntimeException.
                    val size = (messageNano as q0_2).b(null)
                    val bytes = ByteArray(size)
                    val output = androidx.health.platform.client.proto.i(bytes, size)
                    messageNano.c(output)
                    if (size - output.d != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    bytes
                } catch (e: IOException) {
                    throw RuntimeException(
                        "Serializing ${messageNano.javaClass.name} to a byte array threw an IOException (should never happen).",
                        e
                    )
                }
            }
        }
}
