/*
 * Holds one three-argument function object whose type code picks a branch in invoke: screen bodies
 * that take a column, flow-row or lazy-item scope plus the host and an Int, decorations that take
 * and return a Decoration, two text-field selection handlers, a measure step, a route-argument
 * step and two release callbacks. Each branch casts captured to the one type it needs, so every
 * construction must pair the value with a matching type code, or the first call fails with
 * ClassCastException. Branches 12, 17, 18 and 23 to 28 delegate to private helpers, and any code
 * outside 0 to 28 draws an error dialog. Most composable branches follow one pattern: a render
 * gate computed from the Int, remembered slots compared by identity with EmptySlot.marker, and
 * nodes opened with startNode and closed with endGroup(true).
 */
package app.compose.screens

import actions.SettingsListContent
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import anim.Animations
import anim.Curves
import anim.LoopingTransition
import anim.LoopingValue
import anim.RepeatSpec
import anim.RepeatStyle
import anim.Specs
import applier.NodeKeys
import callbacks.ToggleAction
import checks.Requirements
import confirm.ConfirmAction
import confirm.DismissAction
import coroutine.TaskScope
import detail.DetailClick
import detail.DetailModel
import dialogs.FilterDialogs
import dialogs.FilterModel
import drag.DragDelta
import drawing.SharedLambda
import editing.FieldNode
import editing.LegacyFieldNode
import effects.DisposeLambda
import entries.EntryClick
import entries.EntryModel
import errors.Dialogs
import errors.ErrorShown
import errors.ErrorState
import failures.NoBranchMatched
import fieldstate.FieldSizing
import fieldstate.HandleState
import forms.FormClick
import forms.FormModel
import gallery.GalleryModel
import gallery.GalleryViews
import graphics.OutlineShape
import graphics.Shapes
import graphics.Tint
import handles.EditMode
import input.FieldValue
import invoicelist.InvoiceListModel
import contact.TabPageContent
import lambdas.ComposableLambdas
import layouts.BoxPolicies
import layouts.ColumnContentScope
import layouts.ColumnPolicies
import layouts.FlowRowContentScope
import layouts.RowPolicies
import layouts.Spacers
import layouts.Spacing
import lists.ItemLists
import mailview.MailClick
import mailview.MailModel
import material.DatePickerModel
import material.DatePickers
import material.Dividers
import material.Labels
import measure.ImageScaling
import measure.MeasurableItem
import measure.MeasuringScope
import modes.Mode
import modes.ModeClick
import modes.ModeModel
import modes.ModeViews
import modes.ModeWhenMappings
import modifiers.Clicks
import modifiers.InfoRows
import navigation.ArgType
import navigation.QueryArgType
import node.NodeOps
import noticeview.NoticeModel
import noticeview.NoticeViews
import pager.PagerStates
import pagerview.PagerModel
import app.ui.content.ListSizeProvider
import placement.PlaceLambda
import recordactions.RecordClick
import records.RecordModel
import res.ImageResource
import res.Images
import res.TextResource
import resources.CommonStrings
import resources.ErrorImages
import resources.InvoiceStrings
import resources.MemberImages
import resources.MemberStrings
import resources.PointStrings
import resources.SettingStrings
import resources.WalletStrings
import routes.ArgPlacement
import runtime.ComposeCalls
import runtime.ComposeHost
import runtime.ComposeHostImpl
import runtime.EmptySlot
import runtime.MutableValue
import scrolling.Axis
import scrolling.DragState
import app.serial.Serializer
import session.SessionModel
import settings.SettingsModel
import strutil.Wrapping
import sync.LockImpl
import sync.LockOwner
import sync.PermitPool
import tabclick.TabSelectLambda
import tabrow.IndicatorOffset
import tabrow.TabRows
import text.RangeInfo
import text.Ranges
import textstyle.TextAlignment
import theme.Corners
import theme.Fonts
import theme.Palette
import tw.gov.dordador.imc.newtaipay.model.EventDetailData
import tw.gov.dordador.imc.newtaipay.model.InvoiceData
import tw.gov.dordador.imc.newtaipay.model.MailTypeItem
import tw.gov.dordador.imc.newtaipay.model.MemberCardItem
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.WalletRecordData
import tw.gov.dordador.imc.newtaipay.model.WalletTransactionStatus
import ui.Decoration
import ui.DecorationRoot
import ui.Decorations
import ui.Placement
import units.Distance
import units.SizeBounds
import util.Codes
import util.DatePatterns
import util.Numbers
import util.Placeholder
import util.TextFormats
import walletrecord.WalletRecordModel
import widgets.Bounds
import widgets.CheckRows
import widgets.Clipping
import widgets.Headers
import widgets.Lists
import widgets.Pagers
import widgets.Pictures
import widgets.Scrolling
import widgets.Texts

