/*
 * Builds a horizontal pager over a PagerModel and adds a byte-skipping helper. Remembered derived
 * state turns the latest page content and page count into an item provider. A PagerMeasurePolicy
 * lays pages out using the given padding, spacing, size, alignment and snap anchor. A modifier
 * chain then adds semantics, beyond-bounds handling, scroll and fling wiring, pointer input and
 * nested scrolling, and ItemLayout renders the result. Nearly every remembered object is keyed on
 * the state, so swapping the model rebuilds them.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import app.blocks.StateBlock
import app.bytes.ByteSource
import app.calcs.StateCalculation
import app.gestures.LocalScrollSpec
import app.gestures.ScrollAxis
import app.itemlayout.ItemLayout
import app.itemlayout.LayoutMeasurePolicy
import app.itemlayout.LayoutSemanticState
import app.lambdas.CapturedCalculation
import app.modifier.UiModifier
import app.modifier.VerticalAlign
import app.nested.NestedScrollHandler
import app.overscroll.OverscrollHandler
import app.padding.ContentPadding
import app.pager.PageSizing
import app.pager.PagerBeyondBoundsState
import app.pager.PagerFlingWrapper
import app.pager.PagerMeasurePolicy
import app.pager.PagerModel
import app.pager.PagerScrollSpec
import app.pager.PagerStateCall
import app.pointer.withPointerInput
import app.screen.PagerSemanticsBlock
import app.semantics.AxisSemanticState
import app.semanticsmod.withSemantics
import app.snapping.FlingStrategy
import app.snapping.SnapAnchor
import kotlin.math.min
import app.modifier.Alignments

/**
 * Lays out the pages of [state] horizontally with [pageContent] and wires up
 * scrolling, flinging, semantics and nested scrolling.
 */
@Composable
fun HorizontalPageLayout(
    modifier: UiModifier,
    state: PagerModel,
    contentPadding: ContentPadding,
    flingBehavior: FlingStrategy,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollHandler,
    pageSpacing: Float,
    pageSize: PageSizing,
    pageNestedScrollConnection: NestedScrollHandler,
    verticalAlignment: VerticalAlign,
    snapPosition: SnapAnchor,
    pageContent: @Composable (Int) -> Unit,
) {
    val orientation = ScrollAxis.Horizontal
    val horizontalAlignment = Alignments.defaultHorizontal

    // Keyed only on state, so this call object survives recomposition and is replaced only for a
    // new model.
    val pageCount = remember(state) { PagerStateCall(state, 0) }
    // These State holders keep the same identity across recompositions, so itemProvider is not
    // rebuilt when a new content lambda arrives; the derived calculation reads the latest lambda
    // instead.
    val latestContent = rememberUpdatedState(pageContent)
    val latestKey = rememberUpdatedState<Any?>(null)
    // Item provider exposed as a property reference to the derived state's value
    val itemProvider = remember(state, latestContent, latestKey, pageCount) {
        // With referential equality, dependents recompute only when the calculation yields a new
        // instance, not when an equal value is produced.
        val intervalContent = derivedStateOf(
            referentialEqualityPolicy(),
            CapturedCalculation(latestContent, latestKey, pageCount, 20),
        )
        // Stacked on intervalContent, so a change in page content or count flows through to the
        // provider.
        val itemProviderState = derivedStateOf(
            referentialEqualityPolicy(),
            StateCalculation(10, intervalContent, state),
        )
        // The property reference reads the current derived value on each call, so holders of
        // itemProvider always see fresh content.
        itemProviderState::value
    }
    val coroutineScope = rememberCoroutineScope()
    val currentPageOffset = remember(state) { PagerStateCall(state, 1) }
    // The literal keys false, 1 and 0 never change, so only the remaining keys trigger a rebuild.
    // itemProvider is left out of the keys because it changes only when state changes, and state
    // is already a key.
    val measurePolicy: LayoutMeasurePolicy = remember(
        state,
        contentPadding,
        false,
        1,
        horizontalAlignment,
        verticalAlignment,
        pageSpacing,
        pageSize,
        snapPosition,
        currentPageOffset,
        0,
        coroutineScope,
    ) {
        PagerMeasurePolicy(
            state,
            contentPadding,
            pageSpacing,
            pageSize,
            itemProvider,
            currentPageOffset,
            verticalAlignment,
            snapPosition,
            coroutineScope,
        )
    }
    val verticalAxis = ScrollAxis.Vertical
    // Remembered per state; the false flag is also passed to the constructor.
    val semanticState: LayoutSemanticState = remember(state, false) { AxisSemanticState(state, false, 1) }
    // Rebuilt when either the model or the supplied fling strategy changes.
    val pagerFlingBehavior = remember(state, flingBehavior) { PagerFlingWrapper(flingBehavior, state) }
    val defaultScrollSpec = LocalScrollSpec.current
    // Reads the ambient scroll spec, so a change to LocalScrollSpec rebuilds the pager spec.
    val pagerScrollSpec = remember(state, defaultScrollSpec) { PagerScrollSpec(state, defaultScrollSpec) }

    // When user scrolling is off, the plain UiModifier takes this slot and no
    // PagerBeyondBoundsState is remembered.
    val beyondBoundsModifier = if (userScrollEnabled) {
        val beyondBoundsState = remember(state, 0) { PagerBeyondBoundsState(state) }
        androidx.compose.foundation.lazy.layout.a_2.a(beyondBoundsState, state.beyondBoundsInfo, orientation)
    } else {
        UiModifier
    }
    // The caller's modifier comes first, followed by the state's remeasure and await-layout
    // modifiers, in that order.
    val semanticsModifier = androidx.compose.foundation.lazy.layout.a_2.b(
        modifier.then(state.remeasureModifier).then(state.awaitLayoutModifier),
        itemProvider,
        semanticState,
        orientation,
        userScrollEnabled,
    )
    // The chain is built inside out: semantics, then beyond-bounds, then the scroll setup with
    // fling, interaction source, overscroll and scroll spec, then pointer input, and finally the
    // nested-scroll wrapper with pageNestedScrollConnection.
    ItemLayout(
        itemProvider,
        androidx.compose.ui.input.nestedscroll.a_2.a(
            androidx.compose.foundation.a_2.k(
                (if (userScrollEnabled) {
                    // The pager semantics block is attached only when user scrolling is enabled.
                    semanticsModifier.then(
                        UiModifier.withSemantics(false, PagerSemanticsBlock(false, state, coroutineScope))
                    )
                } else {
                    semanticsModifier.then(UiModifier)
                }).then(beyondBoundsModifier),
                state,
                orientation,
                userScrollEnabled,
                pagerFlingBehavior,
                state.interactionSource,
                false,
                overscrollEffect,
                pagerScrollSpec,
            ).then(UiModifier.withPointerInput(state, StateBlock(state, 9))),
            pageNestedScrollConnection,
            null,
        ),
        state.prefetchState,
        measurePolicy,
    )
}

fun ByteSource.discardBytes(byteCount: Long): Long {
    require(byteCount)
    // Skips no more than is already buffered. For example, byteCount 100 with 40 bytes buffered
    // skips and returns 40.
    val toDiscard = min(byteCount, bufferSize())
    buffer.skip(toDiscard)
    return toDiscard
}

fun ByteSource.bufferSize(): Long = buffer.size
