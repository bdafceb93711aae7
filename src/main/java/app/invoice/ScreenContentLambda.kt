package app.invoice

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
 * One two-argument function whose body is picked by id, with capture0 and capture1 holding the two
 * values that body closes over. Each id fixes the types of both captures and of arg1 and arg2. A
 * capture stored under the wrong id therefore fails with ClassCastException only when invoke runs,
 * not at construction.
 */
class ScreenContentLambda(
    val id: Int,
    val capture0: Any?,
    val capture1: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The argument order differs from the primary constructor: the two captures come first, then a
     * flag that is dropped, then the id.
     */
    constructor(capture0: Any?, capture1: Any?, ignored: Int, id: Int) :
        this(id, capture0, capture1)

    /**
     * This is fixed to id 12, which reads capture0 as the Function2 content and capture1 as the
     * q2.b1_2 state. So onScan is stored first and sectionTitle second, despite the parameter
     * order.
     */
    constructor(sectionTitle: q2.b1_2, onScan: Function2<*, *, *>, ignored: Int) :
        this(12, onScan, sectionTitle)

    /**
     * Ids 3 and 8 return a measure result and every other id returns Unit. What arg1 and arg2
     * carry depends on the id. arg1 is a composer, a density, a slot index or a scroll position;
     * arg2 is changed flags, constraints or a slot value, or is ignored.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (id) {
            0 -> {
                val host = capture0 as ItemHost
                val state = capture1 as q2.b1_2
                val composer = arg1 as q2.p_2
                CardScannerKt.CardScanner(host, state, composer, q2.c_2.E(49))
                return Unit
            }
            1 -> {
                val item = capture0 as MailAttachmentItem
                val onClick = capture1 as Function1<*, *>
                val composer = arg1 as q2.p_2
                MailDetailViewKt.renderAttachmentPreview(item, onClick, composer, q2.c_2.E(1))
                return Unit
            }
            2 -> {
                val data = capture0 as MailData
                val onClick = capture1 as Function1<*, *>
                val changed = arg2 as Int
                val composer = arg1 as q2.t_2
                // The body runs only when composer.R accepts bit 0 of changed together with
                // whether the low two bits differ from 2; otherwise U is called instead. Ids 20,
                // 21, 22, 25 and 28 use the same check.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    MailDetailViewKt.renderAttachmentList(false, data.attachments, onClick, composer, 6)
                } else {
                    composer.U()
                }
                return Unit
            }
            3 -> {
                val cells = capture0 as q1.a_2
                val arrangement = capture1 as n1.f_2
                val density = arg1 as a5.c_2
                val constraints = arg2 as a5.a_2
                // A width of Int.MAX_VALUE means the parent left the width unbounded, which cannot
                // be split into columns, so it is reported before the arithmetic below.
                if (a5.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    m1.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = a5.a_2.h(constraints.a)
                val spacing = density.x0(arrangement.a())
                val count = cells.a
                // Splits the width into equal columns, the first ones taking the remainder.
                val available = width - (count - 1) * spacing
                // Example: width 100, three columns and spacing 4 give available 92, base 30 and
                // remainder 2. The sizes are then 31, 31, 30, which add back up to 92.
                val baseSize = available / count
                val remainder = available % count
                val sizeList = ArrayList<Int>(count)
                for (index in 0 until count) {
                    sizeList.add((if (index < remainder) 1 else 0) + baseSize)
                }
                val sizes = hh.p_2.u0(sizeList)
                // arrangement.b fills positions in place, laid out left to right.
                val positions = IntArray(sizes.size)
                arrangement.b(density, width, sizes, a5.m_2.Ltr, positions)
                return p9.b_2(4, sizes, positions)
            }
            4 -> {
                val manager = capture0 as nb.uf_2
                val slots = capture1 as q2.e2_2
                val slot = arg1 as Int
                // Only the three value kinds below are handled and any other arg2 is ignored. An
                // x1_2 whose a is an r_2 is neither stored in slots nor passed to manager.e.
                if (arg2 is q2.k_2) {
                    (manager.k as s2.b_2).b(arg2)
                } else if (arg2 is q2.x1_2) {
                    if (arg2.a !is q2.r_2) {
                        q2.u_2.f(slots, slot, arg2)
                        manager.e(arg2)
                    }
                } else if (arg2 is q2.t1_2) {
                    q2.u_2.f(slots, slot, arg2)
                    arg2.d()
                }
                return Unit
            }
            5 -> {
                val list = capture0 as List<*>
                val collection = capture1 as Collection<*>
                val composer = arg1 as q2.p_2
                nb.q1_2.b(list, collection, composer, q2.c_2.E(1))
                return Unit
            }
            6 -> {
                val state = capture0 as z2.c_2
                val content = capture1 as y2.b_2
                val composer = arg1 as q2.p_2
                nb.r1_2.b(state, content, composer, q2.c_2.E(1))
                return Unit
            }
            7 -> {
                val title = capture0 as String
                val model = capture1 as ContentModel
                val composer = arg1 as q2.p_2
                ComposeUtils.titledSection(title, model, composer, q2.c_2.E(1))
                return Unit
            }
            8 -> {
                val itemProvider = capture0 as r1.u_2
                val measurePolicy = capture1 as r1.w_2
                val scope = arg1 as a4.a2_2
                val constraints = arg2 as a5.a_2
                return measurePolicy.a(r1.x_2(itemProvider, scope), constraints.a)
            }
            9 -> {
                val viewModel = capture0 as RootViewModel
                val onClick = capture1 as Function0<*>
                val composer = arg1 as q2.p_2
                PointsComponentsKt.pointsSummary(viewModel, onClick, composer, q2.c_2.E(1))
                return Unit
            }
            10 -> {
                val viewModel = capture0 as RootViewModel
                val onSelect = capture1 as Function1<*, *>
                val composer = arg1 as q2.p_2
                PointsComponentsKt.pointsHistory(viewModel, onSelect, composer, q2.c_2.E(1))
                return Unit
            }
            11 -> {
                val item = capture0 as ShopListItem
                val onClick = capture1 as Function0<*>
                val composer = arg1 as q2.p_2
                ShopUiKt.shopItem(item, onClick, composer, q2.c_2.E(1))
                return Unit
            }
            12 -> {
                val state = capture1 as q2.b1_2
                val content = capture0 as Function2<*, *, *>
                val composer = arg1 as q2.p_2
                SortSheetKt.sortSheet(state, content, composer, q2.c_2.E(1))
                return Unit
            }
            13 -> {
                val owner = capture0 as androidx.lifecycle.y_2
                val handler = capture1 as Function2<*, *, *>
                val composer = arg1 as q2.p_2
                IntentActionsKt.handleIntents(owner, handler, composer, q2.c_2.E(1))
                return Unit
            }
            14 -> {
                val consumed = capture0 as Ref.FloatRef
                val scrollState = capture1 as p1.s_2
                val value = arg1 as Float
                // Scrolls by the change since the last call and records what was used.
                val delta = value - consumed.element
                // Example: with consumed at 10 and value at 25, delta is 15. If the scroll uses
                // only 12, consumed becomes 22, so the next call at 25 asks again for the leftover
                // 3.
                val used = scrollState.b.a(delta)
                consumed.element += used
                return Unit
            }
            15 -> {
                val type = capture0 as CardType
                val actions = capture1 as CardActions
                val composer = arg1 as q2.p_2
                CardDestinations.cardItem(type, actions, composer, q2.c_2.E(1))
                return Unit
            }
            16 -> {
                val viewModel = capture0 as ShopDetailViewModel
                val onSelect = capture1 as Function1<*, *>
                val composer = arg1 as q2.p_2
                ScreenViewModels.shopDetail(viewModel, onSelect, composer, q2.c_2.E(1))
                return Unit
            }
            17 -> {
                // amount may be null and is passed through unchanged.
                val amount = capture0 as Int?
                val method = capture1 as PaymentMethod
                val composer = arg1 as q2.p_2
                PaymentRowsKt.paymentRow(amount, method, composer, q2.c_2.E(1))
                return Unit
            }
            18 -> {
                val data = capture0 as PointShopPaymentData
                val viewModel = capture1 as PointShopPaymentViewModel
                val composer = arg1 as q2.p_2
                PointShopComposer.paymentSummary(data, viewModel, composer, q2.c_2.E(1))
                return Unit
            }
            19 -> {
                val onSelect = capture0 as Function1<*, *>
                val onClick = capture1 as Function0<*>
                val composer = arg1 as q2.p_2
                UiComponentsKt.actionBar(onSelect, onClick, composer, q2.c_2.E(1))
                return Unit
            }
            20 -> {
                val onClick = capture0 as Function0<*>
                val changed = arg2 as Int
                val topStart = c3.c_2.c
                val composer = arg1 as q2.t_2
                // This builds an outer clickable box holding a column aligned to the bottom
                // center, which contains the menu column and then the button. onClick is attached
                // to both the outer box and the button.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val boxModifier = ClickableModifiers.clickableContainer(
                        androidx.compose.foundation.layout.d_2.c, onClick, composer, 6
                    )
                    val boxPolicy = n1.n_2.d(topStart, false)
                    val boxHash = java.lang.Long.hashCode(composer.T)
                    val boxLocals = composer.l()
                    val boxMaterialized = c3.a_2.c(boxModifier, composer)
                    val nodeConstructor = c4.i.b
                    // Every node below follows this sequence: f0, then k with the node constructor
                    // when S is set or p0 otherwise, then policy, locals, hash and modifier. The
                    // hash is written only when S is set or the stored value differs from it.
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = c4.i.f
                    q2.c_2.A(boxPolicy, composer, setMeasurePolicy)
                    val setLocals = c4.i.e
                    q2.c_2.A(boxLocals, composer, setLocals)
                    val setHash = c4.i.g
                    if (composer.S || composer.O() != boxHash) {
                        aa.q_2.s(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = c4.i.d
                    q2.c_2.A(boxMaterialized, composer, setModifier)

                    val bottomArrangement = n1.i.d
                    val centerHorizontally = c3.c_2.j0
                    val bottomCenter = c3.c_2.d0
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val modifier = c3.o_2.c
                    val aligned = boxScope.a(modifier, bottomCenter)
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val filled = aligned.i0(fillWidth)
                    // The same 10 is used as the column padding and again in the button padding
                    // call below.
                    val padding = 10f
                    val columnModifier = androidx.compose.foundation.layout.d_2.s(
                        androidx.compose.foundation.layout.a_2.m(filled, padding)
                    )
                    val columnPolicy = n1.t_2.a(bottomArrangement, centerHorizontally, composer, 54)
                    val columnHash = java.lang.Long.hashCode(composer.T)
                    val columnLocals = composer.l()
                    val columnMaterialized = c3.a_2.c(columnModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    q2.c_2.A(columnPolicy, composer, setMeasurePolicy)
                    q2.c_2.A(columnLocals, composer, setLocals)
                    if (composer.S || composer.O() != columnHash) {
                        aa.q_2.s(columnHash, composer, columnHash, setHash)
                    }
                    q2.c_2.A(columnMaterialized, composer, setModifier)

                    val menuArrangement = n1.i.i(1f)
                    val clipped = nb.sf_2.b(androidx.compose.foundation.layout.d_2.s(fillWidth), AppShapes.roundedCard)
                    val menuBackground = AppColors.menuBackground
                    val rectangle = k3.p0_2.a
                    val menuModifier = androidx.compose.foundation.a_2.b(clipped, menuBackground, rectangle)
                    val menuPolicy = n1.t_2.a(menuArrangement, centerHorizontally, composer, 54)
                    val menuHash = java.lang.Long.hashCode(composer.T)
                    val menuLocals = composer.l()
                    val menuMaterialized = c3.a_2.c(menuModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    q2.c_2.A(menuPolicy, composer, setMeasurePolicy)
                    q2.c_2.A(menuLocals, composer, setLocals)
                    if (composer.S || composer.O() != menuHash) {
                        aa.q_2.s(menuHash, composer, menuHash, setHash)
                    }
                    q2.c_2.A(menuMaterialized, composer, setModifier)
                    // There is one menuItem per map entry, in the map's iteration order, and keys
                    // must be Strings and values Function0. An empty map leaves the menu column
                    // empty. The loop sits inside the group opened here and closed by p(false).
                    composer.b0(-853549405)
                    for (entry in (capture1 as Map<*, *>).entries) {
                        UiComponentsKt.menuItem(entry.key as String, entry.value as Function0<*>, composer, 0)
                    }
                    composer.p(false)
                    // p(true) ends the menu column node, while the column and box around it stay
                    // open.
                    composer.p(true)

                    val buttonPadded = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, padding, 0.0f, 0.0f, 13)
                    val buttonFill = androidx.compose.foundation.layout.d_2.a
                    val buttonModifier = ClickableModifiers.clickableSection(
                        androidx.compose.foundation.a_2.b(
                            nb.sf_2.b(buttonPadded.i0(buttonFill), AppShapes.roundedCard),
                            AppColors.primary,
                            rectangle
                        ),
                        onClick, composer, 6
                    )
                    val buttonPolicy = n1.n_2.d(topStart, false)
                    val buttonHash = java.lang.Long.hashCode(composer.T)
                    val buttonLocals = composer.l()
                    val buttonMaterialized = c3.a_2.c(buttonModifier, composer)
                    val buttonConstructor = c4.i.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(buttonConstructor)
                    } else {
                        composer.p0()
                    }
                    q2.c_2.A(buttonPolicy, composer, c4.i.f)
                    q2.c_2.A(buttonLocals, composer, c4.i.e)
                    val buttonSetHash = c4.i.g
                    if (composer.S || composer.O() != buttonHash) {
                        aa.q_2.s(buttonHash, composer, buttonHash, buttonSetHash)
                    }
                    q2.c_2.A(buttonMaterialized, composer, c4.i.d)
                    val label = nb.jd_2.f(SheetStrings.bottomButtonLabel(), composer, 0)
                    val labelStyle = AppTypography.buttonLabel
                    val labelColor = AppColors.onPrimary
                    n2.g6_2.d(
                        label, androidx.compose.foundation.layout.a_2.m(buttonFill, 20f), labelColor, 0L, null, 0L, null,
                        y4.k_2(3), 0L, 0, false, 0, 0, labelStyle, composer, 432, 12582912, 130040
                    )
                    // The three true flags line up with the three nodes still open here: the
                    // button, the column and the outer box.
                    e0.c_2.w(composer, true, true, true)
                } else {
                    composer.U()
                }
                return Unit
            }
            21 -> {
                val onLeadingClick = capture0 as Function0<*>
                val onTrailingClick = capture1 as Function0<*>
                val changed = arg2 as Int
                val composer = arg1 as q2.t_2
                // This builds two clickable cells side by side in one row whose height follows the
                // Min intrinsic size.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val centerVertically = c3.c_2.g0
                    val rowModifier = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.d_2.a, n1.w0_2.Min
                    )
                    val rowPolicy = n1.i1_2.a(n1.i.a, centerVertically, composer, 48)
                    val rowHash = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.l()
                    val rowMaterialized = c3.a_2.c(rowModifier, composer)
                    val nodeConstructor = c4.i.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = c4.i.f
                    q2.c_2.A(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = c4.i.e
                    q2.c_2.A(rowLocals, composer, setLocals)
                    val setHash = c4.i.g
                    if (composer.S || composer.O() != rowHash) {
                        aa.q_2.s(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = c4.i.d
                    q2.c_2.A(rowMaterialized, composer, setModifier)

                    // Weights 1.1 and 2.0 split the row's width about 35% to 65% (1.1 / 3.1 and
                    // 2.0 / 3.1).
                    val leadingWeight = 1.1f
                    // A weight must be above zero, and anything above Float.MAX_VALUE is capped
                    // there. Both rules are checked again for the trailing weight.
                    if (!(1.1f > 0.0)) {
                        o1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val leadingModifier = ClickableModifiers.clickableSection(
                        LayoutWeightElement(if (1.1f > Float.MAX_VALUE) Float.MAX_VALUE else leadingWeight, true),
                        onLeadingClick, composer, 0
                    )
                    val topStart = c3.c_2.c
                    val leadingPolicy = n1.n_2.d(topStart, false)
                    val leadingHash = java.lang.Long.hashCode(composer.T)
                    val leadingLocals = composer.l()
                    val leadingMaterialized = c3.a_2.c(leadingModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    q2.c_2.A(leadingPolicy, composer, setMeasurePolicy)
                    q2.c_2.A(leadingLocals, composer, setLocals)
                    if (composer.S || composer.O() != leadingHash) {
                        aa.q_2.s(leadingHash, composer, leadingHash, setHash)
                    }
                    q2.c_2.A(leadingMaterialized, composer, setModifier)
                    val leadingLabel = nb.jd_2.f(RowStrings.leadingLabel.value as fk.c0_2, composer, 0)
                    val leadingStyle = AppTypography.cellLabel
                    val leadingColor = AppColors.textPrimary
                    val centerStart = c3.c_2.a0
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val modifier = c3.o_2.c
                    val leadingAligned = boxScope.a(modifier, centerStart)
                    // Both labels use 16 horizontal and 12 vertical padding inside their cells.
                    val vertical = 12f
                    val horizontal = 16f
                    n2.g6_2.d(
                        leadingLabel, androidx.compose.foundation.layout.a_2.n(leadingAligned, horizontal, vertical),
                        leadingColor, 0L, null, 0L, null, y4.k_2(3), 0L, 0, false, 0, 0, leadingStyle, composer,
                        384, 12582912, 130040
                    )
                    // This closes the leading cell before the trailing one opens; the trailing
                    // cell and then the row are closed at the end.
                    composer.p(true)

                    val trailingWeight = 2.0f
                    if (!(2.0f > 0.0)) {
                        o1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val trailingModifier = ClickableModifiers.clickableSection(
                        androidx.compose.foundation.a_2.b(
                            LayoutWeightElement(if (2.0f > Float.MAX_VALUE) Float.MAX_VALUE else trailingWeight, true)
                                .i0(androidx.compose.foundation.layout.d_2.b),
                            AppColors.secondarySurface,
                            k3.p0_2.a
                        ),
                        onTrailingClick, composer, 0
                    )
                    val trailingPolicy = n1.n_2.d(topStart, false)
                    val trailingHash = java.lang.Long.hashCode(composer.T)
                    val trailingLocals = composer.l()
                    val trailingMaterialized = c3.a_2.c(trailingModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    q2.c_2.A(trailingPolicy, composer, setMeasurePolicy)
                    q2.c_2.A(trailingLocals, composer, setLocals)
                    if (composer.S || composer.O() != trailingHash) {
                        aa.q_2.s(trailingHash, composer, trailingHash, setHash)
                    }
                    q2.c_2.A(trailingMaterialized, composer, setModifier)
                    val trailingLabel = nb.jd_2.f(ButtonStrings.trailingLabel.value as fk.c0_2, composer, 0)
                    val trailingStyle = AppTypography.cellAction
                    val trailingColor = AppColors.primary
                    n2.g6_2.d(
                        trailingLabel,
                        androidx.compose.foundation.layout.a_2.n(boxScope.a(modifier, centerStart), horizontal, vertical),
                        trailingColor, 0L, null, 0L, null, y4.k_2(3), 0L, 0, false, 0, 0, trailingStyle, composer,
                        384, 12582912, 130040
                    )
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            22 -> {
                val slot = capture0 as SheetSlot
                val host = capture1 as SheetHost
                val changed = arg2 as Int
                val composer = arg1 as q2.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val content = slot.content
                    // `or` evaluates both h calls every time, where `||` would skip
                    // composer.h(slot) once host reports a change.
                    val invalid = composer.h(host) or composer.h(slot)
                    var onAction = composer.O()
                    // A new ActionDispatcher is made only when host or slot changed or the stored
                    // value is q2.o_2.a. Otherwise the one stored by m0 on an earlier pass is
                    // reused, so content keeps getting the same callback instance.
                    if (invalid || onAction === q2.o_2.a) {
                        onAction = ActionDispatcher(18, host, slot)
                        composer.m0(onAction)
                    }
                    content.invoke(onAction as Function0<*>, composer, 0)
                } else {
                    composer.U()
                }
                return Unit
            }
            23 -> {
                val item = capture0 as EventListItem
                val onClick = capture1 as Function0<*>
                val composer = arg1 as q2.p_2
                PrefixSelectShopScreenKt.eventItem(item, onClick, composer, q2.c_2.E(1))
                return Unit
            }
            24 -> {
                val title = capture0 as String
                val content = capture1 as y2.b_2
                val composer = arg1 as q2.p_2
                EventScreenKt.eventSection(title, content, composer, q2.c_2.E(49))
                return Unit
            }
            25 -> {
                val type = capture0 as EventType
                val data = capture1 as EventDetailData
                val changed = arg2 as Int
                val composer = arg1 as q2.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val title: String
                    // Check-in events use a fixed title, and any other type formats the agency
                    // title with data.agencyName. Each branch is wrapped in its own b0 key and
                    // closed with p(false).
                    if (type == EventType.CHECK_IN) {
                        composer.b0(714972064)
                        title = nb.jd_2.f(EventStrings.checkInTitle.value as fk.c0_2, composer, 0)
                        composer.p(false)
                    } else {
                        composer.b0(714976334)
                        title = nb.jd_2.g(
                            EventStrings.agencyTitle.value as fk.c0_2, arrayOf<Any?>(data.agencyName), composer
                        )
                        composer.p(false)
                    }
                    val titleColor = AppColors.textPrimary
                    val titleStyle = AppTypography.eventTitle
                    val letterSpacing = i0.d_2.c(0.4)
                    n2.g6_2.d(
                        title, androidx.compose.foundation.layout.d_2.a, titleColor, 0L, null, letterSpacing, null, null,
                        0L, 0, false, 0, 0, titleStyle, composer, 100663728, 12582912, 130808
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            26 -> {
                val scope = capture0 as w1.p_2
                val content = capture1 as y2.b_2
                val composer = arg1 as q2.p_2
                scope.a(content, composer, q2.c_2.E(7))
                return Unit
            }
            27 -> {
                val state = capture0 as k2.e1_2
                val content = capture1 as y2.b_2
                val composer = arg1 as q2.p_2
                w1.v0_2.d(state, content, composer, q2.c_2.E(49))
                return Unit
            }
            28 -> {
                val interactionSource = capture0 as l1.k_2
                val colors = capture1 as n2.a6_2
                val changed = arg2 as Int
                val composer = arg1 as q2.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val thickness = 2f
                    n2.f4.a.a(
                        true, false, interactionSource, null, colors, AppShapes.inputShape, thickness, thickness,
                        composer, 115016118, 8
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            else -> {
                val scope = capture0 as ScaffoldScope
                val content = capture1 as y2.b_2
                val composer = arg1 as q2.p_2
                scope.Content(content, composer, q2.c_2.E(7))
                return Unit
            }
        }
    }
}
