/*
 * Renders one of four UI pieces, chosen by branch: a store detail page built from the StoreData in
 * StoreViewModel state, a form with two input fields and an option control tied to PushViewModel,
 * a row of six code-digit cells, and a single home shortcut button for a FeatureKey. Each branch
 * casts first and second to the types it needs, takes p1 as its scope value, p2 as the Composer
 * and p3 as the changed bitmask, then either emits its layout nodes or calls skipToGroupEnd. Every
 * layout node follows the same order: startReusableNode, createNode or useNode, then measure
 * policy, composition locals, composite key hash and modifier, closed later by endNode. Click
 * handlers live in remembered slots and are rebuilt only when their keys change or the slot still
 * holds Composer.Empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.content
import androidx.compose.ui.materialize

import actions.AddressClickHandler
import androidx.compose.foundation.layout.FillElement
import app.dialogs.DialogQueue
import app.location.IntentActionsKt
import handlers.ClickHandlers
import app.serializers.HomeSmallBtnData
import n1.m1_2
import app.providers.g6_2
import app.ui5.hc_2
import app.ui5.jd_2
import app.ui5.ob_2
import app.ui5.oe
import app.ui5.xc_2
import app.ui5.yc
import push.PushFormLambda
import app.push3.PushViewModel
import q2.b1_2
import q2.o2_2
import resources.FieldLabelStrings
import resources.FormStrings
import resources.InputLabelStrings
import resources.LinkIcons
import resources.OptionStrings
import resources.StoreIcons
import resources.StoreStrings
import store.StoreContactAction
import store.StoreViewModel
import theme.AppTextStyles
import theme.Color2
import tw.gov.dordador.imc.newtaipay.model.FeatureKey
import tw.gov.dordador.imc.newtaipay.model.StoreData
import app.util.ClickableModifiers
import widgets.HomeButtonsKt

/**
 * Composable lambda bodies merged into one class. [branch] selects which body
 * runs; [first] and [second] are the captured values.
 */
