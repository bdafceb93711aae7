/*
 * Renders one lazy list item or one navigation entry into the Compose composer passed as the third
 * argument, picking the variant by kind. Kind 0 and the card kind read the element at the given
 * index from items, and skip all work when the composer reports that nothing changed. Kind 0
 * passes a SearchBookItem and a remembered SearchItemAction to SearchResultItems.render. The card
 * kind emits a bookmark card node by node and must close every node and group it opens. Kind 1
 * treats its fields as transition and navigation state, works out which back stack entry to show
 * and provides it to an EntryContentLambda. Click handlers live in remembered slots and are
 * rebuilt only when one of their inputs changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.search

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import animation.Transition
import bookmarkactions.BookmarkActions
import app.bookmark4.BookmarkViewModel
import app.bookmark4.OpenBookAction
import checks.Preconditions
import composeutil.KeyHashes
import content.EntryContentLambda
import kotlinx.coroutines.CoroutineScope
import app.dialogs.DialogQueue
import effects.ClickModifiers
import effects.Shadows
import fallback.Fallbacks
import fallback.Placeholder
import functions.Callback0
import functions.Callback1
import functions.Callback4
import androidx.compose.ui.graphics.Shape
import graphics.Shapes
import graphics.TintFilter
import lambda.ComposableLambdas
import lang.UnitResult
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.RowPolicies
import layout.RowPolicy
import layout.SpacedArrangement
import material.Texts
import navigation.BackStackEntry
import androidx.navigation.NavHostController
import node.NodeConstructor
import node.NodeOps
import node.NodeSetter
import painting.Painter
import res.DrawableRes
import res.Painters
import res.StringRes
import resources.ActionStrings
import resources.BookInfoStrings
import resources.BookmarkStrings
import resources.Drawables
import androidx.compose.runtime.Composer
import runtime.CompositionLocalMap
import runtime.DefaultComposer
import runtime.EmptyMarker
import androidx.compose.runtime.MutableState
import runtime.Slots
import runtime.Updater
import runtime.ValueState
import saveable.StateHolder
import shapes.CornerShape
import androidx.compose.ui.text.TextStyle
import textlayout.TextAlignment
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import transitions.AnimatedScope
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem
import tw.gov.dordador.imc.newtaipay.model.SearchBookItem
import ui.EmptyModifier
import ui.HorizontalAlignment
import ui.Modifier
import ui.Modifiers
import ui.VerticalAlignment
import util.Borders
import util.Clipping
import util.Icons
import util.OwnersProvider
import util.StringLookup
import widgets.InfoRows
import layout.Arrangements
import ui.Alignments

/**
 * Item content lambda shared by several lists. [kind] picks the variant:
 * 0 draws a search result, 1 draws a back stack entry inside a transition,
 * any other value draws a bookmarked book card.
 */
