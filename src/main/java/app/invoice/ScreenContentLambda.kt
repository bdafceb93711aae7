/*
 * Implements many small callbacks in a single Function2 class: the integer id picks a branch of
 * invoke, and the two captured values plus the two call arguments are cast to whatever that branch
 * needs. Most branches treat arg1 as a Compose Composer and forward the captures to one composable
 * function. Branches 20 and 21 emit their layout nodes inline, following the node protocol of
 * start, create or reuse, set properties, then end. Branch 3 returns a grid column layout, branch
 * 8 returns a measure result, branch 4 routes a slot item by its runtime type and branch 14 feeds
 * scroll deltas. A capture or argument that does not match the type its branch expects fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.invoice
import androidx.compose.ui.materialize

import app.screen.ActionDispatcher
import androidx.compose.foundation.layout.LayoutWeightElement
import card.CardActions
import content.ContentModel
import app.ui5.ScreenViewModels
import app.event2.EventScreenKt
import eventlist.PrefixSelectShopScreenKt
import kotlin.jvm.internal.Ref
import app.location.IntentActionsKt
import mail.attachments.MailDetailViewKt
import app.util.ClickableModifiers
import app.shop.detail.PaymentRowsKt
import app.shop.detail.ShopDetailViewModel
import app.points2.PointsComponentsKt
import app.points2.RootViewModel
import pointshop.PointShopPaymentViewModel
import resources.ButtonStrings
import resources.EventStrings
import resources.RowStrings
import resources.SheetStrings
import scaffold.ScaffoldScope
import shared.CardDestinations
import shared.CardScannerKt
import app.ui5.ComposeUtils
import app.ui5.PointShopComposer
import app.shop.ShopUiKt
import app.shop.SortSheetKt
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import tw.gov.dordador.imc.newtaipay.model.CardType
import tw.gov.dordador.imc.newtaipay.model.EventDetailData
import tw.gov.dordador.imc.newtaipay.model.EventListItem
import tw.gov.dordador.imc.newtaipay.model.MailAttachmentItem
import tw.gov.dordador.imc.newtaipay.model.MailData
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.model.ShopListItem
import tw.gov.dordador.imc.newtaipay.ui.event.EventType
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentData
import widgets.SheetHost
import widgets.SheetSlot
import app.dialogs.UiComponentsKt

/**
 * Holds one branch selector and two captured values, and serves as a two-argument function. id is
 * read on every invoke, and capture0 and capture1 are cast according to it, so one id fixes what
 * both captures must be. Values of id outside 0 to 28 go to the ScaffoldScope branch at the end.
 */
