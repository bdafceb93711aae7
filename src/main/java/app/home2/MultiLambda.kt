/*
 * Implements a composable lambda of two arguments, a Composer and an Int of changed bits, that
 * picks one of eight bodies by kind. Kinds 0, 2, 3, 4 and 6, and the fallback for every other
 * kind, cast arg1 and arg2 to the types their target composable expects and forward them with
 * flag, the composer and a fixed changed value. Kinds 1 and 5 test the changed bits and may skip.
 * Kind 1 emits a whole review form screen node by node: a header chosen by flag, a title area, a
 * status banner driven by the view model, three form sections and a submit button. A constructor
 * sets the four fields once, and invoke only reads them; the file-level annotations let the file
 * use members that are internal or marked InternalComposeApi.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.home2
import androidx.compose.ui.materialize

import app.lambda2.SwitchAction
import app.call.ComposeMapFactory
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import app.dispatch.BoxKt
import app.dispatch.BoxMeasurePolicy2
import app.dispatch.ColumnLayoutFactory
import app.dispatch.MapCanvas
import app.dispatch.WeightModifiers
import theme.AppShapes
import theme.Color2
import app.functions.TextStyles
import app.graphics.ShapeDefaults
import runtime.ComposeEffects
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import app.lambda2.ValueState
import app.location.AppPrefs
import app.location.readFlagLocal
import mail.attachments.MailDetailViewKt
import app.main.DestinationItems
import app.ui.navigation.MainDestination
import androidx.navigation.NavHostController
import app.preference.PreferenceComponents
import app.providers.TextComposables
import app.resources.SecondaryStringResources
import app.resources.StringResources
import app.resources.AccountAndAlertStrings
import app.review.ReviewFormAction
import app.review.ReviewFormComponents
import app.review.ReviewFormViewModel
import app.serializers.ReviewStatus
import app.shop.ShopUi
import androidx.compose.ui.Modifier as Modifier2
import app.ui.ModifierHelpers
import app.ui3.ChatScreens
import androidx.compose.ui.text.font.FontFamily
import app.ui5.BackHandlers
import app.ui5.BottomButtons
import app.ui5.ButtonStyle
import app.ui5.ClipModifiers
import app.ui5.Icon2
import app.ui5.MessageCards
import app.ui5.StringResolver
import app.util.ClickableModifiers
import tw.gov.dordador.imc.newtaipay.model.CategoryItem
import tw.gov.dordador.imc.newtaipay.model.NewsInfo
import app.dispatch.Arrangements
import app.ui.Alignments

// Composable lambda shared by several screens; [kind] selects which body runs.
class MultiLambda : Function2<Any?, Any?, Unit> {
    /**
     * Chooses the branch in invoke. Values 0 to 6 each have their own body, and every other value,
     * including 7 and negatives, runs the DestinationItem fallback. Nothing checks it at
     * construction, so a kind that does not match the arguments shows up as a failed cast on the
     * first invoke.
     */
    @JvmField
    val kind: Int

    /**
     * Used by every branch. Kind 1 switches between the header box and the message card on it and
     * also keys the header action. Kind 5 picks its text color from it. The other kinds hand it to
     * their composable: first for NewsItem, MailList and PreferenceSwitch, and second for
     * CategoryCard, ChatItem and DestinationItem.
     */
    @JvmField
    val flag: Boolean

    /**
     * Untyped payload that each branch casts to what its callee needs. For example, kind 0 wants a
     * NewsInfo plus a Function0<Unit>, and kind 1 wants a NavHostController plus a
     * ReviewFormViewModel.
     */
    @JvmField
    val arg1: Any?

    @JvmField
    val arg2: Any?

    constructor(kind: Int, arg1: Any?, arg2: Any?, flag: Boolean) {
        // Stores the values exactly as given. This constructor takes them in the order kind, arg1,
        // arg2, flag.
        this.kind = kind
        this.flag = flag
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Same fields, with kind last and arg2 typed Function0<Unit>. That fits the kinds whose branch
     * casts arg2 to Function0<Unit>: 0, 4, 6 and the fallback.
     */
    constructor(
        arg1: Any?,
        flag: Boolean,
        arg2: Function0<Unit>,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.arg1 = arg1
        this.flag = flag
        this.arg2 = arg2
    }

    /**
     * Flag-first order with an untyped arg2. It suits kinds 1, 2, 3 and 5, whose arg2 is a view
     * model, a Function1, a Modifier or a FontFamily.
     */
    constructor(flag: Boolean, arg1: Any?, arg2: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * p1 must be a Composer and p2 an Int, and every branch casts both. So null or another type
     * throws before anything is emitted. Only kinds 1 and 5 use the value of p2; the other kinds
     * pass a fixed number to ComposeEffects.updateChangedFlags instead.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val info = arg1 as NewsInfo
                val onClick = arg2 as Function0<Unit>
                val composer = p1 as Composer
                // The cast result is dropped. It only makes the call fail when p2 is null or not
                // an Int; the same holds in every forwarding branch below.
                p2 as Int
                // NewsItem takes flag first and always receives updateChangedFlags(1), whatever p2
                // held.
                NewsItem(
                    flag, info,
                    onClick, composer,
                    ComposeEffects.updateChangedFlags(1)
                )
            }

            1 -> {
                val navController = arg1 as NavHostController
                val viewModel = arg2 as ReviewFormViewModel
                val changed = (p2 as Int)
                val topStart = Alignments.TopStart
                // skipping is true unless the low two bits of changed are exactly 2, and default
                // keeps only bit 0. Example: changed 6 (binary 110) gives 6 and 3 = 2, so skipping
                // is false and default is 0. Changed 7 gives 7 and 3 = 3, so skipping is true and
                // default is 1.
                val skipping = (changed and 3) != 2
                val default = changed and 1
                // Composer and ComposerImpl name the same type here, so only the cast from p1 can
                // fail.
                val composer = (p1 as Composer) as ComposerImpl
                // Everything up to the submit button runs only when this returns true; otherwise
                // control goes straight to skipToGroupEnd.
                if (composer.shouldExecute(default, skipping)) {
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val background = Color2.screenBackground
                    val rectangle = ShapeDefaults.rectangle
                    val modifier = MapCanvas.navigationBarsPadding(
                        androidx.compose.foundation.a_2.b(
                            fillMaxSize,
                            background,
                            rectangle
                        )
                    )
                    val verticalArrangement = Arrangements.Top
                    val alignment = Alignments.Start
                    // Top arrangement with Start alignment. The same pair also builds the policies
                    // of the content column, the title area column and the form column further
                    // down.
                    val measurePolicy = ColumnLayoutFactory.columnMeasurePolicy(
                        verticalArrangement,
                        alignment, composer, 0
                    )
                    // Every layout node in this body is emitted the same way. First the compound
                    // key hash, the current composition locals and the materialized modifier are
                    // read while the parent is still current. Then startReusableNode opens the
                    // node, which is created when inserting and reused otherwise. Finally the
                    // measure policy, locals, key hash and modifier are pushed into it. The node
                    // stays open until a matching composer.end(true), and everything emitted in
                    // between becomes its children.
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap =
                        composer.currentCompositionLocalMap()
                    val modifier2 =
                        composer.materialize(modifier)
                    // Handed to createNode only on the inserting pass; on later passes useNode
                    // takes the existing node instead.
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    ComposeEffects.updateNode(
                        measurePolicy,
                        composer,
                        setMeasurePolicy
                    )
                    val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    ComposeEffects.updateNode(
                        compositionLocalMap,
                        composer,
                        setLocalMap
                    )
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insertion. After that it is written only
                    // when the value in the current slot differs from the hash just read, so an
                    // unchanged hash costs no node update. The same test guards every node below.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        runtime.ComposeEffects.set(hashCode, composer, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    ComposeEffects.updateNode(
                        modifier2,
                        composer,
                        setModifier
                    )
                    // flag picks the top of the screen: true emits the back handler and the header
                    // box with its clickable action, and false emits a MessageCard. Each side sits
                    // in its own replace group with a different key. Toggling flag therefore
                    // discards the other side's slots instead of reusing them.
                    val showHeader = flag
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val companion = androidx.compose.runtime.Composer.Empty
                    val modifierCompanion = androidx.compose.ui.Modifier
                    if (showHeader) {
                        composer.startReplaceGroup(1837193357)
                        var rememberedValue =
                            composer.rememberedValue()
                        // androidx.compose.runtime.Composer.Empty means nothing has been remembered yet. The callback
                        // is built once and reused on every later pass.
                        if (rememberedValue === companion) {
                            rememberedValue =
                                com.multiplatform.webview.web.p_2(25)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        // Registered with false as its first argument and the callback remembered
                        // just above. That callback has no keys, so it is never rebuilt.
                        BackHandlers.BackHandler(
                            false, rememberedValue as Function0<Unit>,
                            composer, 48
                        )
                        val modifier3 =
                            MapCanvas.statusBarsPadding(
                                androidx.compose.foundation.layout.d_2.a
                            )
                        // Also reused by the action text below, where it is paired with 9 instead
                        // of 8.
                        val headerPadding = 12f
                        val modifier4 =
                            ModifierHelpers.decorate(
                                androidx.compose.foundation.layout.a_2.n(
                                    modifier3, headerPadding,
                                    8f
                                )
                            )
                        // Top-start policy for the header box. The action text overrides this for
                        // itself by going through boxScope.a with Alignments.TopEnd.
                        val measurePolicyC = BoxKt.boxMeasurePolicy(
                            topStart,
                            false
                        )
                        val hashCodeC =
                            composer.compoundKeyHash.hashCode()
                        val compositionLocalMapC =
                            composer.currentCompositionLocalMap()
                        val modifierC =
                            composer.materialize(modifier4)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposeEffects.updateNode(
                            measurePolicyC,
                            composer,
                            setMeasurePolicy
                        )
                        ComposeEffects.updateNode(
                            compositionLocalMapC,
                            composer,
                            setLocalMap
                        )
                        if (composer.inserting || composer.rememberedValue() != hashCodeC) {
                            runtime.ComposeEffects.set(hashCodeC, composer, setKeyHash)
                        }
                        ComposeEffects.updateNode(
                            modifierC, composer,
                            setModifier
                        )
                        val headerText =
                            StringResolver.stringResource(
                                SecondaryStringResources.headerActionText.value as StringResource,
                                composer, 0
                            )
                        val textStyle = TextStyles.headerAction
                        val textColor = Color2.linkText
                        // Built inside out: TopEnd placement within the header box, then a clip to
                        // AppShapes.actionShape, then a_2.b with the surface color and the
                        // rectangle shape. The clickable is added on top of this chain at the Text
                        // call.
                        val actionModifier = androidx.compose.foundation.a_2.b(
                            ClipModifiers.clip(
                                boxScope.a(
                                    modifierCompanion,
                                    Alignments.TopEnd
                                ), AppShapes.actionShape
                            ), Color2.surface,
                            rectangle
                        )
                        // Uses or rather than || so that changedInstance and changed both always
                        // run. Each call checks its own slot, and skipping one would shift the
                        // slots later calls read. invalid becomes true when a different
                        // NavHostController instance arrives or flag differs from the last pass.
                        val invalid =
                            composer.changedInstance(navController) or composer.changed(
                                showHeader
                            )
                        var rememberedValue2 =
                            composer.rememberedValue()
                        // The SwitchAction is rebuilt only on the first pass or when invalid is
                        // true. Otherwise the remembered instance is handed to clickable again, so
                        // the modifier receives the same callback object across recompositions.
                        if (invalid || rememberedValue2 === companion) {
                            rememberedValue2 = SwitchAction(
                                navController,
                                showHeader, 2
                            )
                            composer.updateRememberedValue(rememberedValue2)
                        }
                        // clickable wraps actionModifier, so the click handling is layered over
                        // the alignment, clip and color built above.
                        TextComposables.Text(
                            headerText,
                            androidx.compose.foundation.layout.a_2.n(
                                ClickableModifiers.clickable(
                                    actionModifier, rememberedValue2 as Function0<Unit>,
                                    composer, 0
                                ), headerPadding, 9f
                            ), textColor, 0L,
                            null, 0L,
                            null, null, 0L, 0, false,
                            0, 0, textStyle, composer, 384, 12582912, 131064
                        )
                        // Closes the header box node first, then the replace group opened for the
                        // true branch. The order must mirror the starts or the group structure no
                        // longer balances.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1838206034)
                        // Shown instead of the header when flag is false. The replace group around
                        // it holds only this call and is closed right after.
                        MessageCards.MessageCard(
                            "", false, null,
                            composer, 6, 6
                        )
                        composer.end(false)
                    }
                    // Box for the rest of the outer column. It holds the content column and then,
                    // after that column is closed, the submit button aligned to BottomCenter
                    // through boxScope.a.
                    val boxPolicy = BoxKt.boxMeasurePolicy(topStart, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocalMap =
                        composer.currentCompositionLocalMap()
                    val modifier4 =
                        composer.materialize(fillMaxSize)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.updateNode(
                        boxPolicy,
                        composer,
                        setMeasurePolicy
                    )
                    ComposeEffects.updateNode(
                        boxLocalMap,
                        composer,
                        setLocalMap
                    )
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        runtime.ComposeEffects.set(boxHash, composer, setKeyHash)
                    }
                    ComposeEffects.updateNode(
                        modifier4, composer,
                        setModifier
                    )
                    val f8 = androidx.compose.foundation.layout.a_2.o(
                        ButtonStyle.windowInsetsPadding(
                            fillMaxSize,
                            ButtonStyle.systemBarsInsets(composer)
                        ), 0.0f, 8.0f, 1
                    )
                    // Content column. It ends with a spacer and is closed just before the submit
                    // button is prepared.
                    val columnMeasurePolicy =
                        ColumnLayoutFactory.columnMeasurePolicy(
                            verticalArrangement,
                            alignment, composer, 0
                        )
                    val i7 =
                        composer.compoundKeyHash.hashCode()
                    val i6 = composer.currentCompositionLocalMap()
                    val f11 =
                        composer.materialize(f8)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.updateNode(
                        columnMeasurePolicy,
                        composer,
                        setMeasurePolicy
                    )
                    ComposeEffects.updateNode(
                        i6, composer,
                        setLocalMap
                    )
                    if (composer.inserting || composer.rememberedValue() != i7) {
                        runtime.ComposeEffects.set(i7, composer, setKeyHash)
                    }
                    ComposeEffects.updateNode(
                        f11, composer,
                        setModifier
                    )
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    // Title area column. It holds the title row and the subtitle column, and it is
                    // closed together with the subtitle column after the optional tip.
                    val modifierA =
                        androidx.compose.foundation.layout.a_2.o(
                            fillMaxWidth,
                            30f, 0.0f, 2
                        )
                    val placeable =
                        ColumnLayoutFactory.columnMeasurePolicy(
                            verticalArrangement,
                            alignment, composer, 0
                        )
                    val equals =
                        composer.compoundKeyHash.hashCode()
                    val l =
                        composer.currentCompositionLocalMap()
                    val f5 =
                        composer.materialize(modifierA)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.updateNode(
                        placeable, composer,
                        setMeasurePolicy
                    )
                    ComposeEffects.updateNode(
                        l, composer,
                        setLocalMap
                    )
                    if (composer.inserting || composer.rememberedValue() != equals) {
                        runtime.ComposeEffects.set(equals, composer, setKeyHash)
                    }
                    ComposeEffects.updateNode(
                        f5, composer,
                        setModifier
                    )
                    // Title row with spacing 20 between its children. The title text takes weight
                    // 1 with fill, so it gets the width the image and the gap leave over. The
                    // image's modifier is built from iconSize.
                    val horizontalArrangement2 =
                        Arrangements.spacedBy(20f)
                    val rowTop = Alignments.Top
                    val apiSpec =
                        BoxMeasurePolicy2.rowMeasurePolicy(
                            horizontalArrangement2,
                            rowTop, composer, 6
                        )
                    val hashCode2 =
                        composer.compoundKeyHash.hashCode()
                    val l2 =
                        composer.currentCompositionLocalMap()
                    val f7 =
                        composer.materialize(fillMaxWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.updateNode(
                        apiSpec, composer,
                        setMeasurePolicy
                    )
                    ComposeEffects.updateNode(
                        l2, composer,
                        setLocalMap
                    )
                    if (composer.inserting || composer.rememberedValue() != hashCode2) {
                        runtime.ComposeEffects.set(hashCode2, composer, setKeyHash)
                    }
                    ComposeEffects.updateNode(
                        f7, composer,
                        setModifier
                    )
                    val composer5 =
                        StringResolver.stringResource(
                            AccountAndAlertStrings.pageTitle.value as StringResource,
                            composer, 0
                        )
                    val textStyleO = TextStyles.title
                    val alignmentO = Color2.titleText
                    val layoutIdEstimatedRowWidth =
                        WeightModifiers.instance
                    TextComposables.Text(
                        composer5,
                        layoutIdEstimatedRowWidth.weight(
                            modifierCompanion, 1.0f, true
                        ),
                        alignmentO, 0L, null, 0L,
                        null, null, 0L, 0, false, 0,
                        0, textStyleO, composer, 384, 12582912, 131064
                    )
                    // The header illustration resource is cast to DrawableResource before
                    // painterResource loads it; a value of another type fails here at run time.
                    val icon = ComposeMapFactory.painterResource(
                        StringResources.headerIllustration.value as DrawableResource,
                        composer, 0
                    )
                    val iconSize = 80f
                    Icon2.Image(
                        icon, null, androidx.compose.foundation.layout.d_2.m(modifierCompanion, iconSize),
                        null, null, 0.0f, null, composer, 432, 120
                    )
                    // Closes the title row, so the following nodes go back into the title area
                    // column.
                    composer.end(true)
                    val horizontalArrangement3 =
                        Arrangements.spacedBy(7f)
                    // sectionPadding 16 and itemSpacing 12 are shared by the subtitle column, the
                    // status banner, the form rows and the form column. Changing one moves several
                    // parts together.
                    val sectionPadding = 16f
                    val itemSpacing = 12f
                    val apiSpec7 =
                        androidx.compose.foundation.layout.a_2.q(
                            fillMaxWidth,
                            0.0f, sectionPadding, 0.0f, itemSpacing, 5
                        )
                    // Despite its name, this is a column measure policy spaced 7 apart, used for
                    // the subtitle and the optional tip.
                    val verticalArrangement2 =
                        ColumnLayoutFactory.columnMeasurePolicy(
                            horizontalArrangement3,
                            alignment, composer, 6
                        )
                    val hashCode4 =
                        composer.compoundKeyHash.hashCode()
                    val compositionLocalMap3 =
                        composer.currentCompositionLocalMap()
                    val modifier7 =
                        composer.materialize(apiSpec7)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.updateNode(
                        verticalArrangement2,
                        composer,
                        setMeasurePolicy
                    )
                    ComposeEffects.updateNode(
                        compositionLocalMap3,
                        composer,
                        setLocalMap
                    )
                    if (composer.inserting || composer.rememberedValue() != hashCode4) {
                        runtime.ComposeEffects.set(hashCode4, composer, setKeyHash)
                    }
                    ComposeEffects.updateNode(
                        modifier7,
                        composer,
                        setModifier
                    )
                    val titleString =
                        StringResolver.stringResource(
                            AccountAndAlertStrings.pageSubtitle.value as StringResource,
                            composer, 0
                        )
                    val titleStyle = TextStyles.subtitle
                    TextComposables.Text(
                        titleString, null, Color2.bodyText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 384, 12582912, 131066
                    )
                    // The tip appears only when readFlagLocal returns false and the stored
                    // ADVANCE_TIP_MESSAGE is neither null nor blank. Null goes through ?: before
                    // isBlank, and a value of only spaces counts as blank, so both hide the tip.
                    if (!readFlagLocal(composer)) {
                        val tip = AppPrefs.getInstance().getString("ADVANCE_TIP_MESSAGE")
                        if (!(tip ?: "").isBlank()) {
                            // Every path starts exactly one replace group, so the single
                            // end(false) after this block always balances. The group is keyed
                            // 2121864830 when the tip is drawn and 2111622027 otherwise. Both
                            // no-tip paths share a key because they emit nothing. The tip text
                            // comes from a second read of the same preference.
                            composer.startReplaceGroup(2121864830)
                            val tipAgain = AppPrefs.getInstance().getString("ADVANCE_TIP_MESSAGE")
                            val tipText = tipAgain ?: ""
                            val tipStyle = TextStyles.tip
                            TextComposables.Text(
                                tipText, null, Color2.hintText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                tipStyle, composer, 384, 12582912, 131066
                            )
                        } else {
                            composer.startReplaceGroup(2111622027)
                        }
                    } else {
                        composer.startReplaceGroup(2111622027)
                    }
                    // Closes the tip group, then the subtitle column, then the title area column.
                    composer.end(false)
                    composer.end(true)
                    composer.end(true)
                    // Both names read the same reviewStatus property. The banner appears only for
                    // REVIEWING and REJECT; any other status takes the empty group.
                    val statusState = viewModel.reviewStatus
                    val statusState2 = viewModel.reviewStatus
                    val status = statusState.value as ReviewStatus
                    val reviewingStatus = ReviewStatus.REVIEWING
                    if (status != reviewingStatus && (statusState2.value as ReviewStatus) != ReviewStatus.REJECT) {
                        // An empty replace group keeps the group structure parallel to the banner
                        // branch. Because the banner branch has a different key, a status switch
                        // replaces the banner instead of patching it.
                        composer.startReplaceGroup(-206708801)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-195990892)
                        // Inside this branch the status is REVIEWING or REJECT, so reviewing being
                        // false means REJECT. All five style choices below flip together on this
                        // value.
                        val reviewing = (statusState2.value as ReviewStatus) == reviewingStatus
                        val statusBackground = if (reviewing) Color2.reviewingBackground else Color2.rejectedBackground
                        val statusLabelColor = if (reviewing) Color2.surface else Color2.rejectedLabelText
                        val dividerColor = if (reviewing) Color2.reviewingDivider else Color2.rejectedDivider
                        val statusLabel =
                            if (reviewing) AccountAndAlertStrings.reviewingLabel.value as StringResource
                            else AccountAndAlertStrings.rejectedLabel.value as StringResource
                        val statusMessage =
                            if (reviewing) AccountAndAlertStrings.reviewingMessage.value as StringResource
                            else AccountAndAlertStrings.rejectedMessage.value as StringResource
                        val centerVertically = Alignments.CenterVertically
                        val statusArrangement = Arrangements.spacedBy(itemSpacing)
                        val statusModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.a_2.q(
                                    fillMaxWidth,
                                    0.0f, 4f, 0.0f, 18f, 5
                                ), statusBackground, rectangle
                            ), sectionPadding, itemSpacing
                        )
                        // Row policy with 12 between the label, the divider and the message, all
                        // centered vertically.
                        val statusPolicy =
                            BoxMeasurePolicy2.rowMeasurePolicy(statusArrangement, centerVertically, composer, 54)
                        val hashCode6 = composer.compoundKeyHash.hashCode()
                        val localMap6 = composer.currentCompositionLocalMap()
                        val modifier12 = composer.materialize(statusModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposeEffects.updateNode(statusPolicy, composer, setMeasurePolicy)
                        ComposeEffects.updateNode(localMap6, composer, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != hashCode6) {
                            runtime.ComposeEffects.set(hashCode6, composer, setKeyHash)
                        }
                        ComposeEffects.updateNode(modifier12, composer, setModifier)
                        TextComposables.Text(
                            StringResolver.stringResource(statusLabel, composer, 0), null, statusLabelColor, 0L,
                            null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.statusLabel,
                            composer, 0, 12582912, 131066
                        )
                        // Divider between the label and the message, colored by status. It is a
                        // Box with no children, emitted with changed 0.
                        BoxKt.Box(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.d_2.f(
                                    androidx.compose.foundation.layout.d_2.q(modifierCompanion, 1f), 24f
                                ), dividerColor, rectangle
                            ), composer, 0
                        )
                        val statusText = StringResolver.stringResource(statusMessage, composer, 0)
                        val statusStyle = TextStyles.statusMessage
                        val statusColor = Color2.hintText
                        // The message takes weight 1 with fill, so it gets the banner width left
                        // after the label, the divider and the two gaps of 12, which total 24.
                        TextComposables.Text(
                            statusText, layoutIdEstimatedRowWidth.weight(modifierCompanion, 1.0f, true),
                            statusColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, statusStyle, composer,
                            384, 12582912, 131064
                        )
                        // Closes the banner row, then the status replace group.
                        composer.end(true)
                        composer.end(false)
                    }
                    // Form column. It holds the three section headers and rows and is closed right
                    // after the third row.
                    val formModifier = androidx.compose.foundation.layout.a_2.o(fillMaxWidth, sectionPadding, 0.0f, 2)
                    val formPolicy = ColumnLayoutFactory.columnMeasurePolicy(verticalArrangement, alignment, composer, 0)
                    val formHash = composer.compoundKeyHash.hashCode()
                    val formLocalMap = composer.currentCompositionLocalMap()
                    val formModifier2 = composer.materialize(formModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.updateNode(formPolicy, composer, setMeasurePolicy)
                    ComposeEffects.updateNode(formLocalMap, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != formHash) {
                        runtime.ComposeEffects.set(formHash, composer, setKeyHash)
                    }
                    ComposeEffects.updateNode(formModifier2, composer, setModifier)
                    // The first two sections share one shape: a SectionHeader with sectionHint,
                    // then a fixed-height row with a primary and a secondary FormItem. Each label
                    // is a format resource whose single argument is the section title, resolved
                    // again to a string. So both items in a row name their own section.
                    val firstSectionTitle = AccountAndAlertStrings.firstSectionTitle
                    val firstTitle = firstSectionTitle.value as StringResource
                    val sectionHint = AccountAndAlertStrings.sectionHint
                    ReviewFormComponents.SectionHeader(firstTitle, sectionHint.value as StringResource, null, composer, 0)
                    val rowArrangement = Arrangements.spacedBy(sectionPadding)
                    // Shared by all three rows: each row has fixed height 110 and spacing 16
                    // between its items.
                    val rowHeight = 110f
                    val rowModifier = androidx.compose.foundation.layout.d_2.f(fillMaxWidth, rowHeight)
                    val rowPolicy = BoxMeasurePolicy2.rowMeasurePolicy(rowArrangement, rowTop, composer, 6)
                    val hashCode7 = composer.compoundKeyHash.hashCode()
                    val localMap7 = composer.currentCompositionLocalMap()
                    val modifier14 = composer.materialize(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.updateNode(rowPolicy, composer, setMeasurePolicy)
                    ComposeEffects.updateNode(localMap7, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != hashCode7) {
                        runtime.ComposeEffects.set(hashCode7, composer, setKeyHash)
                    }
                    ComposeEffects.updateNode(modifier14, composer, setModifier)
                    val primaryLabelFormat = AccountAndAlertStrings.primaryItemLabelFormat
                    // Each FormItem binds to its own view model field: sectionOnePrimary,
                    // sectionOneSecondary, then the two fields for section two, then
                    // sectionThreeItem.
                    ReviewFormComponents.FormItem(
                        StringResolver.formattedString(
                            primaryLabelFormat.value as StringResource,
                            arrayOf<Any?>(StringResolver.stringResource(firstSectionTitle.value as StringResource, composer, 0)),
                            composer
                        ), viewModel.sectionOnePrimary, composer, 6
                    )
                    val secondaryLabelFormat = AccountAndAlertStrings.secondaryItemLabelFormat
                    ReviewFormComponents.FormItem(
                        StringResolver.formattedString(
                            secondaryLabelFormat.value as StringResource,
                            arrayOf<Any?>(StringResolver.stringResource(firstSectionTitle.value as StringResource, composer, 0)),
                            composer
                        ), viewModel.sectionOneSecondary, composer, 6
                    )
                    // Closes the first row so the next SectionHeader lands in the form column.
                    composer.end(true)
                    val secondSectionTitle = AccountAndAlertStrings.secondSectionTitle
                    ReviewFormComponents.SectionHeader(
                        secondSectionTitle.value as StringResource,
                        sectionHint.value as StringResource, null, composer, 0
                    )
                    val rowArrangement2 = Arrangements.spacedBy(sectionPadding)
                    val rowModifier2 = androidx.compose.foundation.layout.d_2.f(fillMaxWidth, rowHeight)
                    val rowPolicy2 = BoxMeasurePolicy2.rowMeasurePolicy(rowArrangement2, rowTop, composer, 6)
                    val hashCode8 = composer.compoundKeyHash.hashCode()
                    val localMap8 = composer.currentCompositionLocalMap()
                    val modifier16 = composer.materialize(rowModifier2)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.updateNode(rowPolicy2, composer, setMeasurePolicy)
                    ComposeEffects.updateNode(localMap8, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != hashCode8) {
                        runtime.ComposeEffects.set(hashCode8, composer, setKeyHash)
                    }
                    ComposeEffects.updateNode(modifier16, composer, setModifier)
                    ReviewFormComponents.FormItem(
                        StringResolver.formattedString(
                            primaryLabelFormat.value as StringResource,
                            arrayOf<Any?>(StringResolver.stringResource(secondSectionTitle.value as StringResource, composer, 0)),
                            composer
                        ), viewModel.sectionTwoPrimary, composer, 6
                    )
                    ReviewFormComponents.FormItem(
                        StringResolver.formattedString(
                            secondaryLabelFormat.value as StringResource,
                            arrayOf<Any?>(StringResolver.stringResource(secondSectionTitle.value as StringResource, composer, 0)),
                            composer
                        ), viewModel.sectionTwoSecondary, composer, 6
                    )
                    composer.end(true)
                    // The third section differs from the first two: it uses its own hint resource
                    // and has a single FormItem labelled through singleItemLabelFormat.
                    val thirdSectionTitle = AccountAndAlertStrings.thirdSectionTitle
                    ReviewFormComponents.SectionHeader(
                        thirdSectionTitle.value as StringResource,
                        AccountAndAlertStrings.thirdSectionHint.value as StringResource, null, composer, 0
                    )
                    val rowArrangement3 = Arrangements.spacedBy(sectionPadding)
                    val rowModifier3 = androidx.compose.foundation.layout.d_2.f(fillMaxWidth, rowHeight)
                    val rowPolicy3 = BoxMeasurePolicy2.rowMeasurePolicy(rowArrangement3, rowTop, composer, 6)
                    val hashCode9 = composer.compoundKeyHash.hashCode()
                    val localMap9 = composer.currentCompositionLocalMap()
                    val modifier18 = composer.materialize(rowModifier3)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.updateNode(rowPolicy3, composer, setMeasurePolicy)
                    ComposeEffects.updateNode(localMap9, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != hashCode9) {
                        runtime.ComposeEffects.set(hashCode9, composer, setKeyHash)
                    }
                    ComposeEffects.updateNode(modifier18, composer, setModifier)
                    ReviewFormComponents.FormItem(
                        StringResolver.formattedString(
                            AccountAndAlertStrings.singleItemLabelFormat.value as StringResource,
                            arrayOf<Any?>(StringResolver.stringResource(thirdSectionTitle.value as StringResource, composer, 0)),
                            composer
                        ), viewModel.sectionThreeItem, composer, 6
                    )
                    // Emitted inside the third row after its one item, with weight 1 and fill
                    // true.
                    MapCanvas.Spacer(layoutIdEstimatedRowWidth.weight(modifierCompanion, 1.0f, true), composer)
                    // Closes the third row, then the form column.
                    composer.end(true)
                    composer.end(true)
                    // Spacer sized 86 + iconSize, which is 166 with iconSize 80, so changing
                    // iconSize changes this size too. The next end(true) closes the content
                    // column, which makes the button that follows a child of the box.
                    MapCanvas.Spacer(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 86 + iconSize), composer)
                    composer.end(true)
                    // Built once with no key and kept across passes. It wraps the
                    // ReviewFormAction(viewModel, 0) created on the first pass.
                    var enabledState = composer.rememberedValue()
                    if (enabledState === companion) {
                        enabledState = ComposeEffects.derivedStateOf(ReviewFormAction(viewModel, 0))
                        composer.updateRememberedValue(enabledState)
                    }
                    val submitEnabled = enabledState as ValueState<*>
                    val submitText = StringResolver.stringResource(
                        SecondaryStringResources.submitButtonText.value as StringResource,
                        composer, 0
                    )
                    // Read on every composition. The button's enabled argument is this derived
                    // value, not a value taken directly from the view model.
                    val enabled = submitEnabled.value as Boolean
                    val buttonModifier = androidx.compose.foundation.layout.a_2.n(
                        MapCanvas.navigationBarsPadding(boxScope.a(modifierCompanion, Alignments.BottomCenter)),
                        24f, 22f
                    )
                    // Unlike the derived state above, the submit callback is keyed on the
                    // viewModel instance, so a new view model yields a new
                    // ReviewFormAction(viewModel, 1).
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onSubmit = composer.rememberedValue()
                    if (viewModelChanged || onSubmit === companion) {
                        onSubmit = ReviewFormAction(viewModel, 1)
                        composer.updateRememberedValue(onSubmit)
                    }
                    // Emitted inside the box after the content column. Its modifier aligns it to
                    // BottomCenter, adds navigation bar padding and passes 24 and 22 to a_2.n.
                    BottomButtons.PrimaryButton(
                        submitText, buttonModifier, enabled, 0L, 0L, 0L, 0L, false,
                        onSubmit as Function0<Unit>, composer, 0, 248
                    )
                    // Closes the box, then the outer column opened first. After this, every start
                    // in the body has its matching end.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Taken when shouldExecute declines. The composer keeps everything emitted for
                    // this group on the previous pass.
                    composer.skipToGroupEnd()
                }
            }

            // Kind 2 passes flag first to MailList, followed by the list and a Function1 callback.
            // The cast to List<*> does not check the element type.
            2 -> {
                val items = arg1 as List<*>
                val onSelect = arg2 as Function1<Any?, Unit>
                val composer = p1 as Composer
                p2 as Int
                MailDetailViewKt.MailList(
                    flag,
                    items,
                    onSelect, composer,
                    ComposeEffects.updateChangedFlags(7)
                )
            }

            // Kind 3 hands flag, a Boolean callback and a Modifier, in that order, to
            // PreferenceSwitch with a fixed changed value.
            3 -> {
                val onCheckedChange = arg1 as Function1<Boolean, Unit>
                val modifier = arg2 as Modifier2
                val composer = p1 as Composer
                p2 as Int
                PreferenceComponents.PreferenceSwitch(
                    flag, onCheckedChange,
                    modifier, composer,
                    ComposeEffects.updateChangedFlags(385)
                )
            }

            // Kind 4 puts the CategoryItem before flag, the reverse of the order NewsItem uses.
            4 -> {
                val item = arg1 as CategoryItem
                val onClick = arg2 as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                ShopUi.CategoryCard(
                    item,
                    flag,
                    onClick, composer,
                    ComposeEffects.updateChangedFlags(1)
                )
            }

            // Apart from kind 1, this is the only branch that uses p2's value. It applies the same
            // skip test.
            5 -> {
                val text = arg1 as String
                val fontFamily = arg2 as FontFamily
                val changed = (p2 as Int)
                val skipping = (changed and 3) != 2
                val default = changed and 1
                val composer = (p1 as Composer) as ComposerImpl
                if (composer.shouldExecute(default, skipping)) {

                    val layoutDirection2 = flag
                    // flag true gives titleText and false gives secondaryText; the chosen color is
                    // the only thing flag changes in this branch.
                    val calleeColor =
                        if (layoutDirection2) Color2.titleText else Color2.secondaryText

                    TextComposables.Text(
                        text,
                        null,
                        calleeColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0, false, 0, 0,
                        fontFamily,
                        composer,
                        0, 0, 131066
                    )

                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kind 6 forwards a String, flag and the click callback to ChatItem.
            6 -> {
                val text = arg1 as String
                val onClick = arg2 as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                ChatScreens.ChatItem(
                    text, flag,
                    onClick, composer,
                    ComposeEffects.updateChangedFlags(1)
                )
            }

            else -> {
                // Fallback for every kind not matched above: a MainDestination and a click
                // callback go to DestinationItem, with flag second.
                val destination = arg1 as MainDestination
                val onClick = arg2 as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                DestinationItems.DestinationItem(
                    destination, flag,
                    onClick, composer,
                    ComposeEffects.updateChangedFlags(7)
                )
            }
        }
    }
}
