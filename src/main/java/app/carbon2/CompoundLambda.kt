/*
 * Bundles many unrelated callbacks into one Function1 whose integer kind selects the body: 24
 * numbered cases plus a fallback for any other kind. The cases cover questionnaire and store-map
 * events, lazy list and grid builders, bottom-sheet and focus dismissal, layout placement passes,
 * rich-text link styling and clipping, channel error handling, map viewpoint tracking and a
 * conversion wrapper. Each instance captures two values in first and second, and invoke casts them
 * to the types its kind expects. The single argument is the event, scope or value the caller
 * passes in. Kinds 0 to 15, 17 and 19 to 23 return Unit, while kinds 16, 18 and the fallback
 * return something else, so callers must match kind to the captured values or the casts fail.
 */
package app.carbon2

import android.util.Log
import androidx.lifecycle.y0_2
import channels.ChannelProducer
import channels.ClosableChannel
import collections.ListExtensions
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.view.LocationDisplay
import composable.ComposableLambda
import conversion.Converter
import core.Pair
import kotlin.Unit
import coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import detected.DetectedItem
import detection.DetectionHandler
import detectionutil.DetectionHandlers
import drawing.DrawPath
import drawing.LayerScope
import effects.DisposeLambda
import entries.EntryListViewModel
import errors.NoBranchMatchedException
import events.EventLambda
import events.EventPayload
import focus.FocusHandle
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import graphics.DrawingScope
import grids.GridComposables
import handlers.EventDispatcher
import handlers.EventHandler
import input.FieldValue
import io.ktor.utils.io.i0_2
import io.ktor.utils.io.l0_2
import io.ktor.utils.io.m_2
import itemkeys.ListItemLambda
import keyboard.KeyboardController
import keyboard.KeyboardControllerImpl
import layers.DrawLayer
import app.dispatch.Placeable
import layout.PlacementScope
import lazygrid.LazyGridItemsScope
import lazylist.LazyItemsScope
import listitems.ItemContentLambda
import lists.ListComposables
import lists.ListScreenViewModel
import annotations.AnnotatedRange
import annotations.LinkAnnotation
import annotations.LinkStyles
import annotations.SpanStyleValue
import annotations.TextLayout
import androidx.navigation.Navigator
import navitems.NavItemContentLambda
import offset.VerticalOffsetHolder
import offset.VerticalOffsetNode
import places.PlaceResult
import richtext.InlineLayout
import richtext.LinkStateObserver
import richtext.LinkStyleLambda
import richtext.PathShape
import richtext.StyleScope
import richtext.TextLinkScope
import richtext.TextMeasurePolicy
import scaling.ScaledDrawLambda
import search.PlaceSearch
import sheets.BottomSheetState
import source.SourceValue
import spans.SpanLambda
import state.DoubleState
import state.MutableValue
import storemap.OpenStoreEvent
import storemap.RefreshEvent
import storemap.StoreMapComposables
import storemap.StoreMapEvent
import storemap.StoreMapViewModel
import storemap.ToggleViewEvent
import target.ResultTarget
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireAns
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireOption
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireQuestion
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreMapType
import unit.IntOffsetValue
import util.Combinators

/**
 * Function1 shared by several lambdas; [kind] selects which body runs.
 */
class CompoundLambda : Function1<Any?, Any?> {
    /**
     * Chosen once at construction and never changed, so one instance always runs the same branch
     * of invoke.
     */
    @JvmField
    val kind: Int

    /**
     * First captured value; its type depends on kind, for example a Navigator, a BottomSheetState,
     * a list of placements or a converter.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        // Stores the captured pair exactly as given, so first and second must already be in the
        // order the chosen kind casts them.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The navigator comes last in the parameter list but is stored in first, which is where kinds
     * 0, 5, 6, 19 and 21 read the Navigator from.
     */
    constructor(kind: Int, second: Any?, navigator: Navigator) {
        this.kind = kind
        this.second = second
        this.first = navigator
    }

    /**
     * Fixes kind to 12 for link styling; only the range and observer are kept, and the scope
     * argument is not stored.
     */
    constructor(scope: TextLinkScope, range: AnnotatedRange, observer: LinkStateObserver) {
        this.kind = 12
        this.first = range
        this.second = observer
    }