/**
 * Shared three-argument lambda; [type] selects which screen part or callback runs
 * with the [captured] value.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent(
    @JvmField val captured: Any?,
    @JvmField val type: Int,
) : (Any?, Any?, Any?) -> Any? {

    // Lock release callback; the owner argument is not kept.
    constructor(lock: LockImpl, owner: LockOwner) : this(lock, 19)

    /**
     * Type 12 draws the wallet record screen. It always shows a header. When model.record holds a
     * WalletRecordData, it adds a vertically scrolled column with optional detail rows, then a
     * comment heading and the comment body. b must be a ComposeHostImpl and c the Int that drives
     * the render gate.
     */
    private fun renderWalletRecord(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any? {
        val model = captured as WalletRecordModel
        val v = a as ColumnContentScope
        val p = b as ComposeHost
        val intValue = c as Int
        // z is false only when bit 4 of c is set and bit 0 is clear. For example, c = 16 gives 16
        // and z is false, c = 17 gives 17 and z is true, and c = 0 gives 0 and z is true.
        // shouldRender gets bit 0 and z and decides whether to emit or to skip.
        val z = (intValue and 0x11) != 16
        // The ComposeHost is cast to ComposeHostImpl, so any other host implementation fails here
        // before anything is emitted.
        val t = p as ComposeHostImpl
        // If shouldRender returns false, the else branch calls skipToEnd, and no header, slots or
        // nodes are touched on this call.
        if (t.shouldRender(intValue and 1, z)) {
            Headers.header(Texts.text(WalletStrings.walletRecordTitle.value as TextResource, t, 0), true, null, t, 48, 4)
            // The record is read on each render. A null value takes the empty keyed group below,
            // so only the header appears.
            val value = model.record.value as WalletRecordData?
            if (value == null) {
                // Each path opens its own keyed group. The single endGroup(false) after the if
                // closes whichever one was opened, so the two paths never share slot layout.
                t.startGroupKey(-187191933)
            } else {
                t.startGroupKey(-187191932)
                // The column's chain starts from d_2.c and gets vertical scrolling with a scroll
                // state remembered through the host. The state therefore survives recomposition.
                val r = Scrolling.verticalScroll(d_2.c, Scrolling.rememberScroll(t))
                val u = ColumnPolicies.columnPolicy(Spacing.top, Placement.columnAlignment, t, 0)
                // The compound hash, current locals, materialized decoration and node factory are
                // gathered before startNode. The node's properties are set from them right after
                // it is created or reused.
                val hashCode = t.compoundHash.hashCode()
                val p1 = t.currentLocals()
                val r1 = Decorations.materialize(r, t)
                val b1 = NodeOps.factory
                t.startNode()
                // While inserting, a fresh node is built from the factory; later passes reuse the
                // existing node. The property setters below run on both paths, so a reused node
                // always gets the current policy, locals and modifier.
                if (t.inserting) {
                    t.createNode(b1)
                } else {
                    t.reuseNode()
                }
                ComposeCalls.setNodeProperty(u, t, NodeOps.setMeasurePolicy)
                ComposeCalls.setNodeProperty(p1, t, NodeOps.setLocals)
                val g1 = NodeOps.setCompoundHash
                // The hash is written when the node is new or when the remembered value differs
                // from the current hash. An unchanged hash costs no update on recomposition.
                if (t.inserting || t.rememberedValue() != hashCode) {
                    NodeKeys.updateHash(hashCode, t, hashCode, g1)
                }
                ComposeCalls.setNodeProperty(r1, t, NodeOps.setModifier)
                // isShowDetailType chooses between the full detail block and an empty keyed group.
                // The comment heading and body after this block render in both cases.
                val showDetailType = value.isShowDetailType
                val a2 = Shapes.rectangle
                val c2 = DecorationRoot.empty
                if (showDetailType) {
                    t.startGroupKey(-2068184698)
                    val description = value.description
                    var s = ""
                    // A null description becomes an empty string before it reaches orPlaceholder,
                    // which also gets Placeholder.DASH and the host.
                    val s2 = TextFormats.orPlaceholder(description ?: "", Placeholder.DASH, t)
                    val o0 = Fonts.headline
                    val textColor = Palette.textStrong
                    val r3 = androidx.compose.foundation.a_2.b(d_2.a, Palette.surface, a2)
                    val f3 = 16f
                    // The description label uses Fonts.headline and Palette.textStrong. Its
                    // decoration wraps d_2.a with Palette.surface and the rectangle shape a2, with
                    // f3 = 16 passed on. The other styling arguments stay at zero, null or false.
                    Labels.label(
                        s2,
                        androidx.compose.foundation.layout.a_2.m(r3, f3),
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        o0,
                        t,
                        432,
                        12582912,
                        131064,
                    )
                    Dividers.divider(null, 1f, Palette.line, t, 432, 1)
                    // Each info row takes a label resource, a value string that may be null, and a
                    // colour. 0L is passed here; only the status row passes a chosen colour.
                    InfoRows.infoRow(WalletStrings.recordTypeLabel.value as TextResource, value.typeName, 0L, t, 0, 4)
                    val value1 = WalletStrings.transactionTimeLabel.value as TextResource
                    val transaction = value.transaction
                    var integer: Int? = null
                    val transactionAt = transaction?.transactionAt
                    // The transaction time is formatted with DatePatterns.dateTime only when both
                    // transaction and transactionAt are non-null. Otherwise the row gets null.
                    val s3 =
                        if (transactionAt != null) {
                            TextFormats.formatDate(transactionAt, DatePatterns.dateTime)
                        } else {
                            null
                        }
                    InfoRows.infoRow(value1, s3, 0L, t, 0, 4)
                    val value2 = WalletStrings.statusLabel.value as TextResource
                    val transaction1 = value.transaction
                    val s5 = transaction1?.statusName
                    val transaction2 = value.transaction
                    // The status value is coloured Palette.success only when status equals
                    // WalletTransactionStatus.success. A null transaction or any other status
                    // gives Palette.failure.
                    InfoRows.infoRow(
                        value2,
                        s5,
                        if (transaction2?.status == WalletTransactionStatus.success) Palette.success else Palette.failure,
                        t,
                        0,
                        0,
                    )
                    val value3 = WalletStrings.transactionTypeLabel.value as TextResource
                    val transaction3 = value.transaction
                    InfoRows.infoRow(value3, transaction3?.typeName, 0L, t, 0, 4)
                    val transaction4 = value.transaction
                    val paymentAmount = transaction4?.paymentAmount
                    // The counterpart text depends on paymentAmount. A positive amount shows
                    // paymentCardNo. Zero, a negative amount or null builds "nickname [account]",
                    // with each missing part left empty. For example, nickname "nick" and account
                    // "a1" give "nick [a1]", nickname "nick" with no account gives "nick []", and
                    // both null give null.
                    val s6: String?
                    if ((paymentAmount ?: 0) > 0) {
                        val transaction5 = value.transaction
                        s6 = transaction5?.paymentCardNo
                    } else {
                        val transaction5 = value.transaction
                        val nickname = transaction5?.user?.nickname
                        val transaction6 = value.transaction
                        val account = transaction6?.user?.account
                        s6 = if (nickname == null && account == null) null else (nickname ?: "") + " [" + (account ?: "") + "]"
                    }
                    InfoRows.infoRow(WalletStrings.counterpartLabel.value as TextResource, s6, 0L, t, 0, 4)
                    val value4 = WalletStrings.amountLabel.value as TextResource
                    val moneyFormat = CommonStrings.moneyFormat()
                    val transaction5 = value.transaction
                    val amount = transaction5?.amount
                    // The amount is grouped with Numbers.grouped when present. A null amount puts
                    // an empty string into moneyFormat, so the row still shows the format's fixed
                    // text.
                    val s7 =
                        if (amount != null) {
                            Numbers.grouped(amount)
                        } else {
                            null
                        }
                    InfoRows.infoRow(value4, Texts.formatted(moneyFormat, arrayOf<Any>(s7 ?: ""), t), 0L, t, 0, 4)
                    // The spacer is built from the empty decoration and f3 (16). It sits between
                    // the amount row and the points, coupon and payment rows.
                    Spacers.spacer(d_2.f(c2, f3), t)
                    val transaction6 = value.transaction
                    val integer1 = transaction6?.pointsAmount
                    val s8: String
                    // Points text is built only when pointsAmount is above zero; null or zero
                    // leaves s8 empty. Each branch opens and closes its own keyed group, so slot
                    // positions match whichever branch ran. For example, pointsAmount 1200 puts
                    // grouped(1200) into pointsFormat.
                    if ((integer1 ?: 0) > 0) {
                        t.startGroupKey(-2066465593)
                        val value5 = PointStrings.pointsFormat.value as TextResource
                        val transaction7 = value.transaction
                        val integer2 = transaction7?.pointsAmount
                        s8 = Texts.formatted(value5, arrayOf<Any>(Numbers.grouped(integer2!!)), t)
                        t.endGroup(false)
                    } else {
                        t.startGroupKey(-2066331239)
                        t.endGroup(false)
                        s8 = ""
                    }
                    InfoRows.infoRow(WalletStrings.pointsLabel.value as TextResource, s8, 0L, t, 0, 4)
                    val transaction7 = value.transaction
                    val couponAmount = transaction7?.couponAmount
                    // Coupons follow the same rule. A positive couponAmount is copied into integer
                    // and grouped into moneyFormat. Otherwise s keeps its initial empty string and
                    // the coupon row shows an empty value.
                    if ((couponAmount ?: 0) > 0) {
                        t.startGroupKey(-2066123229)
                        val couponFormat = CommonStrings.moneyFormat()
                        val transaction8 = value.transaction
                        if (transaction8 != null) {
                            integer = transaction8.couponAmount
                        }
                        s = Texts.formatted(couponFormat, arrayOf<Any>(Numbers.grouped(integer!!)), t)
                        t.endGroup(false)
                    } else {
                        t.startGroupKey(-2065985031)
                        t.endGroup(false)
                    }
                    InfoRows.infoRow(WalletStrings.couponLabel.value as TextResource, s, 0L, t, 0, 4)
                    val value5 = WalletStrings.paymentLabel.value as TextResource
                    val paymentFormat = CommonStrings.moneyFormat()
                    val transaction8 = value.transaction
                    // The payment amount falls back to 0 when transaction or paymentAmount is
                    // null, so this row always gets a formatted number. For example, null gives
                    // grouped(0) inside moneyFormat.
                    val intValue1: Int = transaction8?.paymentAmount ?: 0
                    InfoRows.infoRow(value5, Texts.formatted(paymentFormat, arrayOf<Any>(Numbers.grouped(intValue1)), t), 0L, t, 0, 4)
                } else {
                    // When details are hidden, an empty keyed group is opened so that the
                    // endGroup(false) just below has a group to close on both paths.
                    t.startGroupKey(-2072415733)
                }
                t.endGroup(false)
                // The comment heading is drawn whether or not details were shown. Its padding
                // chain starts from the empty decoration with f3 = 16.
                val s = Texts.text(WalletStrings.commentLabel.value as TextResource, t, 0)
                val o0 = Fonts.body
                val s2 = Palette.textMuted
                val f3 = 16f
                Labels.label(
                    s,
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(c2, f3, 0.0f, 2),
                        0.0f,
                        f3,
                        0.0f,
                        6f,
                        5,
                    ),
                    s2,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    o0,
                    t,
                    432,
                    12582912,
                    131064,
                )
                // displayComment goes straight to the label with Fonts.caption and
                // Palette.textNormal. Its background uses the same surface colour and rectangle
                // shape a2 as the description label.
                val displayComment = value.displayComment
                val o01 = Fonts.caption
                val w2 = Palette.textNormal
                Labels.label(
                    displayComment,
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.b(
                            d_2.b(d_2.a, 0.0f, 152f, 1),
                            Palette.surface,
                            a2,
                        ),
                        f3,
                    ),
                    w2,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    o01,
                    t,
                    432,
                    12582912,
                    131064,
                )
                // endGroup(true) closes the column node opened by startNode. The endGroup(false)
                // after the braces closes the keyed group chosen by the null check, and the order
                // matters because groups must close innermost first.
                t.endGroup(true)
            }
            t.endGroup(false)
        } else {
            t.skipToEnd()
        }
        return Unit
    }

    /**
     * Type 17 draws a header, then a box holding a divider and a two-tab row, then a pager that
     * fills the remaining column height. The tab row's selected index is read from the pager state
     * the pager itself uses, and the tab callback receives that same state, the scope, the scroll
     * state and the shown flag.
     */
    private fun renderFooterBar(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any? {
        val model = captured as PagerModel
        val v = a as ColumnContentScope
        val p = b as ComposeHost
        var intValue = c as Int
        // When bits 1 and 2 of c are both clear, the host is asked whether scope v changed, and 4
        // or 2 is ORed in. For example, c = 0 with v unchanged gives 2, and the gate then computes
        // 2 and 0x13 = 2, not 18, so z is true. c = 16 with v unchanged gives 18, which masks to
        // 18, so z is false.
        if ((intValue and 6) == 0) {
            intValue = intValue or (if ((p as ComposeHostImpl).changed(v)) 4 else 2)
        }
        val z = (intValue and 0x13) != 18
        val t = p as ComposeHostImpl
        if (t.shouldRender(intValue and 1, z)) {
            Headers.header(Texts.text(CommonStrings.pagerTitle.value as TextResource, t, 0), false, null, t, 48, 4)
            val list =
                Lists.listOfItems(
                    arrayOf(
                        Texts.text(CommonStrings.firstTab.value as TextResource, t, 0),
                        Texts.text(CommonStrings.secondTab.value as TextResource, t, 0),
                    ),
                )
            // The two-label list is rebuilt on every render. changed(list) decides whether a new
            // ListSizeProvider is stored, and one is also stored when the slot still holds
            // EmptySlot.marker.
            val listChanged = t.changed(list)
            var o6 = t.rememberedValue()
            val empty = EmptySlot.marker
            if (listChanged || o6 === empty) {
                o6 = ListSizeProvider(10, list)
                t.updateRemembered(o6)
            }
            // The pager state is remembered with 0 and the provider o6 as its () -> Int argument.
            // It is read both by the tab row, through currentPage, and by the pager.
            var pageState = PagerStates.rememberPages(0, o6 as () -> Int, t, 6)
            var o7 = t.rememberedValue()
            // The task scope and the shown flag, which starts as false, are each stored only when
            // their slot is empty. They keep one instance across recompositions and are handed to
            // the tab callback and the page content.
            if (o7 === empty) {
                o7 = ComposeCalls.rememberScope(t)
                t.updateRemembered(o7)
            }
            val scope = o7 as TaskScope
            val scroll = Scrolling.rememberScroll(t)
            var o8 = t.rememberedValue()
            if (o8 === empty) {
                o8 = ComposeCalls.newState(false)
                t.updateRemembered(o8)
            }
            var shown = o8 as MutableValue
            val fill = d_2.a
            val r = androidx.compose.foundation.a_2.b(fill, Palette.surface, Shapes.rectangle)
            val y0 = BoxPolicies.boxPolicy(Placement.boxAlignment, false)
            val hashCode = t.compoundHash.hashCode()
            val p1 = t.currentLocals()
            val r1 = Decorations.materialize(r, t)
            val b1 = NodeOps.factory
            t.startNode()
            if (t.inserting) {
                t.createNode(b1)
            } else {
                t.reuseNode()
            }
            ComposeCalls.setNodeProperty(y0, t, NodeOps.setMeasurePolicy)
            ComposeCalls.setNodeProperty(p1, t, NodeOps.setLocals)
            val g1 = NodeOps.setCompoundHash
            if (t.inserting || t.rememberedValue() != hashCode) {
                NodeKeys.updateHash(hashCode, t, hashCode, g1)
            }
            ComposeCalls.setNodeProperty(r1, t, NodeOps.setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val overlay = Placement.overlayAlignment
            val c2 = DecorationRoot.empty
            // The divider's decoration comes from the box scope with Placement.overlayAlignment.
            // It is drawn in Palette.lineLight with 0.0f passed as its second argument.
            Dividers.divider(boxScope.a(c2, overlay), 0.0f, Palette.lineLight, t, 384, 2)
            val k = pageState.currentPage()
            val r3 = androidx.compose.foundation.layout.a_2.o(c2, 12f, 0.0f, 2)
            // The tab selection callback is rebuilt when the scope instance, pager state or scroll
            // state changes, or on first run. shown is not part of the check; its remembered
            // instance is only set while the slot is empty.
            val z2 = t.changedInstance(scope) or t.changed(pageState) or t.changed(scroll)
            var o9 = t.rememberedValue()
            if (z2 || o9 === empty) {
                val select = TabSelectLambda(scope, shown, pageState, scroll, 12)
                t.updateRemembered(select)
                o9 = select
            }
            TabRows.tabRow(r3, k, list, 0L, 0L, o9 as (Int) -> Unit, t, 6, 24)
            // This closes the box node, so the pager that follows is emitted as a sibling of the
            // box in the outer column, not inside it.
            t.endGroup(true)
            // The pager gets weight 1.0 in column v, so it takes the height left after the header
            // and the tab box. Its page content is a TabPageContent holding the model and the
            // shown flag, remembered under a fixed key.
            Pagers.pager(
                0.0f,
                102236160,
                16060,
                Placement.rowAlignment,
                ColumnContentScope.weight(v, fill, 1.0f),
                null,
                null,
                null,
                null,
                t,
                null,
                pageState,
                null,
                ComposableLambdas.rememberLambda(-2019036156, TabPageContent(4, model, shown), t),
                false,
            )
        } else {
            t.skipToEnd()
        }
        return Unit
    }

    /**
     * Type 18 draws a settings screen. It has a header, a heading row with one weighted title and
     * two column labels, a weighted item list between two dividers, a footer label, and a check
     * row bound to model.checked.
     */
    private fun renderToggleRow(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any? {
        val model = captured as SettingsModel
        val v = a as ColumnContentScope
        val p = b as ComposeHost
        var intValue = c as Int
        if ((intValue and 6) == 0) {
            intValue = intValue or (if ((p as ComposeHostImpl).changed(v)) 4 else 2)
        }
        val z = (intValue and 0x13) != 18
        val t = p as ComposeHostImpl
        if (t.shouldRender(intValue and 1, z)) {
            Headers.header(Texts.text(SettingStrings.settingsTitle.value as TextResource, t, 0), true, null, t, 48, 4)
            val f3 = 16f
            // The heading row spaces its children 16 apart through Spacing.spacedBy(f3). Its
            // decoration chain starts from d_2.a with 22f and 12f.
            val spacing = Spacing.spacedBy(f3)
            val fill = d_2.a
            val r = androidx.compose.foundation.layout.a_2.n(fill, 22f, 12f)
            val k1 = RowPolicies.rowPolicy(spacing, Placement.rowAlignment, t, 6)
            val hashCode = t.compoundHash.hashCode()
            val p1 = t.currentLocals()
            val r1 = Decorations.materialize(r, t)
            val b1 = NodeOps.factory
            t.startNode()
            if (t.inserting) {
                t.createNode(b1)
            } else {
                t.reuseNode()
            }
            ComposeCalls.setNodeProperty(k1, t, NodeOps.setMeasurePolicy)
            ComposeCalls.setNodeProperty(p1, t, NodeOps.setLocals)
            val g1 = NodeOps.setCompoundHash
            if (t.inserting || t.rememberedValue() != hashCode) {
                NodeKeys.updateHash(hashCode, t, hashCode, g1)
            }
            ComposeCalls.setNodeProperty(r1, t, NodeOps.setModifier)
            val s = Texts.text(SettingStrings.rowTitle.value as TextResource, t, 0)
            val o0 = Fonts.body
            val s2 = Palette.textMuted
            if (!(1.0f > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero")
            }
            // The row title gets LayoutWeightElement(1.0f, true), so it takes the width the two
            // column labels leave. Those two labels pass TextAlignment(3) and no weight.
            Labels.label(s, LayoutWeightElement(1.0f, true), s2, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, o0, t, 384, 12582912, 131064)
            val s3 = Texts.text(SettingStrings.firstColumn.value as TextResource, t, 0)
            val align = TextAlignment(3)
            val c2 = DecorationRoot.empty
            Labels.label(s3, c2, s2, 0L, null, 0L, null, align, 0L, 0, false, 0, 0, o0, t, 432, 12582912, 130040)
            Labels.label(
                Texts.text(SettingStrings.secondColumn.value as TextResource, t, 0),
                c2,
                s2,
                0L,
                null,
                0L,
                null,
                TextAlignment(3),
                0L,
                0,
                false,
                0,
                0,
                o0,
                t,
                432,
                12582912,
                130040,
            )
            // This closes the heading row node. The divider, list, footer and check row after it
            // are children of the outer column.
            t.endGroup(true)
            val l = Palette.line
            val f4 = 1f
            Dividers.divider(null, f4, l, t, 432, 1)
            val e1 = androidx.compose.foundation.layout.a_2.b(f3, 0.0f, 2)
            // The list takes weight 1.0 of the column. Its content lambda, SettingsListContent, is
            // rebuilt only when the model instance changes or the slot is empty.
            val r3 = ColumnContentScope.weight(v, fill, 1.0f)
            val h1 = t.changedInstance(model)
            var o6 = t.rememberedValue()
            val empty = EmptySlot.marker
            if (h1 || o6 === empty) {
                o6 = SettingsListContent(model, 15)
                t.updateRemembered(o6)
            }
            ItemLists.itemList(r3, null, e1, null, null, null, false, null, o6 as (Any?) -> Unit, t, 384, 506)
            Dividers.divider(null, f4, l, t, 432, 1)
            Labels.label(
                Texts.text(SettingStrings.listFooter.value as TextResource, t, 0),
                androidx.compose.foundation.layout.a_2.n(fill, 20f, 6f),
                s2,
                0L,
                null,
                0L,
                null,
                TextAlignment(3),
                0L,
                0,
                false,
                0,
                0,
                o0,
                t,
                384,
                12582912,
                130040,
            )
            // checked is read during render, so the check row shows the current value of
            // model.checked on each pass. Its callback is a ToggleAction remembered per model
            // instance.
            val booleanValue = model.checked.value as Boolean
            val s5 = Texts.text(SettingStrings.toggleLabel.value as TextResource, t, 0)
            val r4 =
                Spacers.withInsets(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(c2, f3, 0.0f, 2),
                        0.0f,
                        2f,
                        0.0f,
                        18f,
                        5,
                    ),
                )
            val h3 = t.changedInstance(model)
            var o7 = t.rememberedValue()
            if (h3 || o7 === empty) {
                o7 = ToggleAction(model, 20)
                t.updateRemembered(o7)
            }
            CheckRows.checkRow(s5, r4, booleanValue, 0L, 0L, 0L, 0L, false, o7 as () -> Unit, t, 0, 248)
        } else {
            t.skipToEnd()
        }
        return Unit
    }

    /**
     * Type 23 emits one label per tag into a flow row. A null tags list is treated as empty and
     * emits nothing; an empty list does the same.
     */
    private fun renderTags(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any? {
        val data = captured as EventDetailData
        val scope = a as FlowRowContentScope
        val p = b as ComposeHost
        val intValue = c as Int
        val z = (intValue and 0x11) != 16
        val t = p as ComposeHostImpl
        if (t.shouldRender(intValue and 1, z)) {
            val tags = data.tags
            for (s in tags ?: emptyList()) {
                // Each tag is drawn in Palette.accent text over a clip with Corners.pill and a
                // Palette.accentLight background, with 10f and 5f passed to the outer chain.
                val tagColor = Palette.accent
                val o0 = Fonts.body
                Labels.label(
                    s,
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(
                            Clipping.clip(d_2.t(DecorationRoot.empty, null, 3), Corners.pill),
                            Palette.accentLight,
                            Shapes.rectangle,
                        ),
                        10f,
                        5f,
                    ),
                    tagColor,
                    0L,
                    null,
                    0L,
                    null,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    o0,
                    t,
                    384,
                    12582912,
                    130040,
                )
            }
        } else {
            t.skipToEnd()
        }
        return Unit
    }

    /**
     * Type 24 adds a click handler to the incoming decoration and returns the new decoration
     * rather than Unit. DetailClick is rebuilt only when the DetailModel instance changes, so the
     * returned decoration keeps a stable callback across recompositions.
     */
    private fun withClickable(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any? {
        val model = captured as DetailModel
        val r = a as Decoration
        val p = b as ComposeHost
        val intValue = c as Int
        val t = p as ComposeHostImpl
        t.startGroupKey(-852866627)
        val h1 = t.changedInstance(model)
        var o6 = t.rememberedValue()
        if (h1 || o6 === EmptySlot.marker) {
            o6 = DetailClick(model, 0)
            t.updateRemembered(o6)
        }
        // Only bits 1 to 3 of c are forwarded to onClick. For example, c = 6 passes 6, c = 17
        // passes 0 and c = 20 passes 4.
        val r1 = Clicks.onClick(r, o6 as () -> Unit, t, intValue and 0xe)
        t.endGroup(false)
        return r1
    }

    /**
     * Type 25 measures the single child with constraints whose width and height minimums are
     * derived from sizing.minimumSize and the incoming bounds. It then lays out at the child's
     * measured size and places it with PlaceLambda.
     */
    private fun measureLayout(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any? {
        val sizing = captured as FieldSizing
        val scope = a as MeasuringScope
        val measurable = b as MeasurableItem
        val constraints = c as SizeBounds
        // minimumSize packs width in the high 32 bits and height in the low 32 bits. For example,
        // (100 shl 32) or 40 gives width 100 and height 40. Each half goes to Bounds.coerce
        // together with the matching incoming minimum and maximum.
        val minSize = sizing.minimumSize
        val packed = constraints.packed
        val minWidth = SizeBounds.minWidth(packed)
        val packed2 = constraints.packed
        val placed =
            measurable.measureWith(
                SizeBounds.copyWith(
                    packed,
                    Bounds.coerce((minSize shr 32).toInt(), minWidth, SizeBounds.maxWidth(packed2)),
                    0,
                    Bounds.coerce((minSize and 0xffffffffL).toInt(), SizeBounds.minHeight(packed2), SizeBounds.maxHeight(packed2)),
                    0,
                    10,
                ),
            )
        val width = placed.width
        val height = placed.height
        val place = PlaceLambda(placed, 14)
        // The layout reports the child's own width and height with an empty alignment-line map, so
        // the parent sees exactly the measured size.
        return scope.layoutWith(width, height, emptyMap(), place)
    }

    /**
     * Type 26 draws the captured DatePickerModel behind the usual render gate. All optional date
     * picker arguments are left null or false.
     */
    private fun renderDatePicker(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any? {
        val pickerModel = captured as DatePickerModel
        val v = a as ColumnContentScope
        val p = b as ComposeHost
        val intValue = c as Int
        val z = (intValue and 0x11) != 16
        val t = p as ComposeHostImpl
        if (t.shouldRender(intValue and 1, z)) {
            DatePickers.datePicker(pickerModel, null, null, null, null, null, false, null, t, 0)
        } else {
            t.skipToEnd()
        }
        return Unit
    }

    /**
     * Type 27 mirrors type 24 but captures a RecordModel. RecordClick is rebuilt only when the
     * model instance changes, and the decoration from Clicks.onClick is returned.
     */
    private fun withPressHandler(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any? {
        val model = captured as RecordModel
        val r = a as Decoration
        val p = b as ComposeHost
        val intValue = c as Int
        val t = p as ComposeHostImpl
        t.startGroupKey(2144808610)
        val h1 = t.changedInstance(model)
        var o6 = t.rememberedValue()
        if (h1 || o6 === EmptySlot.marker) {
            o6 = RecordClick(model, 16)
            t.updateRemembered(o6)
        }
        val r1 = Clicks.onClick(r, o6 as () -> Unit, t, intValue and 0xe)
        t.endGroup(false)
        return r1
    }

    /**
     * Type 28 shows a confirm dialog whose three callbacks are all built from the dismiss lambda
     * a: two DismissAction values with codes 17 and 18, and a ConfirmAction that also holds the
     * session.
     */
    private fun renderConfirmDialog(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any? {
        val session = captured as SessionModel
        val dismiss = a as () -> Unit
        val p = b as ComposeHost
        var intValue = c as Int
        // If bits 1 and 2 of c are clear, 4 is ORed in when the dismiss instance changed and 2
        // otherwise. (c and 0xe) == 4 then forces every callback below to be rebuilt.
        if ((intValue and 6) == 0) {
            intValue = intValue or (if ((p as ComposeHostImpl).changedInstance(dismiss)) 4 else 2)
        }
        val i1 = 1
        val z = (intValue and 0x13) != 18
        val t = p as ComposeHostImpl
        if (t.shouldRender(intValue and 1, z)) {
            val i3 = intValue and 0xe
            val i4 = if (i3 == 4) 1 else 0
            var o6 = t.rememberedValue()
            val empty = EmptySlot.marker
            if (i4 != 0 || o6 === empty) {
                o6 = DismissAction(17, dismiss)
                t.updateRemembered(o6)
            }
            val onCancel = o6 as () -> Unit
            // The confirm callback is rebuilt when dismiss changed or the session instance
            // changed. The two DismissAction callbacks depend on dismiss alone.
            val z2 = (i3 == 4) or t.changedInstance(session)
            var o7 = t.rememberedValue()
            if (z2 || o7 === empty) {
                o7 = ConfirmAction(dismiss, session)
                t.updateRemembered(o7)
            }
            val onConfirm = o7 as () -> Unit
            // i5 repeats the i4 test, so the third callback is rebuilt under the same condition as
            // the cancel callback.
            val i5 = if (i3 != 4) 0 else i1
            var o8 = t.rememberedValue()
            if (i5 != 0 || o8 === empty) {
                o8 = DismissAction(18, dismiss)
                t.updateRemembered(o8)
            }
            Dialogs.confirmDialog(onCancel, onConfirm, o8 as () -> Unit, t, 0)
        } else {
            t.skipToEnd()
        }
        return Unit
    }

    /**
     * Dispatches on type. Every value not listed falls to the error dialog in else. The inline
     * branches compare remembered slots with empty by identity.
     */
    override fun invoke(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any? {
        val empty = EmptySlot.marker
        return when (type) {
            // Member card. A header sits above a box with a background picture and a centered
            // column. That column holds a logo and a clipped, scrolling card with a heading, the
            // hidden-form name, and barcode, number and QR code when a card number exists.
            0 -> {
                val model = captured as MemberCardModel
                val v = a as ColumnContentScope
                val p = b as ComposeHost
                val intValue = c as Int
                val z = (intValue and 0x11) != 16
                val t = p as ComposeHostImpl
                if (t.shouldRender(intValue and 1, z)) {
                    Headers.header(Texts.text(MemberStrings.memberCardTitle.value as TextResource, t, 0), true, null, t, 48, 4)
                    val c2 = d_2.c
                    val c5 = Palette.accent
                    val a7 = Shapes.rectangle
                    val r = androidx.compose.foundation.a_2.b(c2, c5, a7)
                    val y0 = BoxPolicies.boxPolicy(Placement.boxAlignment, false)
                    val hashCode = t.compoundHash.hashCode()
                    val p1 = t.currentLocals()
                    val r1 = Decorations.materialize(r, t)
                    val b1 = NodeOps.factory
                    t.startNode()
                    if (t.inserting) {
                        t.createNode(b1)
                    } else {
                        t.reuseNode()
                    }
                    val f3 = NodeOps.setMeasurePolicy
                    ComposeCalls.setNodeProperty(y0, t, f3)
                    val e2 = NodeOps.setLocals
                    ComposeCalls.setNodeProperty(p1, t, e2)
                    val g1 = NodeOps.setCompoundHash
                    if (t.inserting || t.rememberedValue() != hashCode) {
                        NodeKeys.updateHash(hashCode, t, hashCode, g1)
                    }
                    val d = NodeOps.setModifier
                    ComposeCalls.setNodeProperty(r1, t, d)
                    // The background picture is emitted first in the box, so the centered column
                    // emitted after it is drawn above it.
                    val background = Images.painterFor(MemberImages.cardBackground.value as ImageResource, t, 0)
                    val a8 = d_2.a
                    Pictures.picture(background, null, d_2.f(a8, 115f), null, ImageScaling.fillMode, 0.0f, null, t, 25008, 104)
                    val j0 = Placement.columnCentered
                    val c7 = Spacing.top
                    val u = ColumnPolicies.columnPolicy(c7, j0, t, 48)
                    val hashCode1 = t.compoundHash.hashCode()
                    val p1a = t.currentLocals()
                    val r3 = Decorations.materialize(c2, t)
                    // The centered column is a second node that reuses factory b1 and the setters
                    // captured above. It needs its own hash check because its compound hash
                    // differs from the box's.
                    t.startNode()
                    if (t.inserting) {
                        t.createNode(b1)
                    } else {
                        t.reuseNode()
                    }
                    ComposeCalls.setNodeProperty(u, t, f3)
                    ComposeCalls.setNodeProperty(p1a, t, e2)
                    if (t.inserting || t.rememberedValue() != hashCode1) {
                        NodeKeys.updateHash(hashCode1, t, hashCode1, g1)
                    }
                    ComposeCalls.setNodeProperty(r3, t, d)
                    val logo = Images.painterFor(MemberImages.cardLogo.value as ImageResource, t, 0)
                    val c8 = DecorationRoot.empty
                    Pictures.picture(logo, null, androidx.compose.foundation.layout.a_2.m(c8, 4f), null, null, 0.0f, null, t, 432, 120)
                    val r4 = Clipping.clip(androidx.compose.foundation.layout.a_2.o(c2, 20f, 0.0f, 2), Corners.card)
                    val o = c8
                    val r5 =
                        androidx.compose.foundation.layout.a_2.m(
                            Scrolling.verticalScroll(
                                androidx.compose.foundation.a_2.b(r4, Palette.surface, a7),
                                Scrolling.rememberScroll(t),
                            ),
                            34f,
                        )
                    val u1 = ColumnPolicies.columnPolicy(c7, j0, t, 48)
                    val hashCode2 = t.compoundHash.hashCode()
                    val p1b = t.currentLocals()
                    val r6 = Decorations.materialize(r5, t)
                    // The scrolling card is a third, nested node. The three endGroup(true) calls
                    // at the end close card, column and box, in that order.
                    t.startNode()
                    if (t.inserting) {
                        t.createNode(b1)
                    } else {
                        t.reuseNode()
                    }
                    ComposeCalls.setNodeProperty(u1, t, f3)
                    ComposeCalls.setNodeProperty(p1b, t, e2)
                    if (t.inserting || t.rememberedValue() != hashCode2) {
                        NodeKeys.updateHash(hashCode2, t, hashCode2, g1)
                    }
                    ComposeCalls.setNodeProperty(r6, t, d)
                    val s = Texts.text(MemberStrings.memberCardHeading.value as TextResource, t, 0)
                    val v0 = Fonts.title
                    val s2 = Palette.textMuted
                    val element = a8
                    Labels.label(
                        s,
                        element,
                        s2,
                        0L,
                        null,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        v0,
                        t,
                        432,
                        12582912,
                        130040,
                    )
                    // The profile may be null. nameHidden then falls back to an empty string, so
                    // the name label still renders, blank, keeping the layout below in place.
                    val value = model.profile.value as ProfileData?
                    val nameHidden = value?.nameHidden
                    var s3 = ""
                    val s5 = nameHidden ?: ""
                    val y = Fonts.subtitle
                    val v2 = Palette.textStrong
                    val r7 =
                        androidx.compose.foundation.layout.a_2.q(
                            element,
                            0.0f,
                            6f,
                            0.0f,
                            24f,
                            5,
                        )
                    Labels.label(
                        s5,
                        r7,
                        v2,
                        0L,
                        null,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        y,
                        t,
                        432,
                        12582912,
                        130040,
                    )
                    // s3 starts empty and takes cardNumber only when both the member card and its
                    // number are non-null. The codes render only when s3 is not blank, so a number
                    // of only spaces is treated like no card.
                    val value1 = model.memberCard.value as MemberCardItem?
                    val cardNumber = value1?.cardNumber
                    if (cardNumber != null) {
                        s3 = cardNumber
                    }
                    val o1: DecorationRoot
                    if (!s3.isBlank()) {
                        t.startGroupKey(317733309)
                        // The barcode and the QR code are both generated from the same card number
                        // string, and the number is printed as text between them.
                        val t0 = Codes.barcode(s3, null, t, 3072, 6)
                        val r8 = d_2.f(element, 74f)
                        Pictures.picture(t0, null, r8, null, null, 0.0f, null, t, 432, 120)
                        val x1 = Fonts.codeText
                        val w2 = Palette.textNormal
                        val r9 =
                            androidx.compose.foundation.layout.a_2.q(
                                element,
                                0.0f,
                                8f,
                                0.0f,
                                0.0f,
                                13,
                            )
                        Labels.label(
                            s3,
                            r9,
                            w2,
                            0L,
                            null,
                            0L,
                            null,
                            TextAlignment(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            x1,
                            t,
                            432,
                            12582912,
                            130040,
                        )
                        val e3 = Codes.qrCode(s3, t)
                        val r10 =
                            androidx.compose.foundation.layout.a_2.q(
                                o,
                                0.0f,
                                30f,
                                0.0f,
                                0.0f,
                                13,
                            )
                        o1 = o
                        Pictures.picture(
                            e3,
                            null,
                            d_2.m(r10, 164f),
                            null,
                            null,
                            0.0f,
                            null,
                            t,
                            432,
                            120,
                        )
                    } else {
                        o1 = o
                        // The empty keyed group for the no-card case balances the endGroup(false)
                        // after the if.
                        t.startGroupKey(312607521)
                    }
                    t.endGroup(false)
                    // A spacer built with 86f follows in both cases, after the codes or directly
                    // after the name.
                    Spacers.spacer(d_2.f(o1, 86f), t)
                    t.endGroup(true)
                    t.endGroup(true)
                    t.endGroup(true)
                } else {
                    t.skipToEnd()
                }
                Unit
            }

            // Tab indicator decoration. The width and offset in the captured IndicatorOffset are
            // each animated with the same timed spec and Curves.standard. Both animated Distance
            // amounts are then applied to the incoming decoration, chained after d_2.a and
            // Placement.wrapAlignment.
            1 -> {
                val indicator = captured as IndicatorOffset
                val r = a as Decoration
                val p = b as ComposeHost
                val t = p as ComposeHostImpl
                t.startGroupKey(-921337683)
                val b1 = indicator.width
                val a7 = Curves.standard
                val o2a = Animations.animateDistance(b1, Specs.timed(250, 2, a7), t)
                val o2b = Animations.animateDistance(indicator.offset, Specs.timed(250, 2, a7), t)
                val r1 =
                    d_2.q(
                        androidx.compose.foundation.layout.a_2.k(
                            d_2.t(
                                r.then(d_2.a),
                                Placement.wrapAlignment,
                                2,
                            ),
                            (o2b.value as Distance).amount,
                        ),
                        (o2a.value as Distance).amount,
                    )
                t.endGroup(false)
                r1
            }

            // Applies weight 1.0 from the captured column scope to the incoming decoration and
            // returns it. The keyed group is opened and closed around the call.
            2 -> {
                val v = captured as ColumnContentScope
                val r = a as Decoration
                val p = b as ComposeHost
                val t = p as ComposeHostImpl
                t.startGroupKey(-1227690774)
                val r1 = ColumnContentScope.weight(v, r, 1.0f)
                t.endGroup(false)
                r1
            }

            // Same pattern as type 24, with an EntryModel. EntryClick is rebuilt only when the
            // model instance changes, and c and 0xe is forwarded to onClick.
            3 -> {
                val o = captured as EntryModel
                val r = a as Decoration
                val p = b as ComposeHost
                val intValue = c as Int
                val t = p as ComposeHostImpl
                t.startGroupKey(648830935)
                val h1 = t.changedInstance(o)
                var o7 = t.rememberedValue()
                if (h1 || o7 === empty) {
                    o7 = EntryClick(o, 5)
                    t.updateRemembered(o7)
                }
                val r1 = Clicks.onClick(r, o7 as () -> Unit, t, intValue and 0xe)
                t.endGroup(false)
                r1
            }

            // Like the click branches, except that FormClick is attached through Clicks.onPress
            // rather than Clicks.onClick. It is rebuilt when the FormModel instance changes.
            4 -> {
                val form = captured as FormModel
                val r = a as Decoration
                val p = b as ComposeHost
                val intValue = c as Int
                val t = p as ComposeHostImpl
                t.startGroupKey(-878879660)
                val h1 = t.changedInstance(form)
                var o7 = t.rememberedValue()
                if (h1 || o7 === empty) {
                    o7 = FormClick(form, 2)
                    t.updateRemembered(o7)
                }
                val r1 = Clicks.onPress(r, o7 as () -> Unit, t, intValue and 0xe)
                t.endGroup(false)
                r1
            }

            // DragDelta is stored only when the slot is empty, so it is built once for this call
            // site. The incoming decoration is then passed through two chained calls, the second
            // of which gets the captured DragState.
            5 -> {
                val t0 = captured as DragState
                val r = a as Decoration
                val p = b as ComposeHost
                val t1 = p as ComposeHostImpl
                t1.startGroupKey(768617503)
                var o7 = t1.rememberedValue()
                if (o7 === empty) {
                    o7 = DragDelta(t0, 28)
                    t1.updateRemembered(o7)
                }
                val r1 = androidx.compose.foundation.layout.a_2.j(r, o7 as (Any?) -> Any?)
                val v1 = Axis.Vertical
                val r3 = androidx.compose.foundation.gestures.a_2.d(r1, t0)
                t1.endGroup(false)
                r3
            }

            // Legacy field selection handler. a and b are the start and end offsets, and c says
            // they are already original offsets; when c is false, both are first mapped through
            // offsetMapping.transformedToOriginal. The result is true only for an editable field,
            // a range different from the current selection, and both ends within the text.
            6 -> {
                val o = captured as LegacyFieldNode
                var intValue = a as Int
                var intValue1 = b as Int
                val booleanValue = c as Boolean
                if (!booleanValue) {
                    intValue = o.offsetMapping.transformedToOriginal(intValue)
                }
                if (!booleanValue) {
                    intValue1 = o.offsetMapping.transformedToOriginal(intValue1)
                }
                val z: Boolean
                if (o.editable) {
                    val b1 = o.fieldValue.selection
                    val c2 = RangeInfo.defaultValue
                    // The current selection packs start in the high 32 bits and end in the low 32
                    // bits. A request equal to it returns false without touching handles or
                    // sending a value.
                    if (intValue != (b1 shr 32).toInt() || intValue1 != (b1 and 0xffffffffL).toInt()) {
                        // For example, with text length 5, selection 1..1, c false and an identity
                        // mapping, a request for 2..4 is in range and not collapsed. Selection
                        // mode is entered and a FieldValue with range 2..4 is sent. A request for
                        // 2..7 hides the handles and returns false.
                        if (Math.min(intValue, intValue1) >= 0 && Math.max(intValue, intValue1) <= o.fieldValue.text.raw.length) {
                            // Selection mode is entered only for a non-collapsed range given in
                            // transformed offsets. A collapsed range, or any range with c true,
                            // hides the handles and sets HandleState.None before the new value is
                            // sent.
                            if (!booleanValue && intValue != intValue1) {
                                o.selectionManager.enterSelection(true)
                            } else {
                                val t0 = o.selectionManager
                                t0.setHandlesVisible(false)
                                t0.setHandleState(HandleState.None)
                            }
                            o.callbacks.onValueChange.invoke(
                                FieldValue(
                                    o.fieldValue.text,
                                    Ranges.rangeOf(intValue, intValue1),
                                    null,
                                ),
                            )
                            z = true
                        } else {
                            val t0 = o.selectionManager
                            t0.setHandlesVisible(false)
                            t0.setHandleState(HandleState.None)
                            z = false
                        }
                    } else {
                        z = false
                    }
                } else {
                    z = false
                }
                z
            }

            // Selection handler for the newer field. When c is true, the offsets are checked
            // against the buffer snapshot; when false, against the visible text. It returns true
            // whenever the field is editable and both offsets fit that text, even when the range
            // already equals the current selection and nothing changes.
            7 -> {
                val y0 = captured as FieldNode
                val intValue = a as Int
                val intValue1 = b as Int
                val booleanValue = c as Boolean
                val f =
                    if (booleanValue) {
                        y0.textState.buffer.snapshot()
                    } else {
                        y0.textState.visibleText()
                    }
                val l = f.selection
                val z: Boolean
                if (y0.editable && Math.min(intValue, intValue1) >= 0 && Math.max(intValue, intValue1) <= f.chars.length) {
                    val c2 = RangeInfo.defaultValue
                    if (intValue != (l shr 32).toInt() || intValue1 != (l and 0xffffffffL).toInt()) {
                        val b1 = Ranges.rangeOf(intValue, intValue1)
                        // A non-collapsed range in visible offsets switches the controller to
                        // EditMode.Selection; anything else switches to EditMode.None. The range
                        // is then applied through the setter that matches c.
                        if (!booleanValue && intValue != intValue1) {
                            y0.controller.setMode(EditMode.Selection)
                        } else {
                            y0.controller.setMode(EditMode.None)
                        }
                        if (booleanValue) {
                            y0.textState.selectUntransformed(b1)
                        } else {
                            y0.textState.selectTransformed(b1)
                        }
                    }
                    z = true
                } else {
                    z = false
                }
                z
            }

            // Gallery screen. It draws a header and hands scope v, the model and bits 1 to 3 of
            // the widened c to GalleryViews.content, using the same gate as type 17.
            8 -> {
                val gallery = captured as GalleryModel
                val v = a as ColumnContentScope
                val p = b as ComposeHost
                var intValue = c as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((p as ComposeHostImpl).changed(v)) 4 else 2)
                }
                val z = (intValue and 0x13) != 18
                val i3 = intValue and 1
                val t = p as ComposeHostImpl
                if (t.shouldRender(i3, z)) {
                    Headers.header(Texts.text(CommonStrings.galleryTitle.value as TextResource, t, 0), false, null, t, 0, 6)
                    GalleryViews.content(v, gallery, t, intValue and 0xe)
                } else {
                    t.skipToEnd()
                }
                Unit
            }

            // Mode screen. The current Mode goes through the enum switch table. A mapped value of
            // 1 draws the selectable content with a ModeClick remembered per model instance, 2
            // draws the plain content, and a null mode draws only an empty group.
            9 -> {
                val n = captured as ModeModel
                val v = a as ColumnContentScope
                val p = b as ComposeHost
                var intValue = c as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((p as ComposeHostImpl).changed(v)) 4 else 2)
                }
                val z = (intValue and 0x13) != 18
                val t = p as ComposeHostImpl
                if (t.shouldRender(intValue and 1, z)) {
                    val value = n.current.value as Mode?
                    val i4 = if (value == null) -1 else ModeWhenMappings.`$EnumSwitchMapping$0`[value.ordinal]
                    if (i4 != -1) {
                        if (i4 != 1) {
                            if (i4 != 2) {
                                t.startGroupKey(604621070)
                                t.endGroup(false)
                                // Any other mapped value closes its own keyed group first and then
                                // throws NoBranchMatched, so the group stack is left balanced when
                                // the exception leaves.
                                throw NoBranchMatched()
                            }
                            t.startGroupKey(604626214)
                            ModeViews.plainContent(v, n, t, intValue and 0xe)
                            t.endGroup(false)
                        } else {
                            t.startGroupKey(604622903)
                            val h1 = t.changedInstance(n)
                            var o7 = t.rememberedValue()
                            if (h1 || o7 === empty) {
                                o7 = ModeClick(n, 0)
                                t.updateRemembered(o7)
                            }
                            ModeViews.selectableContent(v, n, o7 as () -> Unit, t, intValue and 0xe)
                            t.endGroup(false)
                        }
                    } else {
                        t.startGroupKey(1563584527)
                        t.endGroup(false)
                    }
                } else {
                    t.skipToEnd()
                }
                Unit
            }

            // Decoration for a looping effect. A LoopingTransition is stored once and run on each
            // render. A LoopingValue from -1.5 to 1.5, built on a RepeatSpec of a 1600 linear
            // timed spec with RepeatStyle.Restart, is stored once. The clipped decoration is drawn
            // with a SharedLambda holding three tints and that value.
            10 -> {
                val shape = captured as OutlineShape
                val r = a as Decoration
                val p = b as ComposeHost
                val n0 = RepeatStyle.Restart
                val t = p as ComposeHostImpl
                t.startGroupKey(-158848247)
                var o7 = t.rememberedValue()
                if (o7 === empty) {
                    o7 = LoopingTransition()
                    t.updateRemembered(o7)
                }
                val f0 = o7 as LoopingTransition
                f0.run(t, 0)
                val w1 = Specs.timed(1600, 2, Curves.linear)
                val c0 = RepeatSpec(w1, n0, 0)
                val f3: Float? = -1.5f
                val f4: Float? = 1.5f
                var o8 = t.rememberedValue()
                if (o8 === empty) {
                    o8 = LoopingValue(f0, f3, f4, c0)
                    t.updateRemembered(o8)
                }
                val d0 = o8 as LoopingValue
                // The side-effect lambda from q_2 is rebuilt when changedInstance reports the
                // boxed f3 or the RepeatSpec c0 as changed, or on first run. It is then registered
                // through sideEffect on every render.
                val z = t.changedInstance(f3) or t.changedInstance(c0)
                var o9 = t.rememberedValue()
                val d01: LoopingValue
                if (!z && o9 !== empty) {
                    d01 = d0
                } else {
                    o9 = com.multiplatform.webview.web.q_2(f3, d0, f4, c0, 1)
                    d01 = d0
                    t.updateRemembered(o9)
                }
                ComposeCalls.sideEffect(o9 as () -> Unit, t)
                // The DisposeLambda is rebuilt when the transition instance changes.
                // disposableEffect is keyed on the looping value d01.
                val h1 = t.changedInstance(f0)
                var o10 = t.rememberedValue()
                if (h1 || o10 === empty) {
                    o10 = DisposeLambda(12, f0, d01)
                    t.updateRemembered(o10)
                }
                ComposeCalls.disposableEffect(d01, o10 as (Any?) -> Any?, t)
                var o11 = t.rememberedValue()
                if (o11 === empty) {
                    // The three-tint list is built once and kept in its slot: Palette.textMuted at
                    // alpha 0.2, 0.08, then 0.2 again.
                    val tints = arrayOfNulls<Tint>(3)
                    val s = Palette.textMuted
                    val b1 = Tint.withAlpha(s, 0.2f)
                    tints[0] = Tint(b1)
                    val b2 = Tint.withAlpha(s, 0.08f)
                    tints[1] = Tint(b2)
                    val b3 = Tint.withAlpha(s, 0.2f)
                    tints[2] = Tint(b3)
                    o11 = Lists.listOfItems(tints)
                    t.updateRemembered(o11)
                }
                val list = o11 as List<*>
                val r1 = Clipping.clip(r, shape)
                // The draw lambda is rebuilt when the looping value changed or the list instance
                // changed. Because both come from stored slots, it is normally built once.
                val z2 = t.changed(d01) or t.changedInstance(list)
                var o12 = t.rememberedValue()
                if (z2 || o12 === empty) {
                    o12 = SharedLambda(17, list, d01)
                    t.updateRemembered(o12)
                }
                val r3 = androidx.compose.ui.draw.a_2.a(r1, o12 as (Any?) -> Unit)
                t.endGroup(false)
                r3
            }

            // Filter dialog. FilterLambda is stored only while its slot is empty. The SharedLambda
            // wrapping dismiss and the filter is rebuilt when (c and 0xe) == 4, meaning dismiss
            // changed, or when the filter instance changes.
            11 -> {
                val filter = captured as FilterModel
                val dismiss = a as () -> Unit
                val p = b as ComposeHost
                var iv = c as Int
                if ((iv and 6) == 0) {
                    iv = iv or (if ((p as ComposeHostImpl).changedInstance(dismiss)) 4 else 2)
                }
                val z = (iv and 0x13) != 18
                val i3 = iv and 1
                val t = p as ComposeHostImpl
                if (t.shouldRender(i3, z)) {
                    var o7 = t.rememberedValue()
                    if (o7 === empty) {
                        o7 = filters.FilterLambda(28)
                        t.updateRemembered(o7)
                    }
                    val l = o7 as (Any?) -> Unit
                    val i4 = if ((iv and 0xe) == 4) 1 else 0
                    val i5 = (if (t.changedInstance(filter)) 1 else 0) or i4
                    var o8 = t.rememberedValue()
                    if (i5 != 0 || o8 === empty) {
                        o8 = SharedLambda(18, dismiss, filter)
                        t.updateRemembered(o8)
                    }
                    FilterDialogs.filterDialog(filter, l, o8 as (Any?) -> Unit, t, 48)
                } else {
                    t.skipToEnd()
                }
                Unit
            }

            12 -> renderWalletRecord(a, b, c)

            // Same click pattern with a MailModel. MailClick is rebuilt only when the model
            // instance changes, and the decoration from Clicks.onClick is returned.
            13 -> {
                val mail = captured as MailModel
                val r = a as Decoration
                val p = b as ComposeHost
                val intValue = c as Int
                val t = p as ComposeHostImpl
                t.startGroupKey(85470185)
                val h1 = t.changedInstance(mail)
                var o7 = t.rememberedValue()
                if (h1 || o7 === empty) {
                    o7 = MailClick(mail, 0)
                    t.updateRemembered(o7)
                }
                val r1 = Clicks.onClick(r, o7 as () -> Unit, t, intValue and 0xe)
                t.endGroup(false)
                r1
            }

            // Notice screen. It draws a header from InvoiceStrings.noticeTitle and hands scope v,
            // the model and bits 1 to 3 of the widened c to NoticeViews.content.
            14 -> {
                val notice = captured as NoticeModel
                val v = a as ColumnContentScope
                val p = b as ComposeHost
                var intValue = c as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((p as ComposeHostImpl).changed(v)) 4 else 2)
                }
                val z = (intValue and 0x13) != 18
                val i4 = intValue and 1
                val t = p as ComposeHostImpl
                if (t.shouldRender(i4, z)) {
                    Headers.header(Texts.text(InvoiceStrings.noticeTitle.value as TextResource, t, 0), false, null, t, 0, 6)
                    NoticeViews.content(v, notice, t, intValue and 0xe)
                } else {
                    t.skipToEnd()
                }
                Unit
            }

            // One lazy-list row for a MailTypeItem. The item name takes the leftover width through
            // LayoutWeightElement, followed by the mailAction caption in Palette.textLight.
            // Children are placed with Spacing.start and Placement.rowCentered.
            15 -> {
                val item = captured as MailTypeItem
                val itemScope = a as androidx.compose.foundation.lazy.a_2
                val p = b as ComposeHost
                val intValue = c as Int
                val z = (intValue and 0x11) != 16
                val t = p as ComposeHostImpl
                if (t.shouldRender(intValue and 1, z)) {
                    val g01 = Placement.rowCentered
                    val r =
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.a_2.q(
                                d_2.a,
                                0.0f,
                                0.0f,
                                0.0f,
                                8f,
                                7,
                            ),
                            12f,
                            0.0f,
                            2,
                        )
                    val k1 = RowPolicies.rowPolicy(Spacing.start, g01, t, 48)
                    val hashCode = t.compoundHash.hashCode()
                    val p1 = t.currentLocals()
                    val r1 = Decorations.materialize(r, t)
                    val b1 = NodeOps.factory
                    t.startNode()
                    if (t.inserting) {
                        t.createNode(b1)
                    } else {
                        t.reuseNode()
                    }
                    ComposeCalls.setNodeProperty(k1, t, NodeOps.setMeasurePolicy)
                    ComposeCalls.setNodeProperty(p1, t, NodeOps.setLocals)
                    val g1 = NodeOps.setCompoundHash
                    if (t.inserting || t.rememberedValue() != hashCode) {
                        NodeKeys.updateHash(hashCode, t, hashCode, g1)
                    }
                    ComposeCalls.setNodeProperty(r1, t, NodeOps.setModifier)
                    val name = item.name
                    val p2 = Fonts.itemTitle
                    val w2 = Palette.textNormal
                    if (!(1.0f > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero")
                    }
                    val one = LayoutWeightElement(1.0f, true)
                    val t1 = t
                    Labels.label(name, one, w2, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, p2, t1, 384, 12582912, 131064)
                    val s = Texts.text(MemberStrings.mailAction.value as TextResource, t, 0)
                    val o0 = Fonts.caption
                    val u = Palette.textLight
                    Labels.label(s, DecorationRoot.empty, u, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, o0, t1, 432, 12582912, 131064)
                    // Closes the row node. Both labels above are its children.
                    t.endGroup(true)
                } else {
                    t.skipToEnd()
                }
                Unit
            }

            // Count caption for a lazy list. totalCount is read as a Number, converted to Int and
            // grouped, then put into countFormat. For example, totalCount 1234 inserts
            // grouped(1234).
            16 -> {
                val invoices = captured as InvoiceListModel
                val itemScope = a as androidx.compose.foundation.lazy.a_2
                val p = b as ComposeHost
                val intValue = c as Int
                // Same gate as the other item branches, with the Boolean kept as 1 or 0 in i3.
                val i3 = if ((intValue and 0x11) != 16) 1 else 0
                val i4 = intValue and 1
                val t = p as ComposeHostImpl
                if (t.shouldRender(i4, i3 != 0)) {
                    val s =
                        Texts.formatted(
                            MemberStrings.countFormat.value as TextResource,
                            arrayOf<Any>(Numbers.grouped((invoices.totalCount.value as Number).toInt())),
                            t,
                        )
                    val o0 = Fonts.caption
                    val u = Palette.textLight
                    Labels.label(
                        s,
                        androidx.compose.foundation.layout.a_2.q(
                            DecorationRoot.empty,
                            0.0f,
                            0.0f,
                            0.0f,
                            2f,
                            7,
                        ),
                        u,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        o0,
                        t,
                        432,
                        12582912,
                        131064,
                    )
                } else {
                    t.skipToEnd()
                }
                Unit
            }

            17 -> renderFooterBar(a, b, c)

            18 -> renderToggleRow(a, b, c)

            // Lock release. The owner is cleared through ownerUpdater before release(null), so the
            // lock already shows no owner when release runs.
            19 -> {
                val lock = captured as LockImpl
                LockImpl.ownerUpdater.set(lock, null)
                lock.release(null)
                Unit
            }

            // Returns one permit to the captured pool. a, b and c are ignored.
            20 -> {
                val pool = captured as PermitPool
                pool.returnPermit()
                Unit
            }

            // Invoice summary. The detail count is 0 when data or its details are null, and the
            // amount is "0" when data is null. For example, 3 details and amount 1500 give the
            // arguments 3 and grouped(1500).
            21 -> {
                val data = captured as InvoiceData?
                val itemScope = a as androidx.compose.foundation.lazy.a_2
                val p = b as ComposeHost
                val intValue = c as Int
                val z = (intValue and 0x11) != 16
                val t = p as ComposeHostImpl
                if (t.shouldRender(intValue and 1, z)) {
                    val value = InvoiceStrings.invoiceSummaryFormat.value as TextResource
                    var i2 = 0
                    if (data != null) {
                        val details = data.details
                        if (details != null) {
                            i2 = details.size
                        }
                    }
                    val s =
                        Texts.formatted(
                            value,
                            arrayOf<Any>(i2, if (data != null) Numbers.grouped(data.amount) else "0"),
                            t,
                        )
                    val g1 = Fonts.emphasis
                    val v = Palette.textStrong
                    Labels.label(
                        s,
                        androidx.compose.foundation.layout.a_2.n(
                            DecorationRoot.empty,
                            24f,
                            22f,
                        ).then(d_2.a),
                        v,
                        0L,
                        null,
                        0L,
                        null,
                        TextAlignment(6),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        g1,
                        t,
                        432,
                        12582912,
                        130040,
                    )
                } else {
                    t.skipToEnd()
                }
                Unit
            }

            22 -> {
                // Adds a navigation argument either as a path segment or as a query parameter.
                val routeBuilder = captured as com.google.firebase.messaging.y_2
                val intValue = a as Int
                val s = b as String
                val h0 = c as ArgType
                // Path placement is chosen only when the type is not a QueryArgType and the
                // descriptor reports index a as not optional. Everything else goes to the query
                // case.
                val ordinal =
                    (
                        if (h0 !is QueryArgType && !(routeBuilder.Y as Serializer).descriptor.isOptionalAt(intValue)) {
                            ArgPlacement.PATH
                        } else {
                            ArgPlacement.QUERY
                        }
                    ).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoBranchMatched()
                    }
                    // The query case passes the name and "{name}" to g. The path case appends "/"
                    // plus the Wrapping.wrap result to the string held in Z.
                    routeBuilder.g(s, "{$s}")
                } else {
                    val s2 = Wrapping.wrap('}', "{", s)
                    routeBuilder.Z = (routeBuilder.Z as String) + "/" + s2
                }
                Unit
            }

            23 -> renderTags(a, b, c)

            24 -> withClickable(a, b, c)

            25 -> measureLayout(a, b, c)

            26 -> renderDatePicker(a, b, c)

            27 -> withPressHandler(a, b, c)

            28 -> renderConfirmDialog(a, b, c)

            else -> {
                // Error dialog for every type outside 0 to 28. A clipped surface column shows the
                // error picture, the message of the ErrorShown, or an empty string when that
                // message is null, and an OK label that calls dismiss on click. captured must be
                // an ErrorShown, or the cast further down fails.
                val m = captured as ErrorState
                val dismiss = a as () -> Unit
                val p = b as ComposeHost
                var intValue = c as Int
                // As in the other dialogs, 4 or 2 is ORed in when bits 1 and 2 are clear,
                // depending on whether the dismiss instance changed.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((p as ComposeHostImpl).changedInstance(dismiss)) 4 else 2)
                }
                val z = (intValue and 0x13) != 18
                val i3 = intValue and 1
                val t = p as ComposeHostImpl
                if (t.shouldRender(i3, z)) {
                    val j0 = Placement.columnCentered
                    val a7 = d_2.a
                    val r =
                        Clipping.clip(
                            androidx.compose.foundation.layout.a_2.o(
                                a7,
                                24f,
                                0.0f,
                                2,
                            ),
                            Corners.dialog,
                        )
                    val l = Palette.surface
                    val a8 = Shapes.rectangle
                    val r1 = androidx.compose.foundation.a_2.b(r, l, a8)
                    val u = ColumnPolicies.columnPolicy(Spacing.top, j0, t, 48)
                    val hashCode = t.compoundHash.hashCode()
                    val p1 = t.currentLocals()
                    val r3 = Decorations.materialize(r1, t)
                    val b1 = NodeOps.factory
                    t.startNode()
                    if (t.inserting) {
                        t.createNode(b1)
                    } else {
                        t.reuseNode()
                    }
                    ComposeCalls.setNodeProperty(u, t, NodeOps.setMeasurePolicy)
                    ComposeCalls.setNodeProperty(p1, t, NodeOps.setLocals)
                    val g1 = NodeOps.setCompoundHash
                    if (t.inserting || t.rememberedValue() != hashCode) {
                        NodeKeys.updateHash(hashCode, t, hashCode, g1)
                    }
                    ComposeCalls.setNodeProperty(r3, t, NodeOps.setModifier)
                    val painter = Images.painterFor(ErrorImages.errorImage.value as ImageResource, t, 0)
                    val c5 = DecorationRoot.empty
                    val r4 =
                        d_2.m(
                            androidx.compose.foundation.layout.a_2.q(
                                c5,
                                0.0f,
                                18f,
                                0.0f,
                                0.0f,
                                13,
                            ),
                            92f,
                        )
                    val t1 = t
                    Pictures.picture(painter, null, r4, null, null, 0.0f, null, t1, 432, 120)
                    val t2 = t1
                    // The state is narrowed to ErrorShown only here, after the column node has
                    // been opened, so any other ErrorState fails partway through emitting.
                    val message = (m as ErrorShown).error.message
                    val s = message ?: ""
                    val o7 = Fonts.message
                    val v = Palette.textStrong
                    Labels.label(
                        s,
                        androidx.compose.foundation.layout.a_2.m(c5, 20f).then(a7),
                        v,
                        0L,
                        null,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        o7,
                        t2,
                        432,
                        12582912,
                        130040,
                    )
                    val t3 = t2
                    val s2 = Texts.text(CommonStrings.okText(), t3, 0)
                    val g3 = Fonts.emphasis
                    // The OK label's click flag is (c shl 3 and 0x70) or 6. For example, c = 4
                    // gives 32 or 6 = 38, and c = 2 gives 16 or 6 = 22.
                    Labels.label(
                        s2,
                        androidx.compose.foundation.layout.a_2.n(
                            Clicks.onClick(
                                androidx.compose.foundation.a_2.b(
                                    Clipping.clip(a7, a8),
                                    Palette.primary,
                                    a8,
                                ),
                                dismiss,
                                t3,
                                intValue shl 3 and 0x70 or 6,
                            ),
                            16f,
                            12f,
                        ),
                        l,
                        0L,
                        null,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        g3,
                        t2,
                        384,
                        12582912,
                        130040,
                    )
                    // Closes the dialog column node. The picture, message and OK label are its
                    // children.
                    t3.endGroup(true)
                } else {
                    t.skipToEnd()
                }
                Unit
            }
        }
    }
}