class ScreenContentLambda(
    val id: Int,
    val capture0: Any?,
    val capture1: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Reorders its arguments into the primary constructor as (id, capture0, capture1). The third
     * Int is discarded.
     */
    constructor(capture0: Any?, capture1: Any?, ignored: Int, id: Int) :
        this(id, capture0, capture1)

    /**
     * Fixes id at 12 and stores onScan as capture0 and sectionTitle as capture1. Branch 12 casts
     * capture1 to q2.b1_2 and capture0 to Function2, which matches this order, so swapping the two
     * arguments here would break that cast.
     */
    constructor(sectionTitle: q2.b1_2, onScan: Function2<*, *, *>, ignored: Int) :
        this(12, onScan, sectionTitle)

    /**
     * arg1 is a Composer in the composable branches, and arg2 is then the changed-flags Int where
     * a branch reads it. In branches 3 and 8, arg1 and arg2 are a density or scope and
     * constraints. In branch 4 they are a slot index and an item, and in branch 14 arg1 is a
     * Float. Only branches 3 and 8 return a value other than Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (id) {
            0 -> {
                val host = capture0 as ItemHost
                val state = capture1 as q2.b1_2
                val composer = arg1 as androidx.compose.runtime.Composer
                // arg2 is not read in this forwarding branch, and the changed value passed on is
                // built from a constant through updateChangedFlags. Most of the forwarding
                // branches below follow the same pattern.
                CardScannerKt.CardScanner(host, state, composer, runtime.ComposeEffects.updateChangedFlags(49))
                return Unit
            }
            1 -> {
                val item = capture0 as MailAttachmentItem
                val onClick = capture1 as Function1<*, *>
                val composer = arg1 as androidx.compose.runtime.Composer
                // Forwards the attachment item and its click callback to renderAttachmentPreview.
                MailDetailViewKt.renderAttachmentPreview(item, onClick, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val data = capture0 as MailData
                val onClick = capture1 as Function1<*, *>
                val changed = arg2 as Int
                val composer = arg1 as androidx.compose.runtime.Composer
                // shouldExecute receives whether the low two bits of changed differ from 2,
                // together with the lowest bit. When it declines, skipToGroupEnd moves the
                // composer past this group, so the skipped content stays in place from the earlier
                // composition.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only the attachments list of the mail is passed on, with a leading false and
                    // a fixed flag value of 6.
                    MailDetailViewKt.renderAttachmentList(false, data.attachments, onClick, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val cells = capture0 as q1.a_2
                val arrangement = capture1 as n1.f_2
                val density = arg1 as a5.c_2
                val constraints = arg2 as a5.a_2
                // A maximum width of Int.MAX_VALUE means the width is unbounded. The column split
                // below needs a finite width, so this case is reported with the message through
                // m1.a_2.a.
                if (a5.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    m1.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = a5.a_2.h(constraints.a)
                // The spacing is taken once between each pair of neighbouring columns, which is
                // why the subtraction below uses count - 1 gaps.
                val spacing = density.x0(arrangement.a())
                // count comes from cells.a. It must be at least 1, because the integer division
                // and remainder below would throw ArithmeticException on zero.
                val count = cells.a
                // Splits the width into equal columns, the first ones taking the remainder.
                val available = width - (count - 1) * spacing
                // Worked example: width 1000, spacing 16 and count 3 give available 968, baseSize
                // 322 and remainder 2. The loop then yields sizes [323, 323, 322], which sum back
                // to 968.
                val baseSize = available / count
                val remainder = available % count
                val sizeList = ArrayList<Int>(count)
                for (index in 0 until count) {
                    sizeList.add((if (index < remainder) 1 else 0) + baseSize)
                }
                val sizes = hh.p_2.u0(sizeList)
                val positions = IntArray(sizes.size)
                // arrangement.b receives the total width, the column sizes and a left-to-right
                // direction, and writes each column's start offset into positions. positions was
                // sized from sizes for this reason.
                arrangement.b(density, width, sizes, a5.m_2.Ltr, positions)
                // The column sizes and their offsets are returned together, wrapped with the
                // leading 4 in p9.b_2.
                return p9.b_2(4, sizes, positions)
            }
            4 -> {
                val manager = capture0 as nb.uf_2
                val slots = capture1 as q2.e2_2
                val slot = arg1 as Int
                // The branch is chosen by the runtime type of arg2. A value that matches none of
                // the three types, null included, falls through and has no effect.
                if (arg2 is q2.k_2) {
                    (manager.k as s2.b_2).b(arg2)
                } else if (arg2 is q2.x1_2) {
                    // An x1_2 whose a field is an r_2 is ignored. Otherwise q2.u_2.f runs with the
                    // slots and slot index before manager.e receives the item.
                    if (arg2.a !is q2.r_2) {
                        q2.u_2.f(slots, slot, arg2)
                        manager.e(arg2)
                    }
                } else if (arg2 is q2.t1_2) {
                    // As in the branch above, q2.u_2.f runs with slots and slot before the item's
                    // own d() is called.
                    q2.u_2.f(slots, slot, arg2)
                    arg2.d()
                }
                return Unit
            }
            5 -> {
                val list = capture0 as List<*>
                val collection = capture1 as Collection<*>
                val composer = arg1 as androidx.compose.runtime.Composer
                // Forwards the list and the collection to nb.q1_2.b unchanged.
                nb.q1_2.b(list, collection, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val state = capture0 as z2.c_2
                val content = capture1 as y2.b_2
                val composer = arg1 as androidx.compose.runtime.Composer
                nb.r1_2.b(state, content, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val title = capture0 as String
                val model = capture1 as ContentModel
                val composer = arg1 as androidx.compose.runtime.Composer
                // Passes the title string and the ContentModel on to titledSection.
                ComposeUtils.titledSection(title, model, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val itemProvider = capture0 as r1.u_2
                val measurePolicy = capture1 as r1.w_2
                val scope = arg1 as a4.a2_2
                val constraints = arg2 as a5.a_2
                // A new r1.x_2 is built from the item provider and the measure scope on every
                // call. Only the packed value constraints.a is handed to the measure policy, and
                // its result is returned as is.
                return measurePolicy.a(r1.x_2(itemProvider, scope), constraints.a)
            }
            9 -> {
                val viewModel = capture0 as RootViewModel
                val onClick = capture1 as Function0<*>
                val composer = arg1 as androidx.compose.runtime.Composer
                // Forwards the root view model and a no-argument click callback to pointsSummary.
                PointsComponentsKt.pointsSummary(viewModel, onClick, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val viewModel = capture0 as RootViewModel
                val onSelect = capture1 as Function1<*, *>
                val composer = arg1 as androidx.compose.runtime.Composer
                // Uses the same view model type as branch 9, but with a one-argument callback and
                // pointsHistory as the target.
                PointsComponentsKt.pointsHistory(viewModel, onSelect, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val item = capture0 as ShopListItem
                val onClick = capture1 as Function0<*>
                val composer = arg1 as androidx.compose.runtime.Composer
                ShopUiKt.shopItem(item, onClick, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            12 -> {
                // Unlike the other two-capture branches, this one reads capture1 first as the
                // state and capture0 as the content. This is the order the id-12 constructor
                // stores them in.
                val state = capture1 as q2.b1_2
                val content = capture0 as Function2<*, *, *>
                val composer = arg1 as androidx.compose.runtime.Composer
                SortSheetKt.sortSheet(state, content, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val owner = capture0 as androidx.lifecycle.y_2
                val handler = capture1 as Function2<*, *, *>
                val composer = arg1 as androidx.compose.runtime.Composer
                // Forwards the lifecycle owner and the two-argument handler to handleIntents.
                IntentActionsKt.handleIntents(owner, handler, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val consumed = capture0 as Ref.FloatRef
                val scrollState = capture1 as p1.s_2
                val value = arg1 as Float
                // Scrolls by the change since the last call and records what was used.
                val delta = value - consumed.element
                // Worked example: consumed 10 and value 25 give delta 15. If scrollState takes 12
                // of it, consumed becomes 22, so a following value of 30 offers 8, and the 3 left
                // unused earlier is tried again.
                val used = scrollState.b.a(delta)
                consumed.element += used
                return Unit
            }
            15 -> {
                val type = capture0 as CardType
                val actions = capture1 as CardActions
                val composer = arg1 as androidx.compose.runtime.Composer
                // Forwards the card type and its actions to cardItem.
                CardDestinations.cardItem(type, actions, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val viewModel = capture0 as ShopDetailViewModel
                val onSelect = capture1 as Function1<*, *>
                val composer = arg1 as androidx.compose.runtime.Composer
                // Forwards the shop detail view model and the selection callback to shopDetail.
                ScreenViewModels.shopDetail(viewModel, onSelect, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            17 -> {
                // The cast to Int? lets a null amount through to paymentRow, whereas a value of
                // another type fails here.
                val amount = capture0 as Int?
                val method = capture1 as PaymentMethod
                val composer = arg1 as androidx.compose.runtime.Composer
                PaymentRowsKt.paymentRow(amount, method, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            18 -> {
                val data = capture0 as PointShopPaymentData
                val viewModel = capture1 as PointShopPaymentViewModel
                val composer = arg1 as androidx.compose.runtime.Composer
                // Forwards the payment data and its view model to paymentSummary.
                PointShopComposer.paymentSummary(data, viewModel, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            19 -> {
                val onSelect = capture0 as Function1<*, *>
                val onClick = capture1 as Function0<*>
                val composer = arg1 as androidx.compose.runtime.Composer
                // Forwards the one-argument and no-argument callbacks to actionBar, in that order.
                UiComponentsKt.actionBar(onSelect, onClick, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val onClick = capture0 as Function0<*>
                val changed = arg2 as Int
                val topStart = androidx.compose.ui.Alignment.TopStart
                val composer = arg1 as androidx.compose.runtime.Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Builds a nested layout: an outer clickable box contains a column aligned to
                    // the bottom centre. That column holds a menu column with one row per map
                    // entry, followed by a coloured button box with a text label. onClick is
                    // attached both to the outer box here and to the button box below.
                    val boxModifier = ClickableModifiers.clickableContainer(
                        androidx.compose.foundation.layout.d_2.c, onClick, composer, 6
                    )
                    // The outer box uses a TopStart box policy with a false second argument. The
                    // same pair is reused for the button box.
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
                    val boxHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(boxModifier)
                    val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // During initial insertion a new node is created, and on later passes the
                    // existing one is reused. All four setters below act on that current node, so
                    // they must follow this step.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    runtime.ComposeEffects.set(boxPolicy, composer, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    runtime.ComposeEffects.set(boxLocals, composer, setLocals)
                    val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insertion, or when it differs from the value the
                    // composer remembers. An unchanged hash on recomposition therefore skips the
                    // write.
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        runtime.ComposeEffects.set(boxHash, composer, setHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    runtime.ComposeEffects.set(boxMaterialized, composer, setModifier)

                    val bottomArrangement = n1.i.d
                    val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                    val bottomCenter = c3.c_2.d0
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val modifier = androidx.compose.ui.Modifier
                    // The inner column is aligned to bottomCenter within the box scope, fills the
                    // width and is padded by 10 before d_2.s is applied.
                    val aligned = boxScope.a(modifier, bottomCenter)
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val filled = aligned.i0(fillWidth)
                    val padding = 10f
                    val columnModifier = androidx.compose.foundation.layout.d_2.s(
                        androidx.compose.foundation.layout.a_2.m(filled, padding)
                    )
                    // The column measure policy combines bottomArrangement with horizontal
                    // centring and receives the fixed flag 54.
                    val columnPolicy = n1.t_2.a(bottomArrangement, centerHorizontally, composer, 54)
                    val columnHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(columnPolicy, composer, setMeasurePolicy)
                    runtime.ComposeEffects.set(columnLocals, composer, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        runtime.ComposeEffects.set(columnHash, composer, setHash)
                    }
                    runtime.ComposeEffects.set(columnMaterialized, composer, setModifier)

                    // Menu rows are spaced 1 dp apart.
                    val menuArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(1f))
                    // The menu first has d_2.s applied to fillWidth, then is clipped to the
                    // rounded card shape, and only then gets the menu background. The background
                    // therefore follows the rounded outline.
                    val clipped = nb.sf_2.b(androidx.compose.foundation.layout.d_2.s(fillWidth), AppShapes.roundedCard)
                    val menuBackground = AppColors.menuBackground
                    val rectangle = k3.p0_2.a
                    val menuModifier = androidx.compose.foundation.a_2.b(clipped, menuBackground, rectangle)
                    val menuPolicy = n1.t_2.a(menuArrangement, centerHorizontally, composer, 54)
                    val menuHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val menuLocals = composer.currentCompositionLocalMap
                    val menuMaterialized = composer.materialize(menuModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(menuPolicy, composer, setMeasurePolicy)
                    runtime.ComposeEffects.set(menuLocals, composer, setLocals)
                    if (composer.inserting || composer.rememberedValue() != menuHash) {
                        runtime.ComposeEffects.set(menuHash, composer, setHash)
                    }
                    runtime.ComposeEffects.set(menuMaterialized, composer, setModifier)
                    // The fixed-key replace group wraps a number of rows that can vary, so a
                    // change in entry count replaces this group's content as a unit.
                    composer.startReplaceGroup(-853549405)
                    // capture1 is cast only inside this branch. Its keys must be Strings and its
                    // values no-argument functions, and the rows appear in the map's iteration
                    // order.
                    for (entry in (capture1 as Map<*, *>).entries) {
                        UiComponentsKt.menuItem(entry.key as String, entry.value as Function0<*>, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the menu column node opened above. The button box that follows is
                    // therefore a sibling of the menu inside the inner column.
                    composer.endNode()

                    val buttonPadded = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, padding, 0.0f, 0.0f, 13)
                    val buttonFill = androidx.compose.foundation.layout.d_2.a
                    // The button modifier is built in this order: padding, fill width, rounded
                    // clip, primary background, then the clickable wrapper that calls onClick.
                    val buttonModifier = ClickableModifiers.clickableSection(
                        androidx.compose.foundation.a_2.b(
                            nb.sf_2.b(buttonPadded.i0(buttonFill), AppShapes.roundedCard),
                            AppColors.primary,
                            rectangle
                        ),
                        onClick, composer, 6
                    )
                    val buttonPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
                    val buttonHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val buttonLocals = composer.currentCompositionLocalMap
                    val buttonMaterialized = composer.materialize(buttonModifier)
                    val buttonConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(buttonConstructor)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(buttonPolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(buttonLocals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val buttonSetHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != buttonHash) {
                        runtime.ComposeEffects.set(buttonHash, composer, buttonSetHash)
                    }
                    runtime.ComposeEffects.set(buttonMaterialized, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // The button label is resolved from SheetStrings.bottomButtonLabel and drawn
                    // in onPrimary colour with the buttonLabel style, padded by 20.
                    val label = nb.jd_2.f(SheetStrings.bottomButtonLabel(), composer, 0)
                    val labelStyle = AppTypography.buttonLabel
                    val labelColor = AppColors.onPrimary
                    n2.g6_2.d(
                        label, androidx.compose.foundation.layout.a_2.m(buttonFill, 20f), labelColor, 0L, null, 0L, null,
                        y4.k_2(3), 0L, 0, false, 0, 0, labelStyle, composer, 432, 12582912, 130040
                    )
                    // This is the last call in the branch. After it the button box, inner column
                    // and outer box have no other endNode call here.
                    e0.c_2.w(composer, true, true, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val onLeadingClick = capture0 as Function0<*>
                val onTrailingClick = capture1 as Function0<*>
                val changed = arg2 as Int
                val composer = arg1 as androidx.compose.runtime.Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    // Builds a row with two clickable boxes whose label texts are centred
                    // vertically at the start edge. The leading box receives onLeadingClick and
                    // the trailing box receives onTrailingClick.
                    val rowModifier = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.d_2.a, n1.w0_2.Min
                    )
                    // The row measure policy uses Arrangement.Start and vertical centring, with
                    // the fixed flag 48.
                    val rowPolicy = n1.i1_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    runtime.ComposeEffects.set(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    runtime.ComposeEffects.set(rowLocals, composer, setLocals)
                    val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        runtime.ComposeEffects.set(rowHash, composer, setHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    runtime.ComposeEffects.set(rowMaterialized, composer, setModifier)

                    // The weights 1.1 and 2.0 split the row's width in the ratio 1.1 : 2.0. For
                    // example, 310 px gives the leading box 110 px and the trailing box 200 px.
                    val leadingWeight = 1.1f
                    // The weight is a positive constant, so this message branch is not reached,
                    // and the Float.MAX_VALUE clamp below leaves 1.1 unchanged.
                    if (!(1.1f > 0.0)) {
                        o1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The second argument, true, makes the box fill its weighted share of the
                    // width instead of shrinking to its content.
                    val leadingModifier = ClickableModifiers.clickableSection(
                        LayoutWeightElement(if (1.1f > Float.MAX_VALUE) Float.MAX_VALUE else leadingWeight, true),
                        onLeadingClick, composer, 0
                    )
                    val topStart = androidx.compose.ui.Alignment.TopStart
                    val leadingPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
                    val leadingHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val leadingLocals = composer.currentCompositionLocalMap
                    val leadingMaterialized = composer.materialize(leadingModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(leadingPolicy, composer, setMeasurePolicy)
                    runtime.ComposeEffects.set(leadingLocals, composer, setLocals)
                    if (composer.inserting || composer.rememberedValue() != leadingHash) {
                        runtime.ComposeEffects.set(leadingHash, composer, setHash)
                    }
                    runtime.ComposeEffects.set(leadingMaterialized, composer, setModifier)
                    // The label is resolved from RowStrings.leadingLabel, whose value must be a
                    // StringResource or the cast fails.
                    val leadingLabel = nb.jd_2.f(RowStrings.leadingLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                    val leadingStyle = AppTypography.cellLabel
                    val leadingColor = AppColors.textPrimary
                    val centerStart = androidx.compose.ui.Alignment.CenterStart
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val modifier = androidx.compose.ui.Modifier
                    val leadingAligned = boxScope.a(modifier, centerStart)
                    val vertical = 12f
                    val horizontal = 16f
                    // The text sits at the box's CenterStart, with 16 horizontal and 12 vertical
                    // padding.
                    n2.g6_2.d(
                        leadingLabel, androidx.compose.foundation.layout.a_2.n(leadingAligned, horizontal, vertical),
                        leadingColor, 0L, null, 0L, null, y4.k_2(3), 0L, 0, false, 0, 0, leadingStyle, composer,
                        384, 12582912, 130040
                    )
                    // Closes the leading box so that the trailing box becomes its sibling in the
                    // row.
                    composer.endNode()

                    val trailingWeight = 2.0f
                    if (!(2.0f > 0.0)) {
                        o1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The trailing box has its background, secondarySurface, applied after the
                    // weight and d_2.b, with the clickable wrapper outermost.
                    val trailingModifier = ClickableModifiers.clickableSection(
                        androidx.compose.foundation.a_2.b(
                            LayoutWeightElement(if (2.0f > Float.MAX_VALUE) Float.MAX_VALUE else trailingWeight, true)
                                .i0(androidx.compose.foundation.layout.d_2.b),
                            AppColors.secondarySurface,
                            k3.p0_2.a
                        ),
                        onTrailingClick, composer, 0
                    )
                    val trailingPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
                    val trailingHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val trailingLocals = composer.currentCompositionLocalMap
                    val trailingMaterialized = composer.materialize(trailingModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(trailingPolicy, composer, setMeasurePolicy)
                    runtime.ComposeEffects.set(trailingLocals, composer, setLocals)
                    if (composer.inserting || composer.rememberedValue() != trailingHash) {
                        runtime.ComposeEffects.set(trailingHash, composer, setHash)
                    }
                    runtime.ComposeEffects.set(trailingMaterialized, composer, setModifier)
                    // The trailing label comes from ButtonStrings.trailingLabel and uses the
                    // primary colour with the cellAction style.
                    val trailingLabel = nb.jd_2.f(ButtonStrings.trailingLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                    val trailingStyle = AppTypography.cellAction
                    val trailingColor = AppColors.primary
                    n2.g6_2.d(
                        trailingLabel,
                        androidx.compose.foundation.layout.a_2.n(boxScope.a(modifier, centerStart), horizontal, vertical),
                        trailingColor, 0L, null, 0L, null, y4.k_2(3), 0L, 0, false, 0, 0, trailingStyle, composer,
                        384, 12582912, 130040
                    )
                    // Closes the trailing box.
                    composer.endNode()
                    // Closes the row. This balances the three nodes started in this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val slot = capture0 as SheetSlot
                val host = capture1 as SheetHost
                val changed = arg2 as Int
                val composer = arg1 as androidx.compose.runtime.Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The slot's content is invoked further down with a remembered callback rather
                    // than a new one each pass.
                    val content = slot.content
                    // `or` evaluates both h calls every time, where `||` would skip
                    // composer.changedInstance(slot) once host reports a change.
                    val invalid = composer.changedInstance(host) or composer.changedInstance(slot)
                    var onAction = composer.rememberedValue()
                    // A new ActionDispatcher is made only when host or slot changed or the stored
                    // value is androidx.compose.runtime.Composer.Empty. Otherwise the one stored by m0 on an earlier pass is
                    // reused, so content keeps getting the same callback instance.
                    if (invalid || onAction === androidx.compose.runtime.Composer.Empty) {
                        // The dispatcher is built with the fixed id 18 and the current host and
                        // slot. It is stored at once, so later passes with unchanged host and slot
                        // can read it back.
                        onAction = ActionDispatcher(18, host, slot)
                        composer.updateRememberedValue(onAction)
                    }
                    // The remembered value is cast to Function0, and the content receives it
                    // together with a changed value of 0.
                    content.invoke(onAction as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val item = capture0 as EventListItem
                val onClick = capture1 as Function0<*>
                val composer = arg1 as androidx.compose.runtime.Composer
                // Forwards the event list item and its click callback to eventItem.
                PrefixSelectShopScreenKt.eventItem(item, onClick, composer, runtime.ComposeEffects.updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val title = capture0 as String
                val content = capture1 as y2.b_2
                val composer = arg1 as androidx.compose.runtime.Composer
                // Passes the title and the content lambda on to eventSection.
                EventScreenKt.eventSection(title, content, composer, runtime.ComposeEffects.updateChangedFlags(49))
                return Unit
            }
            25 -> {
                val type = capture0 as EventType
                val data = capture1 as EventDetailData
                val changed = arg2 as Int
                val composer = arg1 as androidx.compose.runtime.Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title: String
                    // CHECK_IN uses a fixed title. Any other type formats agencyTitle with
                    // data.agencyName, so data is read only on that path.
                    if (type == EventType.CHECK_IN) {
                        // The two branches use separate replace groups with distinct keys. A
                        // change of type therefore replaces the title group and does not reuse
                        // slot content from the other path.
                        composer.startReplaceGroup(714972064)
                        title = nb.jd_2.f(EventStrings.checkInTitle.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(714976334)
                        title = nb.jd_2.g(
                            EventStrings.agencyTitle.value as org.jetbrains.compose.resources.StringResource, arrayOf<Any?>(data.agencyName), composer
                        )
                        composer.endReplaceGroup()
                    }
                    val titleColor = AppColors.textPrimary
                    val titleStyle = AppTypography.eventTitle
                    val letterSpacing = i0.d_2.c(0.4)
                    // The title fills the width, with letterSpacing and the eventTitle style.
                    n2.g6_2.d(
                        title, androidx.compose.foundation.layout.d_2.a, titleColor, 0L, null, letterSpacing, null, null,
                        0L, 0, false, 0, 0, titleStyle, composer, 100663728, 12582912, 130808
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val scope = capture0 as w1.p_2
                val content = capture1 as y2.b_2
                val composer = arg1 as androidx.compose.runtime.Composer
                // The content lambda is composed through the captured w1.p_2 scope.
                scope.a(content, composer, runtime.ComposeEffects.updateChangedFlags(7))
                return Unit
            }
            27 -> {
                val state = capture0 as k2.e1_2
                val content = capture1 as y2.b_2
                val composer = arg1 as androidx.compose.runtime.Composer
                // The captured state and the content are handed to w1.v0_2.d.
                w1.v0_2.d(state, content, composer, runtime.ComposeEffects.updateChangedFlags(49))
                return Unit
            }
            28 -> {
                val interactionSource = capture0 as l1.k_2
                val colors = capture1 as n2.a6_2
                val changed = arg2 as Int
                val composer = arg1 as androidx.compose.runtime.Composer
                // The body runs only when shouldExecute agrees. Otherwise the group is skipped as
                // in the other inline branches.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val thickness = 2f
                    // The captured interaction source and colours are passed to n2.f4.a.a together
                    // with the input shape, true and false flags, and the thickness 2 in two
                    // positions.
                    n2.f4.a.a(
                        true, false, interactionSource, null, colors, AppShapes.inputShape, thickness, thickness,
                        composer, 115016118, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any id not matched above, including negative values, ends here and composes
                // content through the captured ScaffoldScope.
                val scope = capture0 as ScaffoldScope
                val content = capture1 as y2.b_2
                val composer = arg1 as androidx.compose.runtime.Composer
                scope.Content(content, composer, runtime.ComposeEffects.updateChangedFlags(7))
                return Unit
            }
        }
    }
}