    /**
     * Dispatches on kind, casts first, second and o1 to the types that branch needs, and returns
     * that branch's result.
     */
    override fun invoke(o1: Any?): Any? {
        when (kind) {
            0 -> {
                val navigator = first as Navigator
                val viewModel = second as CarbonQuestionnaireViewModel
                val event = o1 as QuestionnaireEvent
                if (event is QuestionnaireBack) {
                    navigator.navigateBack()
                } else if (event is QuestionnaireNext) {
                    // The index and selected option are read before anything is changed, so the
                    // answer recorded below belongs to the question currently on screen.
                    val currentIndex = viewModel.currentIndex
                    val selectedOption = viewModel.selectedOption
                    val questions = viewModel.questions
                    val answers = viewModel.answers
                    var index = currentIndex.read()
                    // Example: with three questions and currentIndex 2, index becomes 3 after the
                    // answer is stored, which is not below 3, so the finishing launch runs instead
                    // of advancing.
                    val size = (questions.value as List<*>).size
                    // An out-of-range index yields null here, and the whole Next event is then
                    // ignored without recording an answer.
                    val question = ListExtensions.getOrNull(index, questions.value as List<*>) as CarbonQuestionnaireQuestion?
                    if (question != null) {
                        // Replace an earlier answer to the same question
                        if (ListExtensions.getOrNull(index, answers) as CarbonQuestionnaireAns? != null) {
                            // Removing the stored entry at this index keeps a second press on the
                            // same question from leaving two answers for it.
                            answers.removeAt(index)
                        }
                        val id = question.id
                        val options: List<CarbonQuestionnaireOption> = question.options
                        // With no option selected this is null and option 0 is used; if that
                        // option does not exist either, optionId falls back to 0.
                        val value = selectedOption.value as Int?
                        val option = ListExtensions.getOrNull(value ?: 0, options) as CarbonQuestionnaireOption?
                        val optionId = option?.id ?: 0
                        answers.add(CarbonQuestionnaireAns(id, optionId))
                        index++
                        if (index < size) {
                            viewModel.currentIndex.write(index)
                            // Clearing the selection means the next question starts with nothing
                            // chosen.
                            selectedOption.value = null
                        } else {
                            // Runs after the last question is answered, handing the view model to
                            // ViewModelLaunchLambda with kind 1 through CoroutineBuilders.launch.
                            CoroutineBuilders.launch(y0_2.h(viewModel), null, ViewModelLaunchLambda(viewModel, null, 1), 3)
                        }
                    }
                } else {
                    // Back and Exit both navigate back; any other event type throws
                    // NoBranchMatchedException.
                    if (event !is QuestionnaireExit) {
                        throw NoBranchMatchedException()
                    }
                    navigator.navigateBack()
                }
                return Unit.INSTANCE
            }
            1 -> {
                val drawLambda = first as ScaledDrawLambda
                val layer = second as DrawLayer
                val drawScope = o1 as DrawingScope
                // Forwards the draw scope and the captured layer to the scaled draw lambda.
                drawLambda.invoke(drawScope, layer)
                return Unit.INSTANCE
            }
            2 -> {
                val sheetState = first as BottomSheetState
                val sheetVisible = second as MutableValue
                // Resets the visibility flag only once the sheet reports it is no longer visible,
                // so it stays true while the sheet is still showing.
                if (!sheetState.isVisible) {
                    sheetVisible.setValue(false)
                }
                return Unit.INSTANCE
            }
            3 -> {
                val dispatcher = first as EventDispatcher
                val handler = second as EventHandler
                val payload = o1 as EventPayload
                // Releases the handler from the dispatcher before its callback runs with the
                // payload.
                dispatcher.release(handler)
                handler.callback.invoke(payload)
                return Unit.INSTANCE
            }
            4 -> {
                val sheetState = first as BottomSheetState
                val viewModel = second as ListScreenViewModel
                // Clears showSheet only after the sheet has actually hidden.
                if (!sheetState.isVisible) {
                    viewModel.showSheet.setValue(false)
                }
                return Unit.INSTANCE
            }
            5 -> {
                val viewModel = second as ListScreenViewModel
                val navigator = first as Navigator
                val scope = o1 as LazyItemsScope
                val items = viewModel.items
                // Takes one snapshot of the list, so the count, keys and item content all describe
                // the same contents.
                val value = items.value as List<*>
                val size = value.size
                val keyLambda = ListItemLambda(1, value)
                val content = NavItemContentLambda(value, navigator, 3)
                scope.items(size, keyLambda, ComposableLambda(content, true, 802480018))
                // Checks the list again and adds the footer only when there are items, so an empty
                // list shows no footer.
                if (!(items.value as List<*>).isEmpty()) {
                    LazyItemsScope.item(scope, ListComposables.footer)
                }
                return Unit.INSTANCE
            }
            6 -> {
                val list = second as List<*>
                val navigator = first as Navigator
                val scope = o1 as LazyGridItemsScope
                val size = list.size
                val keyLambda = ListItemLambda(3, list)
                val content = NavItemContentLambda(list, navigator, 4)
                // Unlike the list builder, the grid always appends its footer, using
                // SpanLambda(10) for the footer's span, even when the list is empty.
                scope.items(size, keyLambda, ComposableLambda(content, true, -1117249557))
                LazyGridItemsScope.item(scope, SpanLambda(10), GridComposables.footer, 5)
                return Unit.INSTANCE
            }
            7 -> {
                val placeable = first as Placeable
                val holder: VerticalOffsetHolder = second as VerticalOffsetNode
                val placementScope = o1 as PlacementScope
                // Places the child at x 0 and at the holder's current offsetY, so a change in
                // offsetY moves it vertically on the next placement pass.
                placementScope.place(placeable, 0, holder.offsetY, 0.0f)
                return Unit.INSTANCE
            }
            8 -> {
                val readChannel = first as i0_2
                val channel = second as m_2
                val e = o1 as Throwable?
                if (e != null) {
                    l0_2.c(readChannel, e)
                    l0_2.c(channel, e)
                }
                return Unit.INSTANCE
            }
            9 -> {
                val channel = first as m_2
                val otherChannel = second as m_2
                val e = o1 as Throwable?
                if (e != null) {
                    channel.c(e)
                    otherChannel.c(e)
                }
                return Unit.INSTANCE
            }
            10 -> {
                val previous = first as FieldValue?
                @Suppress("UNCHECKED_CAST")
                val callback = second as Function1<Any?, Any?>
                val current = o1 as FieldValue?
                if (previous != current) {
                    callback.invoke(current)
                }
                return Unit.INSTANCE
            }
            11 -> {
                val measurables = first as List<*>
                val policy = second as TextMeasurePolicy
                val placementScope = o1 as PlacementScope
                // Measures the captured children against the current text layout; a null result
                // places nothing.
                val placements = InlineLayout.measureAll(measurables, policy.textLayout)
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val pair = placements[index] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        // A child without an offset provider is placed at the packed offset 0L,
                        // the origin.
                        val offsetProvider = pair.second as Function0<*>?
                        PlacementScope.placeWithOffset(
                            placementScope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as IntOffsetValue).packedValue else 0L
                        )
                    }
                }
                return Unit.INSTANCE
            }
            12 -> {
                val range = first as AnnotatedRange
                // The interaction flags are read again for each bit test, one read per style
                // level.
                val flags = (second as LinkStateObserver).interactionFlags
                val styleScope = o1 as StyleScope
                val link = range.item as LinkAnnotation
                val styles: LinkStyles? = link.styles
                var pressedStyle: SpanStyleValue? = null
                // Builds the link style in layers: base, then focused, then hovered, then pressed,
                // each layer merged over the one before.
                val baseStyle: SpanStyleValue? = if (styles != null) styles.style else null
                // Bits 1, 2 and 4 of the flags select the focused, hovered and pressed styles
                var focusedStyle: SpanStyleValue? = null
                if ((flags.read() and 1) != 0) {
                    val focusedStyles: LinkStyles? = link.styles
                    if (focusedStyles != null) {
                        focusedStyle = focusedStyles.focusedStyle
                    }
                }
                // When the link has no base style, the focused style is used on its own, or stays
                // null.
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle: SpanStyleValue? = null
                if ((flags.read() and 2) != 0) {
                    val hoveredStyles: LinkStyles? = link.styles
                    if (hoveredStyles != null) {
                        hoveredStyle = hoveredStyles.hoveredStyle
                    }
                }
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                if ((flags.read() and 4) != 0) {
                    val pressedStyles: LinkStyles? = link.styles
                    if (pressedStyles != null) {
                        pressedStyle = pressedStyles.pressedStyle
                    }
                }
                // Example: flags 5 has bits 1 and 4 set, so base is merged with focused, then
                // merged with a null hovered style, then merged with pressed.
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                val ref = kotlin.jvm.internal.c0_2()
                // The merged style is handed to LinkStyleLambda, and the transformed builder
                // becomes the scope's result.
                styleScope.result = styleScope.builder.transform(LinkStyleLambda(ref, range, mergedStyle, 2))
                return Unit.INSTANCE
            }
            13 -> {
                val scope = first as TextLinkScope
                val range = second as AnnotatedRange
                val layerScope = o1 as LayerScope
                val text = scope.text
                val layoutState = scope.layoutResultState
                val value = layoutState.value as TextLayout?
                var shape: PathShape? = null
                val path: DrawPath?
                if (text == (if (value != null) value.input.text else null)) {
                    val current = layoutState.value as TextLayout?
                    if (current != null) {
                        val paragraphs = current.paragraphs
                        // Narrows the link range to the laid-out text; a null result means no clip
                        // path.
                        val clipped = TextLinkScope.clippedRange(range, current)
                        if (clipped != null) {
                            val end = clipped.end
                            val start = clipped.start
                            path = current.getPathForRange(start, end)
                            val startBox = current.getBoundingBox(start)
                            val lastIndex = end - 1
                            val endBox = current.getBoundingBox(lastIndex)
                            // Example: start and end on the same line use the smaller of the two
                            // box lefts; a link that wraps onto another line uses left 0.
                            val left = if (paragraphs.getLineForOffset(start) == paragraphs.getLineForOffset(lastIndex)) Math.min(endBox.left, startBox.left) else 0.0f
                            val top = startBox.top
                            val packedLeft = java.lang.Float.floatToRawIntBits(left).toLong()
                            // Packs (left, top) into one offset and negates both halves
                            path.translate(
                                ((java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL) or (packedLeft shl 32)) xor -0x7fffffff80000000L
                            )
                        } else {
                            path = null
                        }
                    } else {
                        path = null
                    }
                } else {
                    path = null
                }
                if (path != null) {
                    shape = PathShape(path)
                }
                if (shape != null) {
                    // Clipping is turned on only when a shape exists, so a missing path leaves the
                    // layer's previous shape and clip alone.
                    layerScope.setShape(shape)
                    layerScope.setClip(true)
                }
                return Unit.INSTANCE
            }
            14 -> {
                val fixedPlacements = first as List<*>?
                val providedPlacements = second as List<*>?
                val placementScope = o1 as PlacementScope
                // Children with fixed offsets are placed first, then children whose offset comes
                // from a provider, matching the order of the two lists.
                if (fixedPlacements != null) {
                    val size = fixedPlacements.size
                    for (index in 0 until size) {
                        val pair = fixedPlacements[index] as Pair<*, *>
                        PlacementScope.placeWithOffset(placementScope, pair.first as Placeable, (pair.second as IntOffsetValue).packedValue)
                    }
                }
                if (providedPlacements != null) {
                    val size = providedPlacements.size
                    for (index in 0 until size) {
                        val pair = providedPlacements[index] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val offsetProvider = pair.second as Function0<*>?
                        PlacementScope.placeWithOffset(
                            placementScope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as IntOffsetValue).packedValue else 0L
                        )
                    }
                }
                return Unit.INSTANCE
            }
            15 -> {
                val isDetecting = first as kotlin.jvm.internal.c0_2
                val handler = second as DetectionHandler
                val item = o1 as DetectedItem
                // Sets c on the captured object to true before the detected item goes to the
                // handler.
                isDetecting.c = true
                DetectionHandlers.handle(handler, item, null, null, 6)
                return Unit.INSTANCE
            }
            16 -> {
                val scope = first as CoroutineScope
                val display = second as LocationDisplay
                // Ignores the argument and returns a DisposeLambda with kind 13 that holds the
                // coroutine scope and the location display.
                return DisposeLambda(13, scope, display)
            }
            17 -> {
                val scaleState = first as DoubleState
                val rotationState = second as DoubleState
                val viewpoint = o1 as Viewpoint
                // Copies the viewpoint's target scale and rotation into the two states on each
                // viewpoint update.
                scaleState.write(viewpoint.targetScale)
                rotationState.write(viewpoint.rotation)
                return Unit.INSTANCE
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = first as Function1<Any?, Any?>?
                if (callback != null) {
                    callback.invoke(second)
                }
                // Always returns false; a null callback only skips the call.
                return false
            }
            19 -> {
                val viewModel = second as EntryListViewModel
                val navigator = first as Navigator
                val scope = o1 as LazyItemsScope
                val value = viewModel.items.value as List<*>
                val size = value.size
                val keyLambda = ListItemLambda(4, value)
                val content = NavItemContentLambda(value, navigator, 5)
                // Same list builder as kind 5 but with key kind 4, content kind 5 and no footer.
                scope.items(size, keyLambda, ComposableLambda(content, true, 802480018))
                return Unit.INSTANCE
            }
            20 -> {
                val focusHandle = first as FocusHandle
                val keyboard = second as KeyboardController?
                FocusHandle.clear(focusHandle)
                if (keyboard != null) {
                    (keyboard as KeyboardControllerImpl).hide()
                }
                return Unit.INSTANCE
            }
            21 -> {
                val viewModel = second as StoreMapViewModel
                val navigator = first as Navigator
                val event = o1 as StoreMapEvent
                if (event == ToggleViewEvent.INSTANCE) {
                    val mapType = viewModel.mapType
                    val value = mapType.value as StoreMapType
                    val type = StoreMapType.LIST
                    // Flips the view: LIST becomes MAP, and MAP or any other value becomes LIST;
                    // refresh then runs for the new type.
                    if (value == type) {
                        mapType.value = StoreMapType.MAP
                    } else {
                        mapType.value = type
                    }
                    viewModel.refresh()
                } else if (event == RefreshEvent.INSTANCE) {
                    viewModel.refresh()
                } else {
                    if (event !is OpenStoreEvent) {
                        throw NoBranchMatchedException()
                    }
                    val storeId = event.storeId
                    // Opens the store detail route for the event's store id.
                    Navigator.navigateTo(navigator, RootRoute.StoreDetail(storeId))
                }
                return Unit.INSTANCE
            }
            22 -> {
                val viewModel = first as StoreMapViewModel
                @Suppress("UNCHECKED_CAST")
                val onClick = second as Function1<Any?, Any?>
                val scope = o1 as LazyItemsScope
                val stores = viewModel.stores
                val size = stores.size
                val keyLambda = ListItemLambda(8, stores)
                val content = ItemContentLambda(stores, onClick, 4)
                scope.items(size, keyLambda, ComposableLambda(content, true, 802480018))
                // As in kind 5, the footer is added only when there are stores.
                if (!viewModel.stores.isEmpty()) {
                    LazyItemsScope.item(scope, StoreMapComposables.footer)
                }
                return Unit.INSTANCE
            }
            23 -> {
                val channel: ClosableChannel = first as ChannelProducer
                val search = second as PlaceSearch
                val places = o1 as List<*>
                // With no results the channel is closed; otherwise only the first result is used.
                if (places.isEmpty()) {
                    channel.close()
                } else {
                    val result = ListExtensions.first(places) as PlaceResult
                    @Suppress("UNCHECKED_CAST")
                    val onResult = search.onResult as Function2<Any?, Any?, Any?>
                    val label: String? = result.place.getLabel()
                    // A missing label becomes an empty string, and the callback gets an
                    // EventLambda wrapping the channel with kind 19.
                    onResult.invoke(label ?: "", EventLambda(channel, 19))
                }
                return Unit.INSTANCE
            }
            else -> {
                // Kind 24 and any other value outside 0 to 23 end here, converting the argument
                // and wrapping the result with the captured target.
                val converter = first as Converter
                val target = second as ResultTarget
                return Combinators.wrap(converter.convert(o1 as SourceValue), target)
            }
        }
    }
}