class ResultItemRenderer(
    @JvmField val items: Any?,
    @JvmField val scope: Any?,
    @JvmField val dialogQueue: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val navController: Any?,
    @JvmField val kind: Int,
) : Callback4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Used for the bookmark list: it reorders its arguments into the primary constructor and fixes
     * kind to 2, so these instances always take the card branch.
     */
    constructor(
        items: List<*>,
        navController: NavHostController,
        scope: CoroutineScope,
        dialogQueue: DialogQueue,
        viewModel: BookmarkViewModel,
    ) : this(items, scope, dialogQueue, viewModel, navController, 2)

    /**
     * p1 to p4 carry the item scope or animated scope, the index or entry, the composer and the
     * changed flags. Their types depend on kind and are cast on entry, so a mismatched argument
     * throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val navigator = navController as NavHostController
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                var dirty: Int
                // When the 6 bits of changedFlags are 0, the caller has not said whether itemScope
                // changed. The composer is asked, and 4 is recorded for changed or 2 for
                // unchanged.
                if ((changedFlags and 6) == 0) {
                    dirty = (if ((composer as DefaultComposer).changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    dirty = changedFlags
                }
                // The index gets the same treatment in the 0x30 bits: 32 when it changed and 16
                // when it did not.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as DefaultComposer).changedInt(index)) 32 else 16)
                }
                // needsUpdate is false only when, under mask 0x93, the 1 bit is clear and the 2,
                // 16 and 128 bits are set. Example: changedFlags 128 with neither argument changed
                // gives 2 | 16 | 128 = 146, so needsUpdate is false.
                val needsUpdate = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val impl = composer as DefaultComposer
                // shouldExecute takes the 1 bit as forceFlag together with needsUpdate. A false
                // result keeps the previous output through skipToGroupEnd.
                if (impl.shouldExecute(forceFlag, needsUpdate)) {
                    // index must lie within items and the element must be a SearchBookItem, or
                    // this line throws.
                    val item = (items as List<*>)[index] as SearchBookItem
                    impl.startReplaceGroup(1131073387)
                    // The non-short-circuit or runs every changedInstance call, so each of the
                    // five inputs is compared with its stored value on every pass.
                    val changed = impl.changedInstance(scope as CoroutineScope) or
                        impl.changedInstance(dialogQueue as DialogQueue) or
                        impl.changedInstance(viewModel as SearchViewModel) or
                        impl.changedInstance(item) or
                        impl.changedInstance(navigator)
                    var onClick = impl.rememberedValue()
                    // Slots.EMPTY in the slot means first composition. The action is also rebuilt
                    // when any input changed; otherwise the stored instance is reused, so the item
                    // receives the same callback object.
                    if (changed || onClick === Slots.EMPTY) {
                        val action = SearchItemAction(
                            scope as CoroutineScope,
                            dialogQueue as DialogQueue,
                            viewModel as SearchViewModel,
                            navigator,
                            item,
                        )
                        impl.updateRememberedValue(action)
                        onClick = action
                    }
                    SearchResultItems.render(item, onClick as Callback1<*, *>, impl, 0)
                    // Closes the replace group opened above before returning.
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
                return UnitResult.INSTANCE
            }
            1 -> {
                // In this kind, items holds a Transition and scope holds the entry compared with
                // its target. viewModel holds a Boolean MutableState, navController holds the list
                // of entries, and dialogQueue holds the StateHolder handed to OwnersProvider.
                val animatedScope = p1 as AnimatedScope
                var entry = p2 as BackStackEntry?
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // When the transition targets the entry held in scope, or the Boolean state is
                // true, p2 is used exactly as given.
                val isTargetEntry = (items as Transition<*>).targetState.value == scope as BackStackEntry?
                // Outside of a running transition, fall back to the last visible entry equal to this one
                if (!((viewModel as MutableState<*>).value as Boolean) && !isTargetEntry) {
                    val entries = (navController as ValueState<*>).value as List<*>
                    // Starting the iterator at entries.size walks from the end, so the last
                    // element equal to entry wins. With entries [X, Y] and an entry equal to Y,
                    // the match is Y.
                    val iterator = entries.listIterator(entries.size)
                    var match: Any? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous()
                        if (entry == candidate as BackStackEntry?) {
                            match = candidate
                            break
                        }
                    }
                    // When no element equals entry, match stays null and nothing is provided
                    // below.
                    entry = match as BackStackEntry?
                }
                val impl = composer as DefaultComposer
                // Empty and filled content use replace groups with different keys, and the single
                // end after the if closes whichever group was opened.
                if (entry == null) {
                    impl.startReplaceGroup(105930796)
                } else {
                    impl.startReplaceGroup(-1520603531)
                    // Provides the entry through the state holder around an EntryContentLambda
                    // built from entry and animatedScope. The lambda is fetched with
                    // ComposableLambdas.remember under a fixed key and this composer.
                    OwnersProvider.provide(
                        entry,
                        dialogQueue as StateHolder,
                        ComposableLambdas.remember(-1263531443, EntryContentLambda(12, entry, animatedScope), impl),
                        impl,
                        384,
                    )
                }
                impl.end(false)
                return UnitResult.INSTANCE
            }
            else -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                // These casts expect what the secondary constructor passes in. A field of another
                // type makes them throw before anything is composed.
                val navigator = navController as NavHostController
                val bookmarkViewModel = viewModel as BookmarkViewModel
                val queue = dialogQueue as DialogQueue
                val coroutineScope = scope as CoroutineScope
                var dirty: Int
                // Same change bookkeeping as the search branch: 4 or 2 for itemScope and 32 or 16
                // for index, with 146 under mask 0x93 meaning nothing to redo.
                if ((changedFlags and 6) == 0) {
                    dirty = (if ((composer as DefaultComposer).changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as DefaultComposer).changedInt(index)) 32 else 16)
                }
                val needsUpdate = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(forceFlag, needsUpdate)) {
                    // The element at index must be a BookmarkBookItem, or the cast throws.
                    val item = (items as List<*>)[index] as BookmarkBookItem
                    impl.startReplaceGroup(-893827473)
                    // 12 is shared by the card arrangement and the later calls that take
                    // outerSpacing, so changing it changes all of them together.
                    val outerSpacing = 12f
                    val cardArrangement: SpacedArrangement = Arrangements.spacedBy(outerSpacing)
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    val cardShape: CornerShape = AppShapes.cardShape
                    val shadowColor = AppColors.cardShadow
                    val borderWidth = 1f
                    val smallSpacing = 4f
                    val clippedCard: Modifier = Clipping.clip(
                        Shadows.shadow(fillWidth, cardShape, shadowColor, smallSpacing, borderWidth, 0, impl, 224694, 32),
                        cardShape,
                    )
                    val surfaceColor = AppColors.surface
                    val rectangle: Shape = Shapes.rectangle
                    val cardModifier: Modifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.b(clippedCard, surfaceColor, rectangle),
                        outerSpacing,
                    )

                    // Card column
                    val columnAlignment: HorizontalAlignment = Alignments.columnAlignment
                    val cardColumnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(cardArrangement, columnAlignment, impl, 6)
                    val cardKeyHash = impl.compoundKeyHash.hashCode()
                    val cardLocals: CompositionLocalMap = impl.currentLocalMap()
                    val cardMaterialized: Modifier = Modifiers.materialize(cardModifier, impl)
                    val nodeFactory: NodeConstructor = NodeOps.create
                    // Every layout node follows the same order. startNode comes first, then
                    // createNode when inserting or useNode when reusing. The measure policy,
                    // locals, key hash and modifier are written next, and a matching end(true)
                    // must close the node later.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val measurePolicySetter: NodeSetter = NodeOps.setMeasurePolicy
                    Updater.set(cardColumnPolicy, impl, measurePolicySetter)
                    val localsSetter: NodeSetter = NodeOps.setLocals
                    Updater.set(cardLocals, impl, localsSetter)
                    val keyHashSetter: NodeSetter = NodeOps.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, which avoids a setter call on every recomposition.
                    if (impl.inserting || impl.rememberedValue() != cardKeyHash) {
                        KeyHashes.update(cardKeyHash, impl, cardKeyHash, keyHashSetter)
                    }
                    val modifierSetter: NodeSetter = NodeOps.setModifier
                    Updater.set(cardMaterialized, impl, modifierSetter)

                    // Title row
                    val rowAlignment: VerticalAlignment = Alignments.rowAlignment
                    // The title row nests inside the card column. Its node stays open until the
                    // second end(true) after the chip.
                    val titleRowPolicy: RowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(10f), rowAlignment, impl, 54)
                    val titleRowKeyHash = impl.compoundKeyHash.hashCode()
                    val titleRowLocals: CompositionLocalMap = impl.currentLocalMap()
                    val titleRowMaterialized: Modifier = Modifiers.materialize(fillWidth, impl)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(titleRowPolicy, impl, measurePolicySetter)
                    Updater.set(titleRowLocals, impl, localsSetter)
                    if (impl.inserting || impl.rememberedValue() != titleRowKeyHash) {
                        KeyHashes.update(titleRowKeyHash, impl, titleRowKeyHash, keyHashSetter)
                    }
                    Updater.set(titleRowMaterialized, impl, modifierSetter)
                    val title = item.title
                    val titleStyle: TextStyle = AppTypography.titleStyle
                    val textColor = AppColors.textPrimary
                    // The weight passed to LayoutWeightElement must be positive; 1.0 passes this
                    // check.
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0 with fill set to true lets the title take the row width left over
                    // after the chip.
                    Texts.text(
                        title, LayoutWeightElement(1.0f, true), textColor, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, titleStyle, impl, 384, 12582912, 131064,
                    )

                    // Bookmark chip
                    val chipArrangement: SpacedArrangement = Arrangements.spacedBy(smallSpacing)
                    val chipAlignment: VerticalAlignment = Alignments.chipAlignment
                    val chipShape: CornerShape = AppShapes.chipShape
                    val chipBorderColor = AppColors.chipBorder
                    val emptyModifier: EmptyModifier = EmptyModifier.INSTANCE
                    val chipBackground: Modifier = androidx.compose.foundation.a_2.b(
                        Clipping.clip(Borders.border(emptyModifier, borderWidth, chipBorderColor, chipShape), chipShape),
                        surfaceColor,
                        rectangle,
                    )
                    // The chip action depends on the scope, queue, item and view model. item goes
                    // through changed while the others go through changedInstance, and all four
                    // are always evaluated.
                    val chipChanged = impl.changedInstance(coroutineScope) or impl.changedInstance(queue) or
                        impl.changed(item) or impl.changedInstance(bookmarkViewModel)
                    val remembered = impl.rememberedValue()
                    val empty: EmptyMarker = Slots.EMPTY
                    val rememberedAction: Any?
                    val bookmarkItem: BookmarkBookItem
                    // Both branches set bookmarkItem to item; the author, publisher and open
                    // action below read it.
                    if (!chipChanged && remembered !== empty) {
                        rememberedAction = remembered
                        bookmarkItem = item
                    } else {
                        bookmarkItem = item
                        // Built on first composition or when any input changed, then stored so
                        // later passes reuse the same instance.
                        rememberedAction = BookmarkActions(coroutineScope, queue, bookmarkItem, bookmarkViewModel, 1)
                        impl.updateRememberedValue(rememberedAction)
                    }
                    // The remembered action becomes the chip's click handler, so it must implement
                    // Callback0.
                    val clickableChip: Modifier = ClickModifiers.clickable(chipBackground, rememberedAction as Callback0<*>, impl, 0)
                    val mediumSpacing = 8f
                    val chipModifier: Modifier = androidx.compose.foundation.layout.a_2.n(clickableChip, outerSpacing, mediumSpacing)
                    val chipRowPolicy: RowPolicy = RowPolicies.rowPolicy(chipArrangement, chipAlignment, impl, 54)
                    val chipKeyHash = impl.compoundKeyHash.hashCode()
                    val chipLocals: CompositionLocalMap = impl.currentLocalMap()
                    val chipMaterialized: Modifier = Modifiers.materialize(chipModifier, impl)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(chipRowPolicy, impl, measurePolicySetter)
                    Updater.set(chipLocals, impl, localsSetter)
                    if (impl.inserting || impl.rememberedValue() != chipKeyHash) {
                        KeyHashes.update(chipKeyHash, impl, chipKeyHash, keyHashSetter)
                    }
                    Updater.set(chipMaterialized, impl, modifierSetter)
                    Texts.text(
                        StringLookup.resolve(BookmarkStrings.bookmarkLabel.value as StringRes, impl, 0), emptyModifier,
                        textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, AppTypography.chipLabelStyle, impl,
                        432, 12582912, 131064,
                    )
                    val icon: Painter = Painters.painterOf(Drawables.bookmarkIcon.value as DrawableRes, impl, 0)
                    // The icon is tinted with the label's text color so the chip's text and icon
                    // match.
                    val tint = TintFilter(textColor, 5)
                    Icons.icon(
                        icon, null, androidx.compose.foundation.layout.d_2.m(emptyModifier, 15f), null, null, 0.0f,
                        tint, impl, 1573296, 56,
                    )
                    // The first end(true) closes the chip row node and the second closes the title
                    // row, which returns emission to the card column.
                    impl.end(true)
                    impl.end(true)

                    // Author and publisher column
                    val infoArrangement: SpacedArrangement = Arrangements.spacedBy(mediumSpacing)
                    // The author and publisher column is a sibling of the title row inside the
                    // card, spaced by 8 between rows.
                    val infoModifier: Modifier = androidx.compose.foundation.layout.a_2.o(fillWidth, smallSpacing, 0.0f, 2)
                    val infoColumnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(infoArrangement, columnAlignment, impl, 6)
                    val infoKeyHash = impl.compoundKeyHash.hashCode()
                    val infoLocals: CompositionLocalMap = impl.currentLocalMap()
                    val infoMaterialized: Modifier = Modifiers.materialize(infoModifier, impl)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(infoColumnPolicy, impl, measurePolicySetter)
                    Updater.set(infoLocals, impl, localsSetter)
                    if (impl.inserting || impl.rememberedValue() != infoKeyHash) {
                        KeyHashes.update(infoKeyHash, impl, infoKeyHash, keyHashSetter)
                    }
                    Updater.set(infoMaterialized, impl, modifierSetter)
                    // Author and publisher each pass through Fallbacks.orPlaceholder with the same
                    // DASH placeholder before they reach InfoRows.labeledValue.
                    val authorLabel = StringLookup.resolve(BookInfoStrings.authorLabel(), impl, 0)
                    val author = bookmarkItem.author
                    val placeholder: Placeholder = Placeholder.DASH
                    InfoRows.labeledValue(authorLabel, Fallbacks.orPlaceholder(author, placeholder, impl), null, impl, 0, 4)
                    InfoRows.labeledValue(
                        StringLookup.resolve(BookInfoStrings.publisherLabel(), impl, 0),
                        Fallbacks.orPlaceholder(bookmarkItem.publisher, placeholder, impl),
                        null,
                        impl,
                        0,
                        4,
                    )
                    // Closes the info column node so the action text is emitted directly into the
                    // card column.
                    impl.end(true)

                    // Open action
                    val actionLabel = StringLookup.resolve(ActionStrings.actionLabel.value as StringRes, impl, 0)
                    val actionStyle: TextStyle = AppTypography.actionStyle
                    val accentColor = AppColors.accent
                    val actionBackground: Modifier = androidx.compose.foundation.a_2.b(
                        Clipping.clip(
                            Borders.border(
                                androidx.compose.foundation.layout.a_2.o(fillWidth, mediumSpacing, 0.0f, 2),
                                borderWidth,
                                AppColors.accentBorder,
                                chipShape,
                            ),
                            chipShape,
                        ),
                        surfaceColor,
                        rectangle,
                    )
                    // The open action is rebuilt only on first composition or when the navigator
                    // or bookmarkItem changed.
                    val actionChanged = impl.changedInstance(navigator) or impl.changed(bookmarkItem)
                    var openAction = impl.rememberedValue()
                    if (actionChanged || openAction === empty) {
                        openAction = OpenBookAction(navigator, bookmarkItem)
                        impl.updateRememberedValue(openAction)
                    }
                    // The action is a Text made clickable with openAction, so the tap target is
                    // the bordered, clipped label itself rather than a separate button node.
                    Texts.text(
                        actionLabel,
                        androidx.compose.foundation.layout.a_2.m(
                            ClickModifiers.clickable(actionBackground, openAction as Callback0<*>, impl, 0),
                            outerSpacing,
                        ),
                        accentColor, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, actionStyle, impl,
                        384, 12582912, 130040,
                    )
                    // end(true) closes the card column node and end(false) closes the replace
                    // group opened for this item, which keeps nodes and groups balanced.
                    impl.end(true)
                    impl.end(false)
                } else {
                    // Skipped items leave their earlier card unchanged; no node or remembered
                    // action is touched.
                    impl.skipToGroupEnd()
                }
                return UnitResult.INSTANCE
            }
        }
    }
}
