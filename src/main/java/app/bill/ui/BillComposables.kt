/*
 * Builds Compose UI for several callers behind one Function3. The variant picks the branch in
 * invoke, and that branch casts payload and the invoke arguments to the types it needs. Variant 0
 * reads VoucherDetailViewModel state and places the voucher's img, name, validity text, status
 * values, channel/address/spec, description and an optional show-ticket action inside nested
 * layout nodes. Variants 1 and 2 wrap the receiver Modifier in a ripple click and return it.
 * Variant 3 and every other value build a fine or rent bill card from LabeledValue rows. Each
 * startReplaceGroup needs its endReplaceGroup and each startReusableNode needs its endNode, in
 * nested order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.bill.ui
import androidx.compose.ui.materialize

import actions.VoucherDetailAction

import androidx.compose.foundation.layout.FillElement

import app.billing.LabeledValue

import app.camera.feature.ComposeHelpers

import app.location.DashCount
import app.location.DateFormats
import app.location.formatDateWith
import app.location.formatThousands
import app.location.resolveDashLabel
import app.location.stripHtml

import app.resources.DrawableResources
import app.resources.ExtraStringResources
import app.resources.EventAndEmptyStateStrings
import app.resources.SecondaryStringResources
import app.resources.StringResources
import app.resources.HomeAndFilterStrings

import app.shop.detail.TitleWithSubtitle

import app.util.ClickableModifiers


import theme.Color2
import theme.TextStyles

import tw.gov.dordador.imc.newtaipay.model.FineBillItem
import tw.gov.dordador.imc.newtaipay.model.RentBillItem
import tw.gov.dordador.imc.newtaipay.model.TicketCode
import tw.gov.dordador.imc.newtaipay.model.TicketCodeType
import tw.gov.dordador.imc.newtaipay.model.TicketDetail
import tw.gov.dordador.imc.newtaipay.model.VoucherDetail

import ui.ToggleAction

/**
 * 多個 Composable 區塊共用的實作；variant 決定 invoke 的內容：
 * 0 票券詳情、1/2 點擊修飾、3 罰鍰帳單卡片、其他 租金帳單卡片。
 */