class StoreDetailContent(
    val branch: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Dispatches on branch: 2 is the store page, 1 the form, 0 the digit row, and any other value,
     * such as 3 or -1, falls to the shortcut-button branch. That branch then needs a FeatureKey in
     * first and a Function1 in second. Every branch ends by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (branch) {
        2 -> {
            // The casts here run before anything is emitted, so a caller that passes a first that
            // is not a StoreViewModel, or a second that is not a DialogQueue, gets a
            // ClassCastException with no partial UI.
            val store = first as StoreViewModel
            val viewModel2 = second as DialogQueue
            val c2 = p1 as n1.v_2
            val composer = p2 as androidx.compose.runtime.Composer
            val changed = (p3 as Int)
            // Worked example: changed = 16 gives 16 and 0x11 = 16, so the flag is false. changed =
            // 17 gives 17 and changed = 0 gives 0, so the flag is true in both cases. The flag is
            // true whenever bits 0 and 4 are not exactly "bit 4 only".
            val skipping = (changed and 0x11) != 16
            val skipping2 = (changed and 1)
            // shouldExecute receives the flag above and bit 0 of changed. When it returns false,
            // the whole body is replaced by skipToGroupEnd at the matching else, so the composer
            // keeps its earlier output for this group.
            if (composer.shouldExecute(skipping, skipping2)) {
                // The StoreStrings.title string, resolved through jd_2.f, goes to ob_2.c before
                // the null check. It is therefore emitted both while store.state.value is null and
                // after it is loaded.
                ob_2.c(jd_2.f(StoreStrings.title.value, composer, 0), true, null, composer, 48, 4)
                // state.value is read here and again on the next lines. The !! relies on the value
                // not turning null between the two reads.
                if (store.state.value != null) {
                    // The loaded case uses group key 2062890883 and the null case uses 2059312522.
                    // The composer therefore treats the two outcomes as different groups when the
                    // state switches between null and non-null.
                    composer.startReplaceGroup(2062890883)
                    val s: StoreData = store.state.value!!
                    val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    // The outer column's modifier comes from yc.c, which receives fillSize and a
                    // value from yc.b(composer).
                    val scrolled = yc.c(fillSize, yc.b(composer))
                    val top = androidx.compose.foundation.layout.Arrangement.Top
                    val start = androidx.compose.ui.Alignment.Start
                    val columnPolicy = n1.t_2.a(top, start, composer, 0)
                    // The compound key hash and composition locals are captured before
                    // startReusableNode, so they describe the group this column is emitted in.
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(scrolled)
                    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Each startReusableNode in this branch must be matched by an endNode on the
                    // same path. Otherwise later children attach to the wrong parent.
                    composer.startReusableNode()
                    // inserting is true on first composition or when this group is new. In that
                    // case createNode builds a fresh node from ComposeUiNode.Constructor;
                    // otherwise useNode takes the node already recorded at this position.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    // ComposeEffects.set applies each value to the current node through the given
                    // ComposeUiNode setter. The order used here and for every later node is
                    // measure policy, resolved locals, composite key hash, then modifier.
                    runtime.ComposeEffects.set(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    runtime.ComposeEffects.set(columnLocals, composer, setLocalMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied on insert, or when composer.rememberedValue()
                    // differs from columnKeyHash. On a recomposition where the hash is unchanged,
                    // this update is skipped.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        runtime.ComposeEffects.set(columnKeyHash, composer, setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    runtime.ComposeEffects.set(columnModifier, composer, setModifier)
                    val image = s.image
                    // The image modifier is derived from fillSize and the constant 1.7772512f.
                    // a_2.b then receives it together with Color2.surface and the k3.p0_2.a shape,
                    // the same pair used for every section background below.
                    val imageModifier = androidx.compose.foundation.layout.a_2.e(fillSize, 1.7772512f)
                    val surface = Color2.surface
                    val rectangle = k3.p0_2.a
                    // The store image object s.image is passed straight to oe.a with no null
                    // handling in this code.
                    oe.a(
                        image, androidx.compose.foundation.a_2.b(imageModifier, surface, rectangle),
                        null, null, a4.j_2.a, null,
                        0f, null, null, composer, 24624, 2028,
                    )
                    // spacing (8f) serves as the Dp gap of spacedBy and as the second padding
                    // argument at 103. The intro and hours rows reuse it too, so changing it
                    // changes all of these sections.
                    val spacing = 8f
                    val spaced = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing))
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    val infoBackground = androidx.compose.foundation.a_2.b(fillWidth, surface, rectangle)
                    // horizontalPadding (16f) is shared by the info column and by every address,
                    // phone, website, intro and hours row.
                    val horizontalPadding = 16f
                    val infoModifier = androidx.compose.foundation.layout.a_2.n(infoBackground, horizontalPadding, spacing)
                    val infoPolicy = n1.t_2.a(spaced, start, composer, 6)
                    val infoKeyHash = composer.compoundKeyHash.hashCode()
                    val infoLocals = composer.currentCompositionLocalMap
                    val infoMaterialized = composer.materialize(infoModifier)
                    // This second node opens while the outer column is still current, so it
                    // becomes the column's first child after the image.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(infoPolicy, composer, setMeasurePolicy)
                    runtime.ComposeEffects.set(infoLocals, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                        runtime.ComposeEffects.set(infoKeyHash, composer, setCompositeKeyHash)
                    }
                    runtime.ComposeEffects.set(infoMaterialized, composer, setModifier)
                    val sName = s.name
                    // A null name becomes an empty string, so g6_2.d always receives a non-null
                    // String. The industry type at 132 follows the same rule.
                    val str22 = sName ?: ""
                    val titleStyle = AppTextStyles.title
                    val primaryText = Color2.primaryText
                    g6_2.d(
                        str22, fillWidth,
                        primaryText, 0L, null, 0L,
                        null, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 432,
                        12582912, 131064,
                    )
                    val sIndustryTypeName = s.industryTypeName
                    val str23 = sIndustryTypeName ?: ""
                    val captionStyle = AppTextStyles.caption
                    val secondaryText = Color2.secondaryText
                    g6_2.d(
                        str23, fillWidth,
                        secondaryText, 0L, null, 0L,
                        null, null, 0L, 0,
                        false, 0, 0, captionStyle, composer, 432,
                        12582912, 131064,
                    )
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    // The distance row is laid out by n1.i1_2.a with spacedBy(4 dp) and
                    // CenterVertically, and holds a location icon plus the formatted distance.
                    val distancePolicy = n1.i1_2.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(4f)), centerVertically, composer, 54)
                    val distanceKeyHash = composer.compoundKeyHash.hashCode()
                    val distanceLocals = composer.currentCompositionLocalMap
                    val distanceMaterialized = composer.materialize(fillWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(distancePolicy, composer, setMeasurePolicy)
                    runtime.ComposeEffects.set(distanceLocals, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != distanceKeyHash) {
                        runtime.ComposeEffects.set(distanceKeyHash, composer, setCompositeKeyHash)
                    }
                    runtime.ComposeEffects.set(distanceMaterialized, composer, setModifier)
                    // The location icon is resolved from StoreIcons.location by fk.k_2.b. The tint
                    // is built from secondaryText, the same colour as the distance text.
                    val locationIcon = fk.k_2.b(StoreIcons.location.value, composer, 0)
                    val tint = k3.o_2(secondaryText, 5)
                    val iconSize = 12f
                    val m3 = androidx.compose.ui.Modifier
                    xc_2.a(
                        locationIcon, null, androidx.compose.foundation.layout.d_2.q(m3, iconSize), null, null,
                        0f, tint, composer, 1573296, 56,
                    )
                    val dist = s.distance
                    // A null distance becomes 0.0, which then falls to the final case below and
                    // shows "0.0".
                    val d = dist ?: 0.0
                    // Distances above 1000 are shown in kilometres
                    val str24 = if (d > 1000.0) {
                        // Worked example: d = 2500.0 takes this branch, passes 2.5 and 2 to
                        // formatDecimal, and appends " Km".
                        val conch1000 = IntentActionsKt.formatDecimal(d / 1000, 2)
                        "$conch1000 Km"
                    } else if (d > 0.0) {
                        val conchD = IntentActionsKt.formatDecimal(d, 2)
                        "$conchD m"
                    } else d.toString()
                    val labelStyle = AppTextStyles.label
                    // rowScope.b(m3, 1.0f, true) builds the modifier for the distance text and for
                    // the text of every later row.
                    val rowScope = m1_2.a
                    g6_2.d(
                        str24, rowScope.b(m3, 1.0f, true), secondaryText, 0L, null,
                        0L, null, null, 0L, 0,
                        false, 0, 0, labelStyle, composer, 384,
                        12582912, 131064,
                    )
                    // The first endNode closes the distance row opened at 147 and the second
                    // closes the info column opened at 108. The rows that follow are therefore
                    // children of the outer column again.
                    composer.endNode()
                    composer.endNode()
                    val sCity = s.city
                    val str25 = sCity ?: ""
                    val sDistrict = s.district
                    val str26 = sDistrict ?: ""
                    val sAddress = s.address
                    // City, district and address are each null-coalesced to "" before going to
                    // e0.c_2.i. Its result is used both as the row's text and as the value
                    // captured by the click handler.
                    val join = e0.c_2.i(str25, str26, sAddress ?: "")
                    // When join is blank, the whole address row is skipped, including its node and
                    // click handler, and only an empty group is recorded.
                    val isBlank = join.isBlank()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (!isBlank) {
                        composer.startReplaceGroup(-1983274443)
                        // This row passes iconSize (12f) to a_2.q in the position where the phone
                        // and website rows pass 1f.
                        val rowBackground = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.q(fillWidth, 0f, iconSize, 0f, 0f, 13),
                            surface, rectangle,
                        )
                        // `or` is used instead of `||` so that both changed and changedInstance
                        // run on every pass. Each one consults its own composer slot, so
                        // short-circuiting would shift what the following slot reads see.
                        val changedAddress = composer.changed(join) or composer.changedInstance(viewModel2)
                        var onClick = composer.rememberedValue()
                        // A new AddressClickHandler is built only when join or viewModel2 changed
                        // or the stored value is androidx.compose.runtime.Composer.Empty. Otherwise the stored handler is reused,
                        // and it keeps the join it was built with.
                        if (changedAddress || onClick == empty) {
                            onClick = AddressClickHandler(join, viewModel2)
                            composer.updateRememberedValue(onClick)
                        }
                        // The remembered value is cast to () -> Unit before clickable uses it. The
                        // clickable modifier wraps rowBackground first, and the padding arguments
                        // 16f and 11f are then added by a_2.n.
                        val rowModifier = androidx.compose.foundation.layout.a_2.n(
                            ClickableModifiers.clickable(rowBackground, onClick as () -> Unit, composer, 6),
                            horizontalPadding, 11f,
                        )
                        // Contact rows use Start arrangement with CenterVertically, and each shows
                        // its text followed by an 18f icon from LinkIcons.
                        val rowPolicy = n1.i1_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        runtime.ComposeEffects.set(rowPolicy, composer, setMeasurePolicy)
                        runtime.ComposeEffects.set(rowLocals, composer, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            runtime.ComposeEffects.set(rowKeyHash, composer, setCompositeKeyHash)
                        }
                        runtime.ComposeEffects.set(rowMaterialized, composer, setModifier)
                        val bodySmall = AppTextStyles.bodySmall
                        g6_2.d(
                            join, rowScope.b(m3, 1.0f, true), primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 384, 12582912, 131064,
                        )
                        xc_2.a(
                            fk.k_2.b(LinkIcons.address.value, composer, 0), null,
                            androidx.compose.foundation.layout.d_2.m(m3, 18f), null, null, 0f, null, composer,
                            432, 120,
                        )
                        // This endNode closes only the address row, so the next section is again a
                        // direct child of the outer column.
                        composer.endNode()
                    } else {
                        // When the section is hidden, an empty group with key -1989414117 is
                        // opened instead. The phone and website branches use the same key for
                        // their hidden case.
                        composer.startReplaceGroup(-1989414117)
                    }
                    // One endReplaceGroup closes whichever group the if or else opened, so the
                    // group count is the same on both paths.
                    composer.endReplaceGroup()
                    val sPhone = s.phone
                    // Only null or an empty string hides the phone row. A whitespace-only value
                    // such as " " still shows, unlike the address row, which tests isBlank.
                    if (sPhone != null && sPhone.length != 0) {
                        composer.startReplaceGroup(-1982232874)
                        val rowBackground = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.q(fillWidth, 0f, 1f, 0f, 0f, 13),
                            surface, rectangle,
                        )
                        // The phone handler is keyed on changed(s) alone, which compares with
                        // equals. A new StoreContactAction is built only when the StoreData
                        // differs from the one seen last time or the slot is still Composer.Empty.
                        val changedStore = composer.changed(s)
                        var onClick = composer.rememberedValue()
                        if (changedStore || onClick == empty) {
                            // The phone row passes 0 as the second argument to StoreContactAction,
                            // while the website row passes 1.
                            onClick = StoreContactAction(s, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        val rowModifier = androidx.compose.foundation.layout.a_2.n(
                            ClickableModifiers.clickable(rowBackground, onClick as () -> Unit, composer, 6),
                            horizontalPadding, 11f,
                        )
                        val rowPolicy = n1.i1_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        runtime.ComposeEffects.set(rowPolicy, composer, setMeasurePolicy)
                        runtime.ComposeEffects.set(rowLocals, composer, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            runtime.ComposeEffects.set(rowKeyHash, composer, setCompositeKeyHash)
                        }
                        runtime.ComposeEffects.set(rowMaterialized, composer, setModifier)
                        val bodySmall = AppTextStyles.bodySmall
                        g6_2.d(
                            sPhone, rowScope.b(
                                m3, 1.0f, true,
                            ), primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 384, 12582912, 131064,
                        )
                        xc_2.a(
                            fk.k_2.b(LinkIcons.phone.value, composer, 0), null,
                            androidx.compose.foundation.layout.d_2.m(m3, 18f), null, null, 0f, null, composer,
                            432, 120,
                        )
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(-1989414117)
                    }
                    composer.endReplaceGroup()
                    val sWebsite = s.website
                    // The website row follows the same null-or-empty rule as the phone row.
                    if (sWebsite != null && sWebsite.length != 0) {
                        composer.startReplaceGroup(-1981192235)
                        val rowBackground = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.q(fillWidth, 0f, 1f, 0f, 0f, 13),
                            surface, rectangle,
                        )
                        // s is checked again here so that the website handler has its own
                        // remembered slot, separate from the phone handler's slot.
                        val changedStore = composer.changed(s)
                        var onClick = composer.rememberedValue()
                        if (changedStore || onClick == empty) {
                            onClick = StoreContactAction(s, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        val rowModifier = androidx.compose.foundation.layout.a_2.n(
                            ClickableModifiers.clickable(rowBackground, onClick as () -> Unit, composer, 6),
                            horizontalPadding, 11f,
                        )
                        val rowPolicy = n1.i1_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        runtime.ComposeEffects.set(rowPolicy, composer, setMeasurePolicy)
                        runtime.ComposeEffects.set(rowLocals, composer, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            runtime.ComposeEffects.set(rowKeyHash, composer, setCompositeKeyHash)
                        }
                        runtime.ComposeEffects.set(rowMaterialized, composer, setModifier)
                        val bodySmall = AppTextStyles.bodySmall
                        g6_2.d(
                            sWebsite, rowScope.b(
                                m3,
                                1.0f, true,
                            ), primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 384, 12582912, 131064,
                        )
                        xc_2.a(
                            fk.k_2.b(LinkIcons.website.value, composer, 0), null,
                            androidx.compose.foundation.layout.d_2.m(m3, 18f), null, null, 0f, null, composer,
                            432, 120,
                        )
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(-1989414117)
                    }
                    composer.endReplaceGroup()
                    // The intro row aligns its children to Top and spaces them by the same 8 dp
                    // gap.
                    val topAlignment = androidx.compose.ui.Alignment.Top
                    val introSpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing))
                    // dividerGap (1f) equals the literal 1f used by the phone and website rows,
                    // and the hours row reuses it.
                    val dividerGap = 1f
                    val introBackground = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.q(fillWidth, 0f, dividerGap, 0f, 0f, 13),
                        surface, rectangle,
                    )
                    val rowVerticalPadding = 11f
                    val introModifier = androidx.compose.foundation.layout.a_2.n(introBackground, horizontalPadding, rowVerticalPadding)
                    val introPolicy = n1.i1_2.a(introSpacing, topAlignment, composer, 54)
                    val introKeyHash = composer.compoundKeyHash.hashCode()
                    val introLocals = composer.currentCompositionLocalMap
                    val introMaterialized = composer.materialize(introModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(introPolicy, composer, setMeasurePolicy)
                    runtime.ComposeEffects.set(introLocals, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != introKeyHash) {
                        runtime.ComposeEffects.set(introKeyHash, composer, setCompositeKeyHash)
                    }
                    runtime.ComposeEffects.set(introMaterialized, composer, setModifier)
                    // The label gets the plain Modifier, while the introduction text gets the
                    // rowScope.b modifier.
                    val introLabel = jd_2.f(StoreStrings.introductionLabel.value, composer, 0)
                    val bodySmall = AppTextStyles.bodySmall
                    g6_2.d(
                        introLabel, m3, secondaryText, 0L, null,
                        0L, null, null, 0L, 0,
                        false, 0, 0, bodySmall, composer, 432,
                        12582912, 131064,
                    )
                    val sIntroduction = s.introduction
                    // A null introduction becomes "". Unlike the contact rows, the intro and hours
                    // rows are always emitted once the state is non-null, even when their values
                    // are empty.
                    val str30 = sIntroduction ?: ""
                    g6_2.d(
                        str30, rowScope.b(m3, 1.0f, true), primaryText, 0L, null,
                        0L, null, null, 0L, 0,
                        false, 0, 0, bodySmall, composer, 384,
                        12582912, 131064,
                    )
                    // This closes the intro row. The hours row below is built the same way, with a
                    // label from StoreStrings.businessHoursLabel and the s.businessHours text.
                    composer.endNode()
                    val hoursSpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing))
                    val hoursModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.q(fillWidth, 0f, dividerGap, 0f, 0f, 13),
                            surface, rectangle,
                        ),
                        horizontalPadding, rowVerticalPadding,
                    )
                    val hoursPolicy = n1.i1_2.a(hoursSpacing, topAlignment, composer, 54)
                    val hoursKeyHash = composer.compoundKeyHash.hashCode()
                    val hoursLocals = composer.currentCompositionLocalMap
                    val hoursMaterialized = composer.materialize(hoursModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(hoursPolicy, composer, setMeasurePolicy)
                    runtime.ComposeEffects.set(hoursLocals, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != hoursKeyHash) {
                        runtime.ComposeEffects.set(hoursKeyHash, composer, setCompositeKeyHash)
                    }
                    runtime.ComposeEffects.set(hoursMaterialized, composer, setModifier)
                    g6_2.d(
                        jd_2.f(StoreStrings.businessHoursLabel.value, composer, 0), m3, secondaryText, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, bodySmall, composer, 432, 12582912, 131064,
                    )
                    val sBusinessHours = s.businessHours
                    // A null value for business hours becomes "", so the hours label still shows
                    // with empty text beside it.
                    val str31 = sBusinessHours ?: ""
                    g6_2.d(
                        str31, rowScope.b(m3, 1.0f, true), primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 384, 12582912, 131064,
                    )
                    e0.c_2.w(composer, true, true, false)
                } else {
                    // When the store state is null, an empty group keyed 2059312522 is recorded,
                    // so only the title from the top of this branch is shown.
                    composer.startReplaceGroup(2059312522)
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            // first must be a PushViewModel and second an i3.h_2; either cast throws on any other
            // type.
            val push = first as PushViewModel
            val focusManager = second as i3.h_2
            val c = p1 as n1.v_2
            val composer = p2 as androidx.compose.runtime.Composer
            val changed = (p3 as Int)
            val skipping = (changed and 0x11) != 16
            // The skip decision matches branch 2, with bit 0 of changed passed inline.
            if (composer.shouldExecute(skipping, changed and 1)) {
                ob_2.c(jd_2.f(FormStrings.title.value, composer, 0), true, null, composer, 48, 4)
                val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                val fillMaxWidth2 = yc.c(androidx.compose.foundation.layout.d_2.c, yc.b(composer))
                val padding = 20f
                // The outer column's modifier gets 20f and 28f from a_2.n. The 20f value is reused
                // as an argument to a_2.o for the description text at 471.
                val withTop = androidx.compose.foundation.layout.a_2.n(fillMaxWidth2, padding, 28f)
                // The form column centres its children horizontally, unlike the store page, which
                // aligns them to Start.
                val columnPolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment, composer, 48)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(withTop)
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.ComposeEffects.set(columnPolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                runtime.ComposeEffects.set(columnLocals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    runtime.ComposeEffects.set(columnKeyHash, composer, setCompositeKeyHash)
                }
                runtime.ComposeEffects.set(columnModifier, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                val str6 = jd_2.f(FormStrings.heading.value, composer, 0)
                val headingStyle = AppTextStyles.headline
                val color22 = Color2.heading
                val fillHeight2: FillElement = androidx.compose.foundation.layout.d_2.a
                g6_2.d(
                    str6, fillHeight2, color22, 0L, null, 0L, null,
                    y4.k_2(3), 0L, 0, false, 0, 0, headingStyle,
                    composer, 432, 12582912, 130040,
                )
                val str7 = jd_2.f(FormStrings.description.value, composer, 0)
                val bodyStyle = AppTextStyles.body
                val bodyColor = Color2.body
                val withTop2 = androidx.compose.foundation.layout.a_2.o(
                    fillHeight2, 0f, padding, 1,
                )
                g6_2.d(
                    str7, withTop2, bodyColor, 0L, null, 0L, null,
                    y4.k_2(3), 0L, 0, false, 0, 0, bodyStyle,
                    composer, 432, 12582912, 130040,
                )
                val primaryInput = push.primaryInput
                val str9 = jd_2.f(FieldLabelStrings.label.value, composer, 0)
                val m5 = androidx.compose.ui.Modifier
                val withAll = androidx.compose.foundation.layout.a_2.q(m5, 0f, 0f, 0f, 14f, 7)
                // The primary input receives push.primaryInput, a label from FieldLabelStrings, a
                // modifier built with 14f by a_2.q, and the value 50 among its arguments.
                FeePaymentScreenKt.InputField(
                    primaryInput, withAll, null, str9, 0, 50, false,
                    2, 1, 0, false, false, false, null,
                    null, null, null, null, null, composer, 113442864, 0, 1048148,
                )
                val secondaryInput = push.secondaryInput
                val str11 = jd_2.f(InputLabelStrings.label.value, composer, 0)
                // The secondary input's modifier passes 64f where the primary input passed 14f.
                val withAll2 = androidx.compose.foundation.layout.a_2.q(m5, 0f, 0f, 0f, 64f, 7)
                FeePaymentScreenKt.SecondaryInputField(
                    secondaryInput, withAll2, null, str11, 0, false,
                    null, null, null, null, composer, 48, 1012,
                )
                // formState is created from PushFormLambda(push, 0) only when the stored value is
                // androidx.compose.runtime.Composer.Empty. Later passes reuse it even if a different push arrives, because push
                // is not checked here.
                var value = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (value == empty) {
                    value = q2.c_2.r(PushFormLambda(push, 0))
                    composer.updateRememberedValue(value)
                }
                // The remembered value is cast to o2_2, and its value is cast to Boolean on the
                // next line. A state that holds anything other than a Boolean throws there.
                val formState = value as o2_2<*>
                val str12 = jd_2.f(OptionStrings.label.value, composer, 0)
                val mVar3 = formState.value as Boolean
                val checkModifier = n1.d_2.k(n1.d_2.n(m5))
                // changedInstance compares by reference, so the handler is rebuilt only when a
                // different focusManager or push object arrives. `or` keeps both slot reads
                // happening on every pass.
                val changedDeps = composer.changedInstance(focusManager) or composer.changedInstance(push)
                var onClick = composer.rememberedValue()
                if (changedDeps || onClick == empty) {
                    // ClickHandlers is built with selector 5 and captures focusManager and push.
                    // The shortcut branch builds one with 11 instead.
                    onClick = ClickHandlers(5, focusManager, push)
                    composer.updateRememberedValue(onClick)
                }
                // hc_2.a receives the option label, the modifier from n1.d_2, the Boolean read
                // from formState, Color2.heading and the remembered handler.
                hc_2.a(
                    str12, checkModifier, mVar3, 0L, 0L, color22, 0L, false,
                    onClick as () -> Unit, composer, 196608, 216,
                )
                // The form ends with a call to e0.c_2.t that passes the plain Modifier and 86f.
                e0.c_2.t(m5, 86f, composer, true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        0 -> {
            // codeLength is passed to every cell, while the loop bound below is the literal 6. The
            // two must stay equal, or the cells are told a length that differs from how many are
            // drawn.
            val codeLength = 6
            val digitCell = FeePaymentScreenKt.codeDigitCell
            // first and second must both be b1_2 instances. They are held as o2_2 only to read
            // their value.
            val sessionState: o2_2<*> = first as b1_2<*>
            val sessionState2: o2_2<*> = second as b1_2<*>
            val content = p1 as Function2<*, *, *>
            val composer = p2 as androidx.compose.runtime.Composer
            val changed = (p3 as Int)
            val skipping = (changed and 0x11) != 16
            if (composer.shouldExecute(skipping, changed and 1)) {
                // The row background is built from d_2.a with k3.v_2.f and the k3.p0_2.a shape.
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.a, k3.v_2.f, k3.p0_2.a,
                )
                val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                val rowPolicy = n1.i1_2.a(n1.i.g, verticalAlignment, composer, 54)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(background)
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.ComposeEffects.set(rowPolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                runtime.ComposeEffects.set(rowLocals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    runtime.ComposeEffects.set(rowKeyHash, composer, setCompositeKeyHash)
                }
                runtime.ComposeEffects.set(rowModifier, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                // Replace group -280631464 wraps the loop so that all six cells are recorded
                // inside one group of the row node.
                composer.startReplaceGroup(-280631464)
                // One cell per code digit
                for (index in 0 until 6) {
                    // sessionState2.value is read and cast on each pass, so all six cells get the
                    // same filled flag. Worked example: index runs 0 to 5, and each pass calls
                    // digitCell.a(filled, 6, index, sessionState.value, composer, 6).
                    val filled = sessionState2.value as Boolean
                    digitCell.a(filled, codeLength, index, sessionState.value, composer, 6)
                }
                composer.endReplaceGroup()
                // This closes the digit row opened at 543.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // first must be a FeatureKey and second a Function1, and p1 is cast to q1.j_2.
            val source = first as FeatureKey
            val onFeatureClick = second as Function1<*, *>
            val itemScope = p1 as q1.j_2
            val composer = p2 as androidx.compose.runtime.Composer
            val changed = (p3 as Int)
            val skipping = (changed and 0x11) != 16
            if (composer.shouldExecute(skipping, changed and 1)) {
                val data: HomeSmallBtnData = source.data
                val icon = data.icon
                val label = data.label
                // Keying on source.ordinal compares an Int by value. `or` keeps both changed calls
                // running, so each one's slot is read on every pass.
                val z2 = composer.changed(onFeatureClick) or
                        composer.changed(source.ordinal)
                var onClick = composer.rememberedValue()
                if (z2 || onClick == androidx.compose.runtime.Composer.Empty) {
                    // The handler captures onFeatureClick and source and is cast to () -> Unit for
                    // HomeSmallBtn. It is rebuilt only when the callback or the ordinal changes.
                    onClick = ClickHandlers(11, onFeatureClick, source)
                    composer.updateRememberedValue(onClick)
                }
                // HomeSmallBtn gets the icon and label from source.data, 0L as its third argument,
                // and the remembered handler.
                HomeButtonsKt.HomeSmallBtn(icon, label, 0L, onClick as () -> Unit, composer, 0, 4)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
