/*
 * Bundles two-argument callbacks selected by kind, each acting on the captured first and second
 * objects. Kinds 0, 1, 3 and 4 are composable bodies that take a Composer and changed flags. Kind
 * 2 draws a coordinator's layer inside snapshot read observation. Every other kind reports an
 * accessibility node to a capture manager unless the snapshot excludes its id. The composable
 * branches follow the Composer group protocol, so their start, end and skip calls must stay
 * balanced and in their current order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.dispatch

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.animation.AnimatedContainers
import app.capture.CaptureManager
import app.changes.Operations
import app.composable.ComposableBlock
import app.ext.AlphaModifiers
import app.graphics.DrawCanvas
import app.layer.GraphicsLayerHandle
import app.modifier.EmptyModifier
import app.modifier.ModifierMaterializer
import app.modifier.UiModifier
import app.node.LayerCoordinator
import app.node.LayerDrawBlock
import app.node.NodeOwners
import app.node.NodeSetters
import app.node.ObserverCallbacks
import app.platform.OwnerView
import app.platform.SemanticsSnapshot
import app.popup.PopupHostView
import app.popup.PopupLambdas
import app.popup.PopupPolicies
import app.popup.PopupPositionCallback
import runtime.ComposeEffects as ComposeSupport
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import app.runtime.ComposerMarkers
import app.runtime.RuntimeChecks
import app.runtime.ValueState
import app.semantics.AccessibilityNode
import app.semantics.SemanticModifiers
import app.support.CommonHelpers

class PairActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {

    /**
     * This secondary form takes the kind last and stores the two-argument function as second.
     */
    constructor(first: Any?, second: (Any?, Any?) -> Any?, flags: Int, kind: Int) : this(kind, first, second)

    override fun invoke(p0: Any?, p1: Any?): Any =
        when (kind) {
            0 -> {
                val composer = p0 as Composer
                val changed = (p1 as Number).toInt()
                val i = changed and 1
                val composer1 = composer as ComposerImpl

                // Both arguments come from changed. With changed 2, bit 0 is 0 and (2 and 3) == 2
                // gives false. With changed 1, bit 0 is 1 and the comparison gives true. When
                // shouldExecute refuses, the whole group is skipped.
                if (composer1.shouldExecute(i, changed and 3 != 2)) {
                    val value = (first as FragmentHost).activeState.value as Boolean
                    val action = second as (Composer, Int) -> Unit
                    composer1.startReusableGroup(value)
                    // valueChanged, from the Composer's comparison with the stored value, decides
                    // below whether an inactive group is skipped or deactivated.
                    val valueChanged = composer1.changed(value)

                    if (value) action(composer1, 0)
                    else {
                        // Deactivation requires that no nodes have been emitted yet in this group;
                        // otherwise an error is reported.
                        if (composer1.pendingNodeCount != 0) {
                            RuntimeChecks.reportError("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // While inserting there is no existing group to deactivate. An unchanged
                        // inactive group is skipped. A newly inactive group gets a
                        // deactivateCurrentGroup operation after pending changes are flushed, its
                        // invalidations in [currentGroup, currentEnd) are dropped, and the reader
                        // jumps past it.
                        if (!composer1.inserting) {
                            if (!valueChanged) composer1.skipCurrentGroup()
                            else {
                                val reader = composer1.reader
                                val currentGroup = reader.currentGroup
                                val currentEnd = reader.currentEnd
                                val changeListWriter = composer1.changeListWriter
                                changeListWriter.flushPending(false)
                                changeListWriter.changeList.operations.push(Operations.deactivateCurrentGroup)
                                RuntimeChecks.removeInvalidationsInRange(
                                    currentGroup,
                                    currentEnd,
                                    composer1.invalidations
                                )
                                composer1.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // Leaving the group that started reuse ends reuse mode and resets reusingGroup
                    // to -1.
                    if (composer1.reusing && composer1.reader.parent == composer1.reusingGroup) {
                        composer1.reusingGroup = -1
                        composer1.reusing = false
                    }
                    composer1.end(false)

                } else composer1.skipToGroupEnd()

                Unit
            }

            1 -> {
                val composer = p0 as Composer
                (p1 as Number).toInt()

                // Forwards the captured modifier and content to AnimatedContainers.container, with
                // p0 as the composer and changed flags from updateChangedFlags(49).
                AnimatedContainers.container(
                    first as UiModifier,
                    second as ComposableBlock,
                    composer,
                    ComposeSupport.updateChangedFlags(49)
                )

                Unit
            }

            2 -> {
                val canvas = p0 as DrawCanvas
                val layer = p1 as GraphicsLayerHandle
                val coordinator = first as LayerCoordinator
                val node = coordinator.layoutNode

                // Canvas and layer are stored on the coordinator before the LayerDrawBlock is
                // handed to observeReads under onCommitAffectingLayer. A detached node only sets
                // drawSkipped.
                if (node.isAttached()) {
                    coordinator.drawCanvas = canvas
                    coordinator.drawLayer = layer
                    val snapshotObserver = (NodeOwners.requireOwner(node) as OwnerView).snapshotObserver
                    val layerScope = LayerCoordinator.sharedLayerScope
                    snapshotObserver.observeReads(coordinator, ObserverCallbacks.onCommitAffectingLayer, second as LayerDrawBlock)
                    coordinator.drawSkipped = false
                } else {
                    coordinator.drawSkipped = true
                }
                Unit
            }

            3 -> {
                val composer = p0 as Composer
                (p1 as Number).toInt()

                // Forwards the captured OwnerView and content, with p0 as the composer.
                AndroidCompositionLocals_androidKt.a(
                    first as OwnerView,
                    second as (Composer, Int) -> Unit,
                    composer,
                    ComposeSupport.updateChangedFlags(1)
                )

                Unit
            }

            4 -> {
                val composer = p0 as Composer
                val changedFlags = (p1 as Number).toInt()
                val popup = first as PopupHostView
                val group = changedFlags and 3
                val shouldRun = group != 2
                val skipFlag = changedFlags and 1
                val composer1 = composer as ComposerImpl
                // This is the same skip test as kind 0: bit 0 of the flags, and whether (flags and
                // 3) differs from 2.
                if (composer1.shouldExecute(skipFlag, shouldRun)) {
                    // Remembered slots are read in a fixed order: semantics block, position
                    // callback, measure policy, then key hash. The order must match across
                    // compositions because the Composer hands slots out by position.
                    var nextSlot = composer1.rememberedValue()
                    val empty = ComposerMarkers.Empty
                    // The semantics block is stored only on first composition, when the slot still
                    // holds the Empty marker.
                    if (nextSlot === empty) {
                        nextSlot = PopupLambdas.semanticsBlock
                        composer1.updateRememberedValue(nextSlot)
                    }
                    var sameAs = SemanticModifiers.semantics(
                        EmptyModifier.INSTANCE,
                        false,
                        nextSlot as (Any?) -> Unit
                    )
                    val changed = composer1.changedInstance(popup)
                    nextSlot = composer1.rememberedValue()
                    // The position callback is rebuilt on first composition and whenever the popup
                    // instance changes.
                    if (changed || nextSlot === empty) {
                        nextSlot = PopupPositionCallback(popup, 1)
                        composer1.updateRememberedValue(nextSlot)
                    }

                    // Alpha is 1 when popup.canCalculatePosition is true and 0 otherwise, so the
                    // content stays transparent until then.
                    sameAs = AlphaModifiers.alpha(
                        androidx.compose.ui.layout.a_2.e(sameAs, nextSlot as (Any?) -> Unit),
                        if (popup.canCalculatePosition) 1.0F else 0.0F
                    )

                    val content = (second as ValueState).value as (Composer, Int) -> Unit
                    nextSlot = composer1.rememberedValue()
                    if (nextSlot === empty) {
                        nextSlot = PopupPolicies.Default
                        composer1.updateRememberedValue(nextSlot)
                    }
                    val measureRule = nextSlot as MeasureRule
                    val hash = composer1.compoundKeyHash.hashCode()
                    val localMap = composer1.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(sameAs, composer1)
                    val factory = NodeSetters.create
                    // Emits the layout node, created while inserting and reused otherwise. The
                    // setters then apply the measure policy, locals, key hash and modifier before
                    // content runs, and end(true) closes the node group.
                    composer1.startNode()
                    if (composer1.inserting) {
                        composer1.createNode(factory)
                    } else {
                        composer1.useNode()
                    }
                    ComposeSupport.applySetter(measureRule, composer1, NodeSetters.setMeasurePolicy)

                    ComposeSupport.applySetter(localMap, composer1, NodeSetters.setLocalMap)
                    val hashSetter = NodeSetters.setCompositeKeyHash
                    // The key hash is applied when inserting or when the next remembered value
                    // differs from it.
                    if (composer1.inserting || composer1.rememberedValue() != hash) {
                        CommonHelpers.applyCompositeKeyHash(
                            hash,
                            composer1,
                            hash,
                            hashSetter
                        )
                    }
                    ComposeSupport.applySetter(materialized, composer1, NodeSetters.setModifier)
                    content.invoke(composer1, 0)
                    composer1.end(true)

                } else composer1.skipToGroupEnd()

                Unit
            }

            else -> {
                val virtualId = (p0 as Number).toInt()
                val node = p1 as AccessibilityNode
                val manager = second as CaptureManager
                // Only ids missing from excludedIds are reported: the manager gets the virtual id
                // and node, and a Unit is offered on its events.
                if (!(first as SemanticsSnapshot).excludedIds.contains(node.id)) {
                    manager.onNodeAppeared(virtualId, node)
                    manager.events.offer(Unit)
                }
                Unit
            }
        }
}