class BillComposables(
    @JvmField val payload: Any?,
    @JvmField val flag: Boolean,
    @JvmField val variant: Int
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds variant 1 with the action as payload, so invoke later casts it back to Function0 and
     * flag chooses the white or gray ripple. Any other variant must go through the primary
     * constructor.
     */
    constructor(flag: Boolean, action: kotlin.jvm.functions.Function0<Any?>) : this(action, flag, 1)

    /**
     * Dispatches on variant. Each branch casts with `as`, so a payload, receiver, composer or
     * changed value of the wrong type throws ClassCastException. Variants 1 and 2 use the receiver
     * as the Modifier to extend, variant 0 uses it as an n1.v_2, and variant 3 and the else branch
     * ignore it. A variant outside 0..3, such as 4 or -1, lands in the else branch and so needs a
     * RentBillItem payload.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            0 -> {
                // 票券詳情內容
                val viewModel = payload as VoucherDetailViewModel
                // The receiver must be an n1.v_2. Besides the changed check below, it is passed to
                // n1.v_2.a when rootModifier is built.
                val scope = receiver as n1.v_2
                val composer = composerArg as androidx.compose.runtime.Composer
                var changed = changedArg as Int
                // When the bits under mask 6 are zero, they are filled in from composer.changed(scope).
                // True sets 4 and false sets 2, so changed = 0 becomes 4 or 2 before the skip test
                // below.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // Worked case: with changed = 16 and an unchanged scope the fill step gives 16 or
                // 2 = 18, and 18 and 0x13 = 18, so shouldCompose is false. With changed = 0 the
                // result is 2, and 2 and 0x13 = 2, so the body runs.
                val shouldCompose = (changed and 0x13) != 18
                val skipFlag = changed and 1
                // When composer.shouldExecute returns false, the else branch calls skipToGroupEnd,
                // so the previously composed content is kept and no view-model state is read.
                if (composer.shouldExecute(shouldCompose, skipFlag)) {
                    // The headerTitle call runs before the voucher check, so it is composed even
                    // while voucherDetail is null.
                    nb.ob_2.c(nb.jd_2.f(ExtraStringResources.headerTitle.value as org.jetbrains.compose.resources.StringResource, composer, 0), true, null, composer, 48, 4)
                    // With no voucher, only the headerTitle call is emitted, and group 1775635534
                    // is opened and closed empty at the end of this branch.
                    if ((viewModel.voucherDetail.value as VoucherDetail?) != null) {
                        // Every branch opens with its own constant through composer.b0 and closes
                        // with composer.endReplaceGroup(). Keep them paired in each branch, including the
                        // empty ones.
                        composer.startReplaceGroup(1780510532)
                        // voucherDetail.value is read again here and unwrapped with !!. This
                        // relies on it still being non-null after the check above.
                        val voucher = (viewModel.voucherDetail.value as VoucherDetail?)!!
                        // fillWidth is the base modifier for nearly every child and section
                        // background below, so changing it changes all of them.
                        val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                        val rootModifier = nb.yc.c(n1.v_2.a(scope, fillWidth, 1.0f), nb.yc.b(composer))
                        val topArrangement = androidx.compose.foundation.layout.Arrangement.Top
                        val startAlignment = androidx.compose.ui.Alignment.Start
                        // The root policy uses Arrangement.Top with Alignment.Start. The info,
                        // detail and description sections call the same n1.t_2.a with spacedBy
                        // arrangements, while the status section uses n1.i1_2.a with
                        // CenterVertically.
                        val rootPolicy = n1.t_2.a(topArrangement, startAlignment, composer, 0)
                        // The key hash, locals and materialized modifier are captured before
                        // startReusableNode, so they belong to the position where this node is
                        // about to be placed.
                        val rootKeyHash = composer.compoundKeyHash.hashCode()
                        val rootLocals = composer.currentCompositionLocalMap
                        val rootMaterialized = composer.materialize(rootModifier)
                        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                        // 建立版面節點，再套用 measure policy、locals、key hash 與 modifier
                        composer.startReusableNode()
                        // On first composition a node is created from ComposeUiNode.Constructor.
                        // On later passes useNode takes the node already at this slot, and the
                        // setters below update it.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        // The setters run in a fixed order: measure policy, resolved locals, key
                        // hash, then modifier. Each later section repeats this order for its own
                        // node.
                        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                        runtime.ComposeEffects.set(rootPolicy, composer, setMeasurePolicy)
                        val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                        runtime.ComposeEffects.set(rootLocals, composer, setLocalMap)
                        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written only when composer.inserting is true or the value from
                        // composer.rememberedValue() differs, so an unchanged hash costs nothing on later
                        // passes.
                        if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                            runtime.ComposeEffects.set(rootKeyHash, composer, setKeyHash)
                        }
                        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                        runtime.ComposeEffects.set(rootMaterialized, composer, setModifier)
                        val imageUrl = voucher.img
                        // placeholder comes from StringResources.placeholderImage() through
                        // fk.k_2.b and is passed to nb.oe.a together with voucher.img.
                        val placeholder = fk.k_2.b(StringResources.placeholderImage(), composer, 0)
                        val imageModifier = androidx.compose.foundation.layout.a_2.e(fillWidth, 1.0f)
                        val surfaceColor = Color2.surface
                        val rectangleShape = k3.p0_2.a
                        // The nb.oe.a modifier is fillWidth passed to a_2.e with 1.0f, then given
                        // the surface color and the rectangle shape that every section shares.
                        nb.oe.a(imageUrl, androidx.compose.foundation.a_2.b(imageModifier, surfaceColor, rectangleShape), null, null, a4.j_2.a, null, 0.0f,
                            placeholder, null, composer, 24624, 1516)
                        val dividerColor = Color2.divider
                        // This n2.a5_2.d call passes 1f, while the calls between later sections
                        // pass smallGap (8f). All of them use dividerColor.
                        n2.a5_2.d(null, 1f, dividerColor, composer, 432, 1)
                        val smallGap = 8f
                        val infoArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(smallGap))
                        val infoBackground = androidx.compose.foundation.a_2.b(fillWidth, surfaceColor, rectangleShape)
                        val sidePadding = 16f
                        // infoModifier passes sidePadding (16f) and smallGap (8f) to a_2.n on top
                        // of the surface background. The info children are spaced by smallGap.
                        val infoModifier = androidx.compose.foundation.layout.a_2.n(infoBackground, sidePadding, smallGap)
                        val infoPolicy = n1.t_2.a(infoArrangement, startAlignment, composer, 6)
                        val infoKeyHash = composer.compoundKeyHash.hashCode()
                        val infoLocals = composer.currentCompositionLocalMap
                        val infoMaterialized = composer.materialize(infoModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        runtime.ComposeEffects.set(infoPolicy, composer, setMeasurePolicy)
                        runtime.ComposeEffects.set(infoLocals, composer, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                            runtime.ComposeEffects.set(infoKeyHash, composer, setKeyHash)
                        }
                        runtime.ComposeEffects.set(infoMaterialized, composer, setModifier)
                        val voucherName = voucher.name
                        val titleStyle = TextStyles.title
                        val primaryTextColor = Color2.textPrimary
                        n2.g6_2.d(voucherName, fillWidth, primaryTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 432, 12582912,
                            131064)
                        // isUsed and isExpired are compared with == false and == true, so a null
                        // value matches neither. A voucher with both values null falls to the
                        // empty branch, and statusText stays "".
                        val notUsed = voucher.isUsed == false
                        var statusText = ""
                        var code: TicketCode? = null
                        // The branch order sets priority: unused and unexpired first, then used,
                        // then expired. For example, isUsed = true with isExpired = true gives the
                        // used text. isUsed = false with isExpired = true gives the expired text.
                        // isUsed = false with isExpired = null gives "".
                        if (notUsed && voucher.isExpired == false) {
                            composer.startReplaceGroup(-38720459)
                            val periodFormat = ExtraStringResources.validPeriodFormat.value as org.jetbrains.compose.resources.StringResource
                            val startAt = voucher.startAt
                            // A null startAt becomes "" and a null endAt leaves statusText at "".
                            // The period format still receives two arguments when both dates are
                            // missing.
                            val start = (if (startAt != null) formatDateWith(startAt, DateFormats.slashDateFormat) else null) ?: ""
                            val endAt = voucher.endAt
                            val end = if (endAt != null) formatDateWith(endAt, DateFormats.slashDateFormat) else null
                            if (end != null) {
                                statusText = end
                            }
                            // statusText first holds the end date as the second format argument
                            // and is then overwritten by the formatted result.
                            statusText = nb.jd_2.g(periodFormat, arrayOf<Any?>(start, statusText), composer)
                            composer.endReplaceGroup()
                        } else if (voucher.isUsed == true) {
                            composer.startReplaceGroup(-38343344)
                            val usedFormat = ExtraStringResources.usedAtFormat.value as org.jetbrains.compose.resources.StringResource
                            val usedAt = voucher.usedAt
                            val usedDate = if (usedAt != null) formatDateWith(usedAt, DateFormats.slashDateFormat) else null
                            if (usedDate != null) {
                                statusText = usedDate
                            }
                            // With usedAt null, the used format gets "" as its only argument.
                            statusText = nb.jd_2.g(usedFormat, arrayOf<Any?>(statusText), composer)
                            composer.endReplaceGroup()
                        } else if (voucher.isExpired == true) {
                            composer.startReplaceGroup(-38050642)
                            val expiredFormat = ExtraStringResources.expiredAtFormat.value as org.jetbrains.compose.resources.StringResource
                            val endAt = voucher.endAt
                            val endDate = if (endAt != null) formatDateWith(endAt, DateFormats.slashDateFormat) else null
                            if (endDate != null) {
                                statusText = endDate
                            }
                            // With endAt null, the expired format gets "" as its only argument.
                            statusText = nb.jd_2.g(expiredFormat, arrayOf<Any?>(statusText), composer)
                            composer.endReplaceGroup()
                        } else {
                            // The empty group keeps the start/end pairing when no status applies.
                            // Each branch has its own key, so a voucher moving from valid to used
                            // replaces the group's content rather than reusing it.
                            composer.startReplaceGroup(-37791887)
                            composer.endReplaceGroup()
                        }
                        val bodyStyle = TextStyles.body
                        // statusText goes out with textSecondary and the body style, even when it
                        // is "".
                        n2.g6_2.d(statusText, fillWidth, Color2.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 432, 12582912,
                            131064)
                        // Pairs with the composer.startReusableNode() of the info column. Each column or row
                        // opened below follows the same f0, set, p(true) sequence.
                        composer.endNode()
                        // The same n2.a5_2.d call with smallGap separates info from status, status
                        // from detail, and detail from description.
                        n2.a5_2.d(null, smallGap, dividerColor, composer, 432, 1)
                        val statusArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(smallGap))
                        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                        val statusBackground = androidx.compose.foundation.a_2.b(fillWidth, surfaceColor, rectangleShape)
                        val largeGap = 12f
                        // statusModifier passes sidePadding (16f) and largeGap (12f) to a_2.n over
                        // the surface background. The row children are spaced by smallGap.
                        val statusModifier = androidx.compose.foundation.layout.a_2.n(statusBackground, sidePadding, largeGap)
                        val statusPolicy = n1.i1_2.a(statusArrangement, centerVertically, composer, 54)
                        val statusKeyHash = composer.compoundKeyHash.hashCode()
                        val statusLocals = composer.currentCompositionLocalMap
                        val statusMaterialized = composer.materialize(statusModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        runtime.ComposeEffects.set(statusPolicy, composer, setMeasurePolicy)
                        runtime.ComposeEffects.set(statusLocals, composer, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != statusKeyHash) {
                            runtime.ComposeEffects.set(statusKeyHash, composer, setKeyHash)
                        }
                        runtime.ComposeEffects.set(statusMaterialized, composer, setModifier)
                        val statusLabel = nb.jd_2.f(ExtraStringResources.statusLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                        val modifierCompanion = androidx.compose.ui.Modifier
                        n2.g6_2.d(statusLabel, modifierCompanion, primaryTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 432, 12582912,
                            131064)
                        // flag picks both the drawable (enabledStatusIcon or disabledStatusIcon)
                        // and the string (enabledStatusText or disabledStatusText). Color2.accent
                        // is used either way.
                        val enabledStatus = flag
                        nb.xc_2.a(fk.k_2.b(if (enabledStatus) DrawableResources.enabledStatusIcon.value as org.jetbrains.compose.resources.DrawableResource else DrawableResources.disabledStatusIcon.value as org.jetbrains.compose.resources.DrawableResource, composer, 0), null,
                            null, null, null, 0.0f, null, composer, 48, 124)
                        val statusValue = nb.jd_2.f(if (enabledStatus) ExtraStringResources.enabledStatusText.value as org.jetbrains.compose.resources.StringResource else ExtraStringResources.disabledStatusText.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                        val emphasisStyle = TextStyles.emphasis
                        n2.g6_2.d(statusValue, modifierCompanion, Color2.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, emphasisStyle, composer, 432, 12582912,
                            131064)
                        // Closes the status row node before the next separator.
                        composer.endNode()
                        n2.a5_2.d(null, smallGap, dividerColor, composer, 432, 1)
                        val detailArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(4f))
                        // The detail section spaces children by 4f and passes only sidePadding to
                        // a_2.m after the surface background.
                        val detailModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(fillWidth, surfaceColor,
                            rectangleShape), sidePadding)
                        val detailPolicy = n1.t_2.a(detailArrangement, startAlignment, composer, 6)
                        val detailKeyHash = composer.compoundKeyHash.hashCode()
                        val detailLocals = composer.currentCompositionLocalMap
                        val detailMaterialized = composer.materialize(detailModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        runtime.ComposeEffects.set(detailPolicy, composer, setMeasurePolicy)
                        runtime.ComposeEffects.set(detailLocals, composer, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != detailKeyHash) {
                            runtime.ComposeEffects.set(detailKeyHash, composer, setKeyHash)
                        }
                        runtime.ComposeEffects.set(detailMaterialized, composer, setModifier)
                        // Only the spec value is passed through stripHtml. Channel and address are
                        // shown as stored on the voucher.
                        TitleWithSubtitle(SecondaryStringResources.channelLabel.value as org.jetbrains.compose.resources.StringResource, voucher.channel, composer, 0)
                        TitleWithSubtitle(SecondaryStringResources.addressLabel.value as org.jetbrains.compose.resources.StringResource, voucher.address, composer, 0)
                        TitleWithSubtitle(SecondaryStringResources.specLabel.value as org.jetbrains.compose.resources.StringResource, stripHtml(voucher.spec), composer, 0)
                        // Closes the detail node.
                        composer.endNode()
                        n2.a5_2.d(null, smallGap, dividerColor, composer, 432, 1)
                        // The description section uses largeGap (12f) both for child spacing and
                        // as the second value to a_2.n, with sidePadding as the first.
                        val descriptionArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(largeGap))
                        val descriptionModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(fillWidth, surfaceColor,
                            rectangleShape), sidePadding, largeGap)
                        val descriptionPolicy = n1.t_2.a(descriptionArrangement, startAlignment, composer, 6)
                        val descriptionKeyHash = composer.compoundKeyHash.hashCode()
                        val descriptionLocals = composer.currentCompositionLocalMap
                        val descriptionMaterialized = composer.materialize(descriptionModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        runtime.ComposeEffects.set(descriptionPolicy, composer, setMeasurePolicy)
                        runtime.ComposeEffects.set(descriptionLocals, composer, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != descriptionKeyHash) {
                            runtime.ComposeEffects.set(descriptionKeyHash, composer, setKeyHash)
                        }
                        runtime.ComposeEffects.set(descriptionMaterialized, composer, setModifier)
                        n2.g6_2.d(nb.jd_2.f(SecondaryStringResources.descriptionLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0), modifierCompanion, primaryTextColor, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, bodyStyle, composer, 432, 12582912, 131064)
                        // The description is stripped of HTML first. When di.q_2.M returns true
                        // for the result, null goes to resolveDashLabel with DashCount.TWO_DASH
                        // instead of the text.
                        val description = stripHtml(voucher.description)
                        n2.g6_2.d(resolveDashLabel(if (di.q_2.M(description)) null else description, DashCount.TWO_DASH, composer), fillWidth, Color2.textBody, 0L, null, 0L,
                            null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 432, 12582912, 131064)
                        composer.endNode()
                        // ComposeHelpers.spacerAndEndNode is called with the bare Modifier
                        // companion, 86 and true after the description node is closed.
                        ComposeHelpers.spacerAndEndNode(modifierCompanion, 86, composer, true)
                        // code stays null when ticketDetail is null, and that keeps the action
                        // below from being composed.
                        val ticketDetail = viewModel.ticketDetail.value as TicketDetail?
                        if (ticketDetail != null) {
                            code = ticketDetail.code
                        }
                        // The action is composed only when both voucher flags are explicitly
                        // false, code is non-null and code.type is url, qrcode or serial. For
                        // example, an unused, unexpired voucher whose code has any other type
                        // takes the else branch.
                        if (voucher.isExpired == false && voucher.isUsed == false && code != null
                            && (arrayOf(TicketCodeType.url, TicketCodeType.qrcode,
                                TicketCodeType.serial)).toSet().contains(code.type)) {
                            composer.startReplaceGroup(1785890427)
                            val buttonText = nb.jd_2.f(ExtraStringResources.showTicketText.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                            val buttonStyle = TextStyles.button
                            val buttonTextColor = Color2.onButton
                            val buttonBackground = androidx.compose.foundation.a_2.b(nb.sf_2.b(fillWidth, rectangleShape), Color2.buttonBackground, rectangleShape)
                            // The click action is rebuilt only when composer.changedInstance(viewModel) is true
                            // or the stored value is androidx.compose.runtime.Composer.Empty. Otherwise the instance returned by
                            // composer.rememberedValue() is reused.
                            val viewModelChanged = composer.changedInstance(viewModel)
                            var onShowTicket = composer.rememberedValue()
                            if (viewModelChanged || onShowTicket === androidx.compose.runtime.Composer.Empty) {
                                // VoucherDetailAction receives the viewModel and 7. It is cast to
                                // Function0 where clickableWithWhiteRipple takes it.
                                onShowTicket = VoucherDetailAction(viewModel, 7)
                                composer.updateRememberedValue(onShowTicket)
                            }
                            // buttonText is passed with a modifier built in steps.
                            // buttonBackground (fillWidth through nb.sf_2.b, colored
                            // Color2.buttonBackground) gets the white-ripple click, then goes
                            // through n1.d_2.n and finally a_2.m with 13f.
                            n2.g6_2.d(buttonText,
                                androidx.compose.foundation.layout.a_2.m(n1.d_2.n(ClickableModifiers.clickableWithWhiteRipple(buttonBackground, onShowTicket as kotlin.jvm.functions.Function0<Any?>,
                                    composer, 6)), 13f), buttonTextColor, 0L, null, 0L, null, y4.k_2(3), 0L, 0, false, 0, 0, buttonStyle, composer,
                                384, 12582912, 130040)
                        } else {
                            // The no-action case here and the no-voucher case below share key
                            // 1775635534. Each opened group is closed by the endReplaceGroup right
                            // after its if/else.
                            composer.startReplaceGroup(1775635534)
                        }
                        // Closes whichever group was opened: 1785890427 or 1775635534.
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1775635534)
                    }
                    // Closes the outer group, opened either at 1780510532 for the voucher content
                    // or at 1775635534 for the empty case.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                // Variant 0 returns Unit. Its effect is the nodes written into the composer.
                Unit
            }
            1 -> {
                // 依 flag 選擇白色或灰色漣漪的點擊修飾
                val onClick = payload as kotlin.jvm.functions.Function0<Any?>
                val modifier = receiver as androidx.compose.ui.Modifier
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                // The outer group wraps two inner groups with distinct keys, so flipping flag
                // between passes swaps the inner group instead of keeping the other ripple's
                // state.
                composer.startReplaceGroup(296341531)
                val result: androidx.compose.ui.Modifier
                if (flag) {
                    composer.startReplaceGroup(-2142173012)
                    // Only changed and 0xe is forwarded. For example, changed = 0x1f becomes 0xe,
                    // so bit 0 and the bits above bit 3 are dropped.
                    result = ClickableModifiers.clickableWithWhiteRipple(modifier, onClick, composer, changed and 0xe)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-2142108563)
                    result = ClickableModifiers.clickableWithGrayRipple(modifier, onClick, composer, changed and 0xe)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                result
            }
            2 -> {
                // 點擊時以 flag 呼叫回呼的灰色漣漪修飾
                val onToggle = payload as kotlin.jvm.functions.Function1<Any?, Any?>
                val modifier = receiver as androidx.compose.ui.Modifier
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                composer.startReplaceGroup(-1484735952)
                val toggleChanged = composer.changed(onToggle)
                val flagValue = flag
                // Kotlin `or` on Booleans does not short-circuit, so composer.changed(flagValue)
                // runs even when onToggle changed. The composer sees the same sequence of changed
                // calls on every pass.
                val invalid = toggleChanged or composer.changed(flagValue)
                var action = composer.rememberedValue()
                // The stored action is reused unless something was invalidated or the slot holds
                // androidx.compose.runtime.Composer.Empty.
                if (invalid || action === androidx.compose.runtime.Composer.Empty) {
                    // Example: flag changing from true to false makes invalid true, so a new
                    // ToggleAction carrying false replaces the stored one, and the click then
                    // passes false to onToggle.
                    action = ToggleAction(onToggle, flagValue, 0)
                    composer.updateRememberedValue(action)
                }
                // Variants 1 and 2 return the modified androidx.compose.ui.Modifier. The other variants return
                // Unit.
                val result = ClickableModifiers.clickableWithGrayRipple(modifier, action as kotlin.jvm.functions.Function0<Any?>, composer, changed and 0xe)
                // Closes group -1484735952 before the modifier is returned.
                composer.endReplaceGroup()
                result
            }
            3 -> {
                // 罰鍰帳單卡片內容
                val item = payload as FineBillItem
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                // This branch has no fill step from composer.changed and tests changed as given.
                // changed = 16 gives 16 and 0x11 = 16, so shouldCompose is false. changed = 17
                // gives 17, so the body runs.
                val shouldCompose = (changed and 0x11) != 16
                val skipFlag = changed and 1
                if (composer.shouldExecute(shouldCompose, skipFlag)) {
                    val noticeNo = item.noticeNo
                    val headingStyle = TextStyles.heading
                    val headingColor = Color2.textHeading
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    val horizontalPadding = 12f
                    // The notice number and case law share the heading style and color. Each gets
                    // fillWidth passed to a_2.o with 12f.
                    n2.g6_2.d(noticeNo, androidx.compose.foundation.layout.a_2.o(fillWidth, horizontalPadding, 0.0f, 2), headingColor, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, headingStyle, composer, 432, 12582912, 131064)
                    n2.g6_2.d(item.caseLaw, androidx.compose.foundation.layout.a_2.o(fillWidth, horizontalPadding, 0.0f, 2), headingColor, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, headingStyle, composer, 432, 12582912, 131064)
                    // departmentFormat takes item.departmentName as its only argument. The result
                    // uses the caption style and textSecondary.
                    val department = nb.jd_2.g(EventAndEmptyStateStrings.departmentFormat.value as org.jetbrains.compose.resources.StringResource, arrayOf<Any?>(item.departmentName), composer)
                    val captionStyle = TextStyles.caption
                    val secondaryColor = Color2.textSecondary
                    n2.g6_2.d(department, androidx.compose.foundation.layout.a_2.o(fillWidth, horizontalPadding, 0.0f, 2), secondaryColor, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, captionStyle, composer, 432, 12582912, 131064)
                    val detailArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(4f))
                    // The detail column passes 10f to a_2.q before the same 12f a_2.o call used by
                    // the texts above, and spaces its rows by 4f.
                    val detailModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.q(fillWidth,
                        0.0f, 10f, 0.0f, 0.0f, 13), horizontalPadding, 0.0f, 2)
                    val detailPolicy = n1.t_2.a(detailArrangement, androidx.compose.ui.Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    // As in variant 0, hash, locals and modifier are read before
                    // startReusableNode. They are set on the node in the order policy, locals, key
                    // hash, modifier.
                    val materialized = composer.materialize(detailModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(detailPolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(locals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        runtime.ComposeEffects.set(keyHash, composer, setKeyHash)
                    }
                    runtime.ComposeEffects.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // The case-sequence row is the only one here passing
                    // androidx.compose.ui.Modifier with 384 and 0. The other rows pass null with 0
                    // and 4.
                    LabeledValue(nb.jd_2.f(EventAndEmptyStateStrings.caseSequenceLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0), item.caseSequence, androidx.compose.ui.Modifier, composer, 384, 0)
                    // flag chooses between the row labelled by HomeAndFilterStrings.imagePushKey,
                    // which shows payAt, and the deadline row. The two branches use different
                    // group keys.
                    if (flag) {
                        composer.startReplaceGroup(-1417607894)
                        val label = nb.jd_2.f(HomeAndFilterStrings.imagePushKey.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                        val payAt = item.payAt
                        // payAt is formatted with slashDateFormat. A null payAt shows "".
                        val paidDate = if (payAt != null) formatDateWith(payAt, DateFormats.slashDateFormat) else null
                        LabeledValue(label, paidDate ?: "", null, composer, 0, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1417381656)
                        val label = nb.jd_2.f(HomeAndFilterStrings.deadlineLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                        val deadLine = item.deadLine
                        // deadLine is shown as stored, and null becomes "".
                        LabeledValue(label, deadLine ?: "", null, composer, 0, 4)
                        composer.endReplaceGroup()
                    }
                    // Closes the detail column, matching the startReusableNode above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // 租金帳單卡片內容
                val item = payload as RentBillItem
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                val shouldCompose = (changed and 0x11) != 16
                val skipFlag = changed and 1
                // Same skip test as the fine card. For example, changed = 16 skips and changed =
                // 17 composes.
                if (composer.shouldExecute(shouldCompose, skipFlag)) {
                    val noticeNo = item.noticeNo
                    val headingStyle = TextStyles.heading
                    val headingColor = Color2.textHeading
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    val horizontalPadding = 12f
                    n2.g6_2.d(noticeNo, androidx.compose.foundation.layout.a_2.o(fillWidth, horizontalPadding, 0.0f, 2), headingColor, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, headingStyle, composer, 432, 12582912, 131064)
                    n2.g6_2.d(item.caseLaw, androidx.compose.foundation.layout.a_2.o(fillWidth, horizontalPadding, 0.0f, 2), headingColor, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, headingStyle, composer, 432, 12582912, 131064)
                    // item.lands is the only argument to HomeAndFilterStrings.imageInfoKey.
                    val lands = nb.jd_2.g(HomeAndFilterStrings.imageInfoKey.value as org.jetbrains.compose.resources.StringResource, arrayOf<Any?>(item.lands), composer)
                    val captionStyle = TextStyles.caption
                    val secondaryColor = Color2.textSecondary
                    n2.g6_2.d(lands, androidx.compose.foundation.layout.a_2.o(fillWidth, horizontalPadding, 0.0f, 2), secondaryColor, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, captionStyle, composer, 432, 12582912, 131064)
                    val detailArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(4f))
                    val detailModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.q(fillWidth,
                        0.0f, 10f, 0.0f, 0.0f, 13), horizontalPadding, 0.0f, 2)
                    val detailPolicy = n1.t_2.a(detailArrangement, androidx.compose.ui.Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(detailModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(detailPolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(locals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        runtime.ComposeEffects.set(keyHash, composer, setKeyHash)
                    }
                    runtime.ComposeEffects.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // The levy row comes first and shows item.levy as stored.
                    LabeledValue(nb.jd_2.f(HomeAndFilterStrings.levyLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0), item.levy, null, composer, 0, 4)
                    // This is the same paid-date/deadline choice as the fine card, under keys
                    // -1508660182 and -1508433944, with the same "" fallback for nulls.
                    if (flag) {
                        composer.startReplaceGroup(-1508660182)
                        val label = nb.jd_2.f(HomeAndFilterStrings.imagePushKey.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                        val payAt = item.payAt
                        val paidDate = if (payAt != null) formatDateWith(payAt, DateFormats.slashDateFormat) else null
                        LabeledValue(label, paidDate ?: "", null, composer, 0, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1508433944)
                        val label = nb.jd_2.f(HomeAndFilterStrings.deadlineLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                        val deadLine = item.deadLine
                        LabeledValue(label, deadLine ?: "", null, composer, 0, 4)
                        composer.endReplaceGroup()
                    }
                    // amount and penalty each go through formatThousands and then the same
                    // amountFormat() pattern, so both rows share one number layout.
                    LabeledValue(nb.jd_2.f(HomeAndFilterStrings.amountLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0),
                        nb.jd_2.g(HomeAndFilterStrings.amountFormat(), arrayOf<Any?>(formatThousands(item.amount)), composer), null, composer, 0, 4)
                    LabeledValue(nb.jd_2.f(EventAndEmptyStateStrings.penaltyLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0),
                        nb.jd_2.g(HomeAndFilterStrings.amountFormat(), arrayOf<Any?>(formatThousands(item.penalty)), composer), null, composer, 0, 4)
                    // Closes the detail column. The else branch then returns Unit, like variants 0
                    // and 3.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
