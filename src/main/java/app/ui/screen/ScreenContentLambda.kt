/*
 * Renders one of ten UI fragments from a single three-argument function object. The integer kind
 * picks a branch in invoke, and four untyped slots carry the values that branch casts back to view
 * models, navigation, a dialog queue, strings or callbacks. invoke gets a layout or item scope, a
 * Compose Composer and an Int bitmask of change flags; it either runs the branch's content or
 * skips it, and returns Unit in every branch. All branches share two patterns: callbacks are
 * cached in the composer's slot table and rebuilt only when their inputs change, and layout nodes
 * are opened with startReusableNode and closed with end(true) in strict nesting order. The
 * file-level Suppress and OptIn give this code access to internal Compose members such as
 * materialize and the ComposeUiNode setters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.screen
import androidx.compose.ui.materialize

import androidx.compose.foundation.layout.LayoutWeightElement
import app.bill.ui.LoadingProgressGetter
import app.bookmark.action.BookmarkClickAction
import app.bookmark3.BookmarkViewModel
import app.bridge.GeodatabaseElementLambda
import app.bridge.ScanResultDefinitions
import app.call.ComposeMapFactory
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import app.camera.feature.ComposeHelpers
import app.carbon.UrlActionWrapper
import app.carbon2.CompoundLambda
import runtime.ComposeEffects
import androidx.compose.runtime.Composer as ComposerImpl
import contact.ComposeContentLambda
import app.coroutines.SwitchLambda
import app.coroutines2.ScreenDispatcher
import app.density.DensityScale
import app.density.FixedDensity
import app.detail.DetailViewModel
import app.detail.action.LinkClickAction
import app.dialogs.DialogQueue
import app.dialogs.DialogTextUtils
import app.dispatch.ColorPaletteKeys
import app.flow2.LocalDensity
import app.flow2.SelectionToolbar
import app.functions.DispatchLambda
import app.invoice2.InvoiceViewModel
import app.invoice2.SetFeePayment
import app.lambda.ProvidedValue
import app.layout.PaddedScrollableTabRow
import app.library.action.BookAction
import app.location.AppServices
import app.location.PlatformHolder
import app.location.PlatformType
import app.location.RetryPolicies
import app.location.isImageFileName
import app.location.isVideoFileName
import app.mail2.LazyItemContent
import app.mailtype.ActionCallback
import app.map.actions.StoreListViewModel
import androidx.navigation.NavHostController
import app.navigation.NavigationAction
import app.points.DeferredAction
import app.profile.ProfileRow
import profile.ProfileViewModel
import app.providers.DividerComposable
import app.providers.ProgressIndicators
import app.providers.TextComposables
import app.pwd.forget.ValueProber
import app.resources.DescriptorTableA
import app.resources.DrawableResources
import app.resources.ExtraStringResources
import app.resources.EventAndEmptyStateStrings
import app.resources.ResourceStrings
import app.resources.SecondaryStringResources
import app.resources.StringResources
import app.resources.AccountAndAlertStrings
import app.resources.StringResources4
import app.resources.LibraryAndMailStrings
import app.resources.VehicleStrings
import app.retry.RetryPolicy
import app.state.StateViewModel
import kotlinx.coroutines.CoroutineScope
import terms2.TermsViewModel
import theme.Color2
import androidx.compose.ui.graphics.Shape
import app.theme.TextStyles
import app.ui.compose.ComposableLambdas
import app.ui.draw.DrawContext
import app.ui.graphics.BitmapLoader
import app.ui.graphics.ColorFilterFactory
import app.ui.layout.BoxLayoutFactory
import app.ui.layout.ColumnLayoutFactory
import app.ui.layout.ColumnScope
import app.ui.layout.LayoutErrors
import app.ui.layout.MapCanvas
import app.ui.layout.PaddingValuesSpec
import app.ui.layout.RowLayoutFactory
import app.ui.lazy.ItemScope
import app.ui.modifier.AlignmentSpec
import app.ui.navigation.sharedIconFactory
import app.ui.store.StoreSortLambda
import app.ui.surface.SurfaceContent
import app.ui.text.TextStyleProvider
import app.ui5.ActionButtons
import app.ui5.ContentBuilders
import app.ui5.EmptyStates
import app.ui5.HttpClientKt2
import app.ui5.Icon2
import app.ui5.MessageCards
import app.ui5.ScrollModifiers
import app.ui5.StringResolver
import app.ui5.TitleDrawing
import app.ui5.ToolbarCard
import app.ui5.animatedPanel
import app.util.ClickableModifiers
import app.util.TimeRangeUtils
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.WebViewNavigator
import com.multiplatform.webview.web.WebViewState
import com.multiplatform.webview.web.rememberWebViewState
import com.multiplatform.webview.web.rememberWebViewStateWithHTMLData

import tw.gov.dordador.imc.newtaipay.model.InvoiceData
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreSortType
import app.ui.layout.Arrangements
import app.ui.modifier.Alignments

/**
 * kind selects the branch in invoke: 0 vehicle form, 1 composition-local provider, 2 profile row,
 * 3 detail card, 4 web content, 5 invoice list, 6 account page, 7 bookmarks, 8 sort selector, and
 * any other value the terms tabs. Slots first to fourth are read per branch, and each branch gives
 * them different types. For example, kind 4 reads a title, a url, an action callback and a WebView
 * navigator, in that order. A slot holding the wrong type for its kind fails with
 * ClassCastException inside invoke. The fields are immutable, so one instance always renders the
 * same branch with the same captured values.
 */
class ScreenContentLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 6 constructor. The arguments are reordered so the coroutine scope lands in first, the
     * nav controller in second, the dialog queue in third and the view model in fourth. Branch 6
     * casts the slots in exactly that layout.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: StateViewModel,
        dialogQueue: DialogQueue,
        navController: NavHostController,
    ) : this(6, scope, navController, dialogQueue, viewModel)

    /**
     * Mind the parameter order: the second argument goes into slot third and the third argument
     * into slot second. For example, ScreenContentLambda(a, b, c, d, 8) stores first = a, second =
     * c, third = b, fourth = d, so branch 8 reads c as the StoreListViewModel and b as the list.
     * When the third argument's static type is DialogQueue, Kotlin picks the more specific
     * constructor below instead, and that one keeps the order as written.
     */
    constructor(first: Any?, third: Any?, second: Any?, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Stores the arguments in the order given. Typing third as DialogQueue suits branches 0, 3 and
     * 5, which all cast their third slot to DialogQueue.
     */
    constructor(first: Any?, second: Any?, third: DialogQueue, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Kind 1 constructor: density scale goes to first, nav controller to second, dialog queue to
     * third and the SelectionToolbar to fourth. Branch 1 provides each of these as a composition
     * local.
     */
    constructor(
        dialogQueue: DialogQueue,
        navController: NavHostController,
        densityScale: DensityScale,
        fourth: SelectionToolbar,
    ) : this(1, densityScale, navController, dialogQueue, fourth)

    /**
     * Kind 7 constructor: bookmark view model goes to first, nav controller to second, dialog
     * queue to third and coroutine scope to fourth. The scope is stored last even though it is
     * passed third.
     */
    constructor(
        bookmarkViewModel: BookmarkViewModel,
        navController: NavHostController,
        scope: CoroutineScope,
        dialogQueue: DialogQueue,
    ) : this(7, bookmarkViewModel, navController, dialogQueue, scope)

    /**
     * composer must be a Composer and changed an Int. The type of scope depends on kind:
     * ColumnScope for most branches, ValueProber for kind 1, ItemScope for kind 2, and a lazy item
     * scope for kind 8.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = first as VehicleViewModel
                val dialogQueue = third as DialogQueue
                val navController = second as NavHostController
                val navigation = fourth as NavigationAction
                val columnScope = scope as ColumnScope
                val changedBits = changed as Int
                val impl = composer as ComposerImpl
                // needsExecute is false only when bit 4 is set and bit 0 is clear. For changed =
                // 16, 16 and 0x11 is 16, so the composer may skip; for changed = 17 the result is
                // 17 and the body runs. groupFlag passes bit 0 on to shouldExecute.
                val needsExecute = (changedBits and 0x11) != 16
                val groupFlag = changedBits and 1
                val unit = Unit
                // When shouldExecute returns false, skipToGroupEnd keeps the previously emitted
                // nodes and remembered values as they are, and nothing in the body is evaluated.
                if (impl.shouldExecute(groupFlag, needsExecute)) {
                    MessageCards.showActionPanel(StringResolver.getString(AccountAndAlertStrings.vehicleTitle.value as StringResource, impl, 0), true, null, impl, 48, 4)
                    // changedInstance compares by reference. rememberedValue returns
                    // Composer.Empty on the first composition. So the ScreenDispatcher is built on
                    // the first run and rebuilt only when the view model, dialog queue or nav
                    // controller reference is replaced.
                    val changedAny = impl.changedInstance(viewModel) or impl.changedInstance(dialogQueue) or impl.changedInstance(navController)
                    var lambda = impl.rememberedValue()
                    val emptyMarker = androidx.compose.runtime.Composer.Empty
                    if (changedAny || lambda == emptyMarker) {
                        lambda = ScreenDispatcher(viewModel, dialogQueue, navController, null, 8)
                        impl.updateRememberedValue(lambda)
                    }
                    // The effect key is Unit, which is equal on every recomposition, so the key
                    // never signals a change. The block handed over is the remembered
                    // ScreenDispatcher.
                    ComposeEffects.launchEffect(unit, impl, lambda as Function2<Any?, Any?, Unit>)
                    // The outer column scrolls vertically, using a scroll state remembered in this
                    // composition.
                    val modifier = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.d_2.c, ScrollModifiers.rememberScrollState(impl))
                    val spacing12 = 12f
                    val modifierPadded = androidx.compose.foundation.layout.a_2.n(modifier, 32f, spacing12)
                    // The outer column stacks its children from the top and aligns them to the
                    // start edge.
                    val columnPolicy = ColumnLayoutFactory.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, impl, 0)
                    // Inline node emission. First the composite key hash, the current composition
                    // locals and the materialized modifier are captured. Then the node is
                    // obtained, and its measure policy, locals, key hash and modifier are written
                    // in that order. The node stays open for the children emitted below until the
                    // last end(true) of this branch.
                    val groupKey = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val modifierMeasured = impl.materialize(modifierPadded)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // On insertion a new node is built from the Constructor factory. On
                    // recomposition the existing node is reused, and only its properties are
                    // updated by the calls that follow.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val updateMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    ComposeEffects.updateNode(columnPolicy, impl, updateMeasurePolicy)
                    val updateDensity = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    ComposeEffects.updateNode(localMap, impl, updateDensity)
                    val updateKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion, or when the value read back from
                    // the slot differs from the current hash. When the hash is unchanged, no
                    // update is issued.
                    if (impl.inserting || impl.rememberedValue() != groupKey) {
                        runtime.ComposeEffects.set(groupKey, impl, updateKey)
                    }
                    val updateModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    ComposeEffects.updateNode(modifierMeasured, impl, updateModifier)
                    // The input receives the viewModel.plateNumber state object itself. The
                    // confirm button below reads the same state's value to decide whether it is
                    // enabled.
                    val titleText = StringResolver.getString(StringResources.plateNumberLabel.value as StringResource, impl, 0)
                    val plateState = viewModel.plateNumber
                    val vehicleState = viewModel.vehicleType
                    ContentBuilders.labeledInputSection(titleText, plateState, null, StringResolver.getString(StringResources.plateNumberHint.value as StringResource, impl, 0), null, 0, 0, 0, false, null, null, null, impl, 0, 4084)
                    // Second nested node: a row whose children are vertically centered and spaced
                    // 10 apart. It holds the type label and the car and scooter chips, and is
                    // closed by the first end(true) after the scooter chip.
                    val alignmentGroup = androidx.compose.ui.Alignment.CenterVertically
                    val spacing10 = Arrangements.spacedBy(10f)
                    val fillElementLocal = androidx.compose.foundation.layout.d_2.a
                    val surfaceModifier = androidx.compose.foundation.layout.a_2.o(fillElementLocal, 0.0F, spacing12, 1)
                    val rowPolicy = RowLayoutFactory.rowMeasurePolicy(spacing10, alignmentGroup, impl, 54)
                    val groupKey1 = impl.compoundKeyHash.hashCode()
                    val localMap1 = impl.currentCompositionLocalMap()
                    val modifierMeasured1 = impl.materialize(surfaceModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposeEffects.updateNode(rowPolicy, impl, updateMeasurePolicy)
                    ComposeEffects.updateNode(localMap1, impl, updateDensity)
                    if (impl.inserting || impl.rememberedValue() != groupKey1) {
                        runtime.ComposeEffects.set(groupKey1, impl, updateKey)
                    }
                    ComposeEffects.updateNode(modifierMeasured1, impl, updateModifier)
                    val weightText = StringResolver.getString(VehicleStrings.vehicleTypeLabel.value as StringResource, impl, 0)
                    val weightStyle = TextStyles.label
                    val weightColor = Color2.labelText
                    // The weight is the constant 1.0, so this check always passes and the weighted
                    // label is emitted.
                    if (!(1.0F > 0.0)) {
                        LayoutErrors.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0, true) gives the label all leftover row width, which
                    // pushes both chips to the row's end.
                    TextComposables.text(weightText, LayoutWeightElement(1.0F, true), weightColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, weightStyle, impl, 384, 12582912, 131064)
                    // Each chip's selected look comes from comparing vehicleType with its own
                    // value. When the state holds CAR, carFlag is 1 and scooterFlag is 0. When it
                    // holds neither CAR nor SCOOTER, both flags are 0 and both chips draw
                    // unselected.
                    val carFlag = if (vehicleState.value == VehicleType.CAR) 1 else 0
                    val scooterFlag = if (vehicleState.value == VehicleType.SCOOTER) 1 else 0
                    val carLabel = StringResolver.getString(VehicleStrings.carLabel(), impl, 0)
                    // Selection switches three colors per chip: onPrimary or unselectedText for
                    // the text, primary or unselectedBorder for the 1-wide border, and primary or
                    // surface for the color passed with rectangleShape.
                    val carTextColor = if (carFlag != 0) Color2.onPrimary else Color2.unselectedText
                    val borderWidth = 1f
                    val carBackground = if (carFlag != 0) Color2.primary else Color2.unselectedBorder
                    val shape = Shape.roundedShape
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val carCard = HttpClientKt2.clipToShape(ToolbarCard.border(modifierCompanion, borderWidth, carBackground, shape), shape)
                    val carBorder = if (carFlag != 0) Color2.primary else Color2.surface
                    val carBorderBrush = BitmapLoader.rectangleShape
                    val carClickable = androidx.compose.foundation.a_2.b(carCard, carBorder, carBorderBrush)
                    // rememberedValue reads slots in call order, so the car and scooter remember
                    // blocks each own one slot and must keep their order. Otherwise one chip would
                    // get the other's cached setter. The car gets VehicleTypeSetter(viewModel, 0)
                    // and the scooter VehicleTypeSetter(viewModel, 1); each is rebuilt only when
                    // the viewModel reference changes.
                    val carChanged = impl.changedInstance(viewModel)
                    var carAction = impl.rememberedValue()
                    if (carChanged || carAction == emptyMarker) {
                        carAction = VehicleTypeSetter(viewModel, 0)
                        impl.updateRememberedValue(carAction)
                    }
                    val carPadded = ClickableModifiers.clickable(carClickable, carAction as Function0<Unit>, impl, 0)
                    val marginSix = 6f
                    val marginEighteen = 18f
                    TextComposables.text(carLabel, androidx.compose.foundation.layout.a_2.n(carPadded, marginEighteen, marginSix), carTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, weightStyle, impl, 0, 12582912, 131064)
                    val scooterLabel = StringResolver.getString(VehicleStrings.scooterLabel(), impl, 0)
                    val scooterTextColor = if (scooterFlag != 0) Color2.onPrimary else Color2.unselectedText
                    val scooterBackground = if (scooterFlag != 0) Color2.primary else Color2.unselectedBorder
                    val scooterBorder = if (scooterFlag != 0) Color2.primary else Color2.surface
                    val scooterClickable = androidx.compose.foundation.a_2.b(HttpClientKt2.clipToShape(ToolbarCard.border(modifierCompanion, borderWidth, scooterBackground, shape), shape), scooterBorder, carBorderBrush)
                    val scooterChanged = impl.changedInstance(viewModel)
                    var scooterAction = impl.rememberedValue()
                    if (scooterChanged || scooterAction == emptyMarker) {
                        scooterAction = VehicleTypeSetter(viewModel, 1)
                        impl.updateRememberedValue(scooterAction)
                    }
                    TextComposables.text(scooterLabel, androidx.compose.foundation.layout.a_2.n(ClickableModifiers.clickable(scooterClickable, scooterAction as Function0<Unit>, impl, 0), marginEighteen, marginSix), scooterTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, weightStyle, impl, 0, 12582912, 131064)
                    // Closes the type-selector row. The caption and button that follow are
                    // children of the outer column.
                    impl.end(true)
                    val plateLabel = StringResolver.getString(AccountAndAlertStrings.vehicleNote.value as StringResource, impl, 0)
                    val plateStyle = TextStyles.caption
                    TextComposables.text(plateLabel, fillElementLocal, Color2.hintText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, plateStyle, impl, 432, 12582912, 131064)
                    // isBlank treats whitespace-only input as empty, so a plate made of three
                    // spaces leaves the confirm button disabled.
                    val plateEntered = !(viewModel.plateNumber.value as CharSequence).isBlank()
                    val hintLabel = StringResolver.getString(EventAndEmptyStateStrings.confirmText.value as StringResource, impl, 0)
                    val bottomPad = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0F, 28f, 1)
                    // The confirm callback depends on both navigation and viewModel and is rebuilt
                    // when either reference changes. DeferredAction receives 18 together with
                    // them.
                    val changedPair = impl.changedInstance(navigation) or impl.changedInstance(viewModel)
                    var actionLambda = impl.rememberedValue()
                    if (changedPair || actionLambda == emptyMarker) {
                        actionLambda = DeferredAction(18, navigation, viewModel)
                        impl.updateRememberedValue(actionLambda)
                    }
                    ActionButtons.primaryButton(hintLabel, bottomPad, plateEntered, 0L, 0L, 0L, 0L, false, actionLambda as Function0<Unit>, impl, 48, 248)
                    // Closes the outer scrolling column opened at the start of this branch.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val dialogQueue = third as DialogQueue
                val navController = second as NavHostController
                val densityScale = first as DensityScale
                val toolbar = fourth as SelectionToolbar
                val transitionScope = scope as ValueProber
                var changedBits = changed as Int
                val impl = composer as ComposerImpl
                // Bits 1 and 2 describe the scope argument. When neither is set, the composer is
                // asked: 4 means the scope changed and 2 means it is the same. With changed = 16
                // and an unchanged scope, the value becomes 18.
                if ((changedBits and 6) == 0) {
                    changedBits = changedBits or (if (impl.changed(transitionScope)) 4 else 2)
                }
                // Skipping is possible only when the scope is known to be unchanged (bit 1), bit 4
                // is set and bit 0 is clear. Continuing the example: 18 and 0x13 is 18, so
                // needsExecute is false. With a changed scope, 20 and 0x13 is 16, so the body
                // runs.
                val needsExecute = (changedBits and 0x13) != 18
                val groupFlag = changedBits and 1
                if (impl.shouldExecute(groupFlag, needsExecute)) {
                    // Exactly five composition locals are provided, and all five array entries are
                    // filled before provideLocals reads them.
                    val providers = arrayOfNulls<ProvidedValue<*>>(5)
                    providers[0] = DialogTextUtils.defaultResolver.provides(dialogQueue)
                    providers[1] = sharedIconFactory.provides(navController)
                    val densityProvider = LocalDensity.density
                    val scale = densityScale.density()
                    // The provided density takes its first value from densityScale.density() and a
                    // fixed 1.0 as its second. Content below therefore sees this value in place of
                    // any density provided further up.
                    providers[2] = densityProvider.provides(FixedDensity(scale, 1.0F))
                    val toolbarProvider = LocalDensity.textToolbar
                    providers[3] = toolbarProvider.provides(toolbar)
                    providers[4] = RetryPolicies.localTransitionScope.provides(transitionScope)
                    // loadingPlaceholder is the content composed with all five values in scope.
                    ComposeEffects.provideLocals(providers, ScanResultDefinitions.loadingPlaceholder, impl, 56)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val viewModelContext = first as CoroutineScope
                val profileViewModel = third as ProfileViewModel
                val title = second as String
                val subtitle = fourth as String
                // Used as a lazy-list item: scope is an ItemScope, and the slots hold a coroutine
                // scope, a title string, a ProfileViewModel and a subtitle string.
                val itemScope = scope as ItemScope
                val changedBits = changed as Int
                val impl = composer as ComposerImpl
                val needsExecute = (changedBits and 0x11) != 16
                val groupFlag = changedBits and 1
                if (impl.shouldExecute(groupFlag, needsExecute)) {
                    val icon = ResourceStrings.profileIcon.value as DrawableResource
                    val label = SecondaryStringResources.profileItemLabel.value as StringResource
                    // The object inputs use changedInstance, which compares references, while the
                    // two strings use changed, which compares with equals. A new String with the
                    // same text therefore does not rebuild the click lambda.
                    val changedItem = impl.changedInstance(viewModelContext) or impl.changedInstance(profileViewModel) or impl.changed(title) or impl.changed(subtitle)
                    var lambda = impl.rememberedValue()
                    if (changedItem || lambda == androidx.compose.runtime.Composer.Empty) {
                        lambda = com.multiplatform.webview.web.q_2(viewModelContext, profileViewModel, title, subtitle)
                        impl.updateRememberedValue(lambda)
                    }
                    // ProfileRow gets the fixed profile icon and label. The slot values reach it
                    // only through the remembered click lambda.
                    ProfileRow(0, icon, label, impl, lambda as Function0<Unit>)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val title = first as String
                val coroutineScope = second as CoroutineScope
                val dialogQueue = third as DialogQueue
                val detailViewModel = fourth as DetailViewModel
                val columnScope = scope as ColumnScope
                val changedBits = changed as Int
                val impl = composer as ComposerImpl
                val needsExecute = (changedBits and 0x11) != 16
                val groupFlag = changedBits and 1
                if (impl.shouldExecute(groupFlag, needsExecute)) {
                    MessageCards.showActionPanel(StringResolver.getString(DescriptorTableA.detailTitle.value as StringResource, impl, 0), true, null, impl, 48, 4)
                    val alignment = androidx.compose.ui.Alignment.CenterHorizontally
                    val spacing8 = 8f
                    // The card is clipped to panelShape and combined with Color2.surface. The
                    // column inside centers its children horizontally, 8 apart.
                    val spacingLayout = androidx.compose.foundation.a_2.b(HttpClientKt2.clipToShape(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.layout.d_2.a), 16f, 20f), Shape.panelShape), Color2.surface, BitmapLoader.rectangleShape)
                    val spacing12 = 12f
                    val modifierPadded = androidx.compose.foundation.layout.a_2.m(spacingLayout, spacing12)
                    val columnPolicy = ColumnLayoutFactory.columnMeasurePolicy(Arrangements.spacedBy(spacing8), alignment, impl, 54)
                    val groupKey = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val modifierMeasured = impl.materialize(modifierPadded)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val updateMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    ComposeEffects.updateNode(columnPolicy, impl, updateMeasurePolicy)
                    val updateDensity = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    ComposeEffects.updateNode(localMap, impl, updateDensity)
                    val updateKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != groupKey) {
                        runtime.ComposeEffects.set(groupKey, impl, updateKey)
                    }
                    val updateModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    ComposeEffects.updateNode(modifierMeasured, impl, updateModifier)
                    // The first-slot string is used twice: as the source handed to rememberImage
                    // here, and as the visible title text in the row below.
                    val appTitle = AppServices.rememberImage(title, null, impl, 3072, 6)
                    val modifierCompanion = androidx.compose.ui.Modifier
                    Icon2.image(appTitle, null, androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.n(modifierCompanion, 24f, 10f), 60f), null, ColorPaletteKeys.fit, 0.0F, null, impl, 24624, 104)
                    val alignmentGroup = androidx.compose.ui.Alignment.CenterVertically
                    // Row node nested inside the card column. Its modifier is the bare Modifier,
                    // so it adds nothing of its own.
                    val rowPolicy = RowLayoutFactory.rowMeasurePolicy(Arrangements.spacedBy(spacing8), alignmentGroup, impl, 54)
                    val groupKey1 = impl.compoundKeyHash.hashCode()
                    val localMap1 = impl.currentCompositionLocalMap()
                    val modifierMeasured1 = impl.materialize(modifierCompanion)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposeEffects.updateNode(rowPolicy, impl, updateMeasurePolicy)
                    ComposeEffects.updateNode(localMap1, impl, updateDensity)
                    if (impl.inserting || impl.rememberedValue() != groupKey1) {
                        runtime.ComposeEffects.set(groupKey1, impl, updateKey)
                    }
                    ComposeEffects.updateNode(modifierMeasured1, impl, updateModifier)
                    val bodyStyle = TextStyles.title
                    TextComposables.text(title, modifierCompanion, Color2.bodyText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, impl, 432, 12582912, 131064)
                    val sectionTitle = StringResolver.getString(ExtraStringResources.openLinkText.value as StringResource, impl, 0)
                    val sectionStyle = TextStyles.link
                    val sectionColor = Color2.secondaryText
                    val sectionBorderColor = Color2.unselectedBorder
                    val sectionShape = Shape.roundedShape
                    // Link button look: a 1-wide border in the unselectedBorder color on
                    // roundedShape, clipped to the same shape.
                    val sectionModifier = HttpClientKt2.clipToShape(ToolbarCard.border(modifierCompanion, 1f, sectionBorderColor, sectionShape), sectionShape)
                    // LinkClickAction is rebuilt when the coroutine scope, dialog queue or detail
                    // view model reference changes. It receives 18 as its last argument.
                    val sectionChanged = impl.changedInstance(coroutineScope) or impl.changedInstance(dialogQueue) or impl.changedInstance(detailViewModel)
                    var sectionAction = impl.rememberedValue()
                    if (sectionChanged || sectionAction == androidx.compose.runtime.Composer.Empty) {
                        sectionAction = LinkClickAction(coroutineScope, dialogQueue, detailViewModel, 18)
                        impl.updateRememberedValue(sectionAction)
                    }
                    TextComposables.text(sectionTitle, androidx.compose.foundation.layout.a_2.n(ClickableModifiers.clickable(sectionModifier, sectionAction as Function0<Unit>, impl, 6), spacing12, 4f), sectionColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, sectionStyle, impl, 384, 12582912, 131064)
                    // Two ends in this order: first the row, then the card column. Dropping or
                    // reordering either one unbalances the node tree.
                    impl.end(true)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val title = first as String
                val url = second as String
                val onAction = third as Function0<Unit>
                val navigator = fourth as WebViewNavigator
                val columnScope = scope as ColumnScope
                val changedBits = changed as Int
                val impl = composer as ComposerImpl
                // Read only by the platform check below. On Android the extra modifier is applied;
                // on every other platform this false value decides instead.
                val androidFallback = false
                val needsExecute = (changedBits and 0x11) != 16
                val groupFlag = changedBits and 1
                if (impl.shouldExecute(groupFlag, needsExecute)) {
                    // onAction is compared with equals, so an equal function value keeps the
                    // existing UrlActionWrapper.
                    val changedAction = impl.changed(onAction)
                    var actionLambda = impl.rememberedValue()
                    if (changedAction || actionLambda == androidx.compose.runtime.Composer.Empty) {
                        actionLambda = UrlActionWrapper(1, onAction)
                        impl.updateRememberedValue(actionLambda)
                    }
                    // The first-slot string is the panel title, and the wrapped callback becomes
                    // the panel's action.
                    MessageCards.showActionPanel(title, true, actionLambda as Function0<Unit>, impl, 48, 0)
                    // The URL is placed inside an HTML attribute, so markup characters are escaped first.
                    val htmlUrl = url.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")
                    // The file type decides how the page is built. A video name gets an HTML page
                    // with an autoplaying video element, an image name gets an HTML page with a
                    // centered img, and anything else is loaded as a plain URL. Video is tested
                    // first, so a name that both checks accept is shown as video.
                    val state: WebViewState
                    if (isVideoFileName(url)) {
                        // Each state source sits in its own replace group with a distinct key.
                        // When the url moves between video, image and plain, the old kind's
                        // remembered state is dropped rather than reused for the new one.
                        impl.startReplaceGroup(-370551387)
                        // trimIndent removes the common indentation and the blank first and last
                        // lines from the template. The raw url is passed as the second argument
                        // next to the generated HTML.
                        state = rememberWebViewStateWithHTMLData(("\n            <html>\n                <body style=\"margin:0;padding:0;background:black;display:flex;justify-content:center;align-items:center;height:100vh;\">\n                    <video controls autoplay style=\"width:100%;height:100%;\" src=\"" + htmlUrl + "\"></video>\n                </body>\n            </html>\n        ").trimIndent(), url, null, null, null, impl, 0, 28)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-427556002)
                        if (isImageFileName(url)) {
                            impl.startReplaceGroup(-370041282)
                            state = rememberWebViewStateWithHTMLData(("\n            <html>\n                <head>\n                    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\">\n                </head>\n                <body style=\"margin:0;padding:0;background:white;display:flex;justify-content:center;align-items:center;height:100vh;\">\n                    <img src=\"" + htmlUrl + "\" style=\"max-width:100%;max-height:100%;object-fit:contain;\" />\n                </body>\n            </html>\n        ").trimIndent(), url, null, null, null, impl, 0, 28)
                            impl.end(false)
                        } else {
                            impl.startReplaceGroup(-369410463)
                            state = rememberWebViewState(url, null, null, impl, 0, 6)
                            impl.end(false)
                        }
                        // These settings are applied only outside the video branch. For image
                        // pages and plain URLs they switch on JavaScript, zoom, DOM storage and
                        // wide viewport; the video branch sets none of them here. The writes run
                        // every time this group executes.
                        val webSettings = state.webSettings
                        webSettings.isJavaScriptEnabled = true
                        webSettings.supportZoom = true
                        val androidWebSettings = webSettings.androidWebSettings
                        androidWebSettings.domStorageEnabled = true
                        androidWebSettings.useWideViewPort = true
                        impl.end(false)
                    }
                    val loadingState = state.loadingState
                    // While the page reports Loading, a progress indicator is drawn. Otherwise an
                    // empty replace group with its own key is opened, so the following end(false)
                    // closes a group in both cases.
                    if (loadingState is LoadingState.Loading) {
                        impl.startReplaceGroup(-368935450)
                        val trackColor = Color2.progressTrack
                        val indicatorColor = Color2.progressIndicator
                        val zeroDp = 0f
                        val fillElement = androidx.compose.foundation.layout.d_2.a
                        // The progress lambda is keyed on the loading state value, so each new
                        // Loading value produces a new LoadingProgressGetter.
                        val changedLoading = impl.changed(loadingState)
                        var loadingAction = impl.rememberedValue()
                        if (changedLoading || loadingAction == androidx.compose.runtime.Composer.Empty) {
                            val loading = loadingState as LoadingState.Loading
                            loadingAction = LoadingProgressGetter(loading, 3)
                            impl.updateRememberedValue(loadingAction)
                        }
                        ProgressIndicators.progressIndicator(loadingAction as Function0<Unit>, fillElement, trackColor, indicatorColor, 1, zeroDp, null, impl, 200112, 64)
                    } else {
                        impl.startReplaceGroup(-372815162)
                    }
                    impl.end(false)
                    // The WebView's modifier starts from bottomInsetsPadding. applyIf adds
                    // LazyItemContent(6) only when the platform is Android, and d_2.c is appended
                    // after that. The navigator from the fourth slot is handed to the WebView.
                    WebView(
                        state,
                        TimeRangeUtils.applyIf(MapCanvas.bottomInsetsPadding(androidx.compose.ui.Modifier), if (PlatformHolder.platform == PlatformType.Android) true else androidFallback, LazyItemContent(6), impl, 48)
                            .then(androidx.compose.foundation.layout.d_2.c),
                        false, navigator, null, null, null, null, null,
                        impl, 384, 496
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val coroutineScope = first as CoroutineScope
                val invoiceViewModel = second as InvoiceViewModel
                val dialogQueue = third as DialogQueue
                val drawContext = fourth as DrawContext
                val columnScope = scope as ColumnScope
                val changedBits = changed as Int
                val impl = composer as ComposerImpl
                val needsExecute = (changedBits and 0x11) != 16
                val groupFlag = changedBits and 1
                if (impl.shouldExecute(groupFlag, needsExecute)) {
                    // The title bar is drawn in unselectedText color. Its action, SetFeePayment,
                    // is built from the scope, view model and dialog queue, and is rebuilt when
                    // any of those references changes.
                    val title = StringResolver.getString(StringResources4.invoiceTitle.value as StringResource, impl, 0)
                    val amountColor = Color2.unselectedText
                    val changedTitle = impl.changedInstance(coroutineScope) or impl.changedInstance(invoiceViewModel) or impl.changedInstance(dialogQueue)
                    var titleAction = impl.rememberedValue()
                    if (changedTitle || titleAction == androidx.compose.runtime.Composer.Empty) {
                        titleAction = SetFeePayment(coroutineScope, invoiceViewModel, dialogQueue, 0)
                        impl.updateRememberedValue(titleAction)
                    }
                    MessageCards.showColoredTitleBar(title, amountColor, titleAction as Function0<Unit>, impl, 48, 0)
                    // invoiceData must hold a non-null InvoiceData here; otherwise the cast fails.
                    val invoice = invoiceViewModel.invoiceData.value as InvoiceData
                    val alignment = androidx.compose.ui.Alignment.CenterHorizontally
                    val fillWidth = androidx.compose.foundation.layout.d_2.c
                    // The invoice instance is one of the keys. A newly emitted InvoiceData object
                    // therefore rebuilds the list content lambda, even when the scope, view model
                    // and queue are unchanged.
                    val changedInvoice = impl.changedInstance(invoiceViewModel) or impl.changedInstance(invoice) or impl.changedInstance(coroutineScope) or impl.changedInstance(dialogQueue)
                    var invoiceAction = impl.rememberedValue()
                    if (changedInvoice || invoiceAction == androidx.compose.runtime.Composer.Empty) {
                        val switchLambda = SwitchLambda(invoice, invoiceViewModel, coroutineScope, dialogQueue, 17)
                        impl.updateRememberedValue(switchLambda)
                        invoiceAction = switchLambda
                    }
                    // The DrawContext from the fourth slot is passed as the list's second
                    // argument, and the remembered SwitchLambda is passed as its content lambda.
                    SurfaceContent.lazyColumn(fillWidth, drawContext, null, null, alignment, null, false, null, invoiceAction as Function1<Any?, Unit>, impl, 196614, 476)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val coroutineScope = first as CoroutineScope
                val stateViewModel = fourth as StateViewModel
                val dialogQueue = third as DialogQueue
                val navController = second as NavHostController
                val columnScope = scope as ColumnScope
                val changedBits = changed as Int
                val impl = composer as ComposerImpl
                val needsExecute = (changedBits and 0x11) != 16
                val groupFlag = changedBits and 1
                if (impl.shouldExecute(groupFlag, needsExecute)) {
                    // Account page: a title panel, then a scrolling column with a subtitle, a
                    // credentials card, a name field, an action button row and a footer note.
                    val title = StringResolver.getString(EventAndEmptyStateStrings.accountTitle.value as StringResource, impl, 0)
                    val changedDialog = impl.changedInstance(coroutineScope) or impl.changedInstance(stateViewModel) or impl.changedInstance(dialogQueue) or impl.changedInstance(navController)
                    var lambda = impl.rememberedValue()
                    val emptyMarker = androidx.compose.runtime.Composer.Empty
                    if (changedDialog || lambda == emptyMarker) {
                        lambda = com.multiplatform.webview.web.q_2(coroutineScope, stateViewModel, dialogQueue, navController, 13)
                        impl.updateRememberedValue(lambda)
                    }
                    // The panel's second argument is false here, unlike most other branches. Its
                    // action is the remembered lambda built from the scope, view model, dialog
                    // queue and nav controller.
                    MessageCards.showActionPanel(title, false, lambda as Function0<Unit>, impl, 0, 2)
                    val spacing16 = 16f
                    val spacingLayout = Arrangements.spacedBy(spacing16)
                    // The scrolling column applies windowInsetsPadding before vertical scrolling,
                    // and spaces its children 16 apart.
                    val modifier = ScrollModifiers.verticalScroll(
                        MapCanvas.windowInsetsPadding(androidx.compose.foundation.layout.d_2.c), ScrollModifiers.rememberScrollState(impl)
                    )
                    val spacing20 = 20f
                    val modifierPadded = androidx.compose.foundation.layout.a_2.m(modifier, spacing20)
                    val alignmentStart = androidx.compose.ui.Alignment.Start
                    val columnPolicy = ColumnLayoutFactory.columnMeasurePolicy(spacingLayout, alignmentStart, impl, 6)
                    val groupKey = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val modifierMeasured = impl.materialize(modifierPadded)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val updateMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    ComposeEffects.updateNode(columnPolicy, impl, updateMeasurePolicy)
                    val updateDensity = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    ComposeEffects.updateNode(localMap, impl, updateDensity)
                    val updateKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != groupKey) {
                        runtime.ComposeEffects.set(groupKey, impl, updateKey)
                    }
                    val updateModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    ComposeEffects.updateNode(modifierMeasured, impl, updateModifier)
                    val subtitle = StringResolver.getString(EventAndEmptyStateStrings.accountSubtitle.value as StringResource, impl, 0)
                    val textStyle = TextStyles.subtitle
                    TextComposables.text(subtitle, null, Color2.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, impl, 384, 12582912, 131066)
                    val fillElement = androidx.compose.foundation.layout.d_2.a
                    val background = HttpClientKt2.clipToShape(fillElement, Shape.cardShape)
                    val backgroundColor = Color2.surface
                    val backgroundBrush = BitmapLoader.rectangleShape
                    // Card column nested inside the scrolling column. It is clipped to cardShape
                    // with the surface color and stacks its children from the top.
                    val surfaceModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.a_2.b(background, backgroundColor, backgroundBrush), 0.0F, spacing20, 1
                    )
                    val columnPolicy1 = ColumnLayoutFactory.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, alignmentStart, impl, 0)
                    val groupKey1 = impl.compoundKeyHash.hashCode()
                    val localMap1 = impl.currentCompositionLocalMap()
                    val modifierMeasured1 = impl.materialize(surfaceModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposeEffects.updateNode(columnPolicy1, impl, updateMeasurePolicy)
                    ComposeEffects.updateNode(localMap1, impl, updateDensity)
                    if (impl.inserting || impl.rememberedValue() != groupKey1) {
                        runtime.ComposeEffects.set(groupKey1, impl, updateKey)
                    }
                    ComposeEffects.updateNode(modifierMeasured1, impl, updateModifier)
                    TitleDrawing.sectionHeader(StringResolver.getString(EventAndEmptyStateStrings.loginInfoHeader.value as StringResource, impl, 0), impl, 0)
                    val modifierCompanion = androidx.compose.ui.Modifier
                    MapCanvas.spacer(androidx.compose.foundation.layout.d_2.f(modifierCompanion, spacing16), impl)
                    // The email and code states must hold non-null Strings. Each value is shown
                    // next to its own label and icon.
                    val email = stateViewModel.email.value as String
                    val labelText = StringResolver.getString(EventAndEmptyStateStrings.emailLabel.value as StringResource, impl, 0)
                    val drawable = ComposeMapFactory.imageResource(DrawableResources.emailIcon.value as DrawableResource, impl, 0)
                    // Each credential row owns one remembered ActionCallback, keyed on its text by
                    // equals: 3 for the email and 4 for the code. A changed value rebuilds only
                    // that row's callback.
                    val emailChanged = impl.changed(email)
                    var emailAction = impl.rememberedValue()
                    if (emailChanged || emailAction == emptyMarker) {
                        emailAction = ActionCallback(email, 3)
                        impl.updateRememberedValue(emailAction)
                    }
                    TitleDrawing.showTitle(labelText, drawable, email, emailAction as Function0<Unit>, impl, 0)
                    MapCanvas.spacer(androidx.compose.foundation.layout.d_2.f(modifierCompanion, spacing20), impl)
                    val password = stateViewModel.code.value as String
                    val passwordLabel = StringResolver.getString(EventAndEmptyStateStrings.codeLabel.value as StringResource, impl, 0)
                    val passwordIcon = ComposeMapFactory.imageResource(DrawableResources.codeIcon.value as DrawableResource, impl, 0)
                    val passwordChanged = impl.changed(password)
                    var passwordAction = impl.rememberedValue()
                    if (passwordChanged || passwordAction == emptyMarker) {
                        passwordAction = ActionCallback(password, 4)
                        impl.updateRememberedValue(passwordAction)
                    }
                    TitleDrawing.showTitle(passwordLabel, passwordIcon, password, passwordAction as Function0<Unit>, impl, 0)
                    MapCanvas.spacer(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 28f), impl)
                    TitleDrawing.sectionHeader(StringResolver.getString(EventAndEmptyStateStrings.profileHeader.value as StringResource, impl, 0), impl, 0)
                    MapCanvas.spacer(androidx.compose.foundation.layout.d_2.f(modifierCompanion, spacing16), impl)
                    val hintText = StringResolver.getString(EventAndEmptyStateStrings.profileHint.value as StringResource, impl, 0)
                    val hintColor = Color2.hintText
                    val fontSize24 = 24f
                    TextComposables.text(hintText, androidx.compose.foundation.layout.a_2.o(modifierCompanion, fontSize24, 0.0F, 2), hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, impl, 432, 12582912, 131064)
                    val spacing12 = 12f
                    MapCanvas.spacer(androidx.compose.foundation.layout.d_2.f(modifierCompanion, spacing12), impl)
                    val hintLabel = StringResolver.getString(StringResources4.nameLabel(), impl, 0)
                    val hintName = stateViewModel.name
                    val hintValue = StringResolver.getString(StringResources4.nameHint(), impl, 0)
                    // The loading state must hold a non-null Boolean. Its value is passed to the
                    // name field together with the name state object.
                    val loadingFlag = stateViewModel.loading.value as Boolean
                    val zeroDp = 0f
                    val padding = PaddingValuesSpec(64f, zeroDp, spacing16, zeroDp)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, fontSize24, 0.0F, 2)
                    // DispatchLambda(stateViewModel, 27) is the field's one-argument callback and
                    // is rebuilt only when the view model reference changes.
                    val sectionChanged = impl.changedInstance(stateViewModel)
                    var sectionAction = impl.rememberedValue()
                    if (sectionChanged || sectionAction == emptyMarker) {
                        sectionAction = DispatchLambda(stateViewModel, 27)
                        impl.updateRememberedValue(sectionAction)
                    }
                    ContentBuilders.labeledTextField(hintLabel, hintName, paddedModifier, hintValue, 2, null, 3, 0, 0, false, loadingFlag, false, null, sectionAction as Function1<Any?, Unit>, null, padding, null, impl, 1597824, 0, 383904)
                    MapCanvas.spacer(androidx.compose.foundation.layout.d_2.f(modifierCompanion, spacing16), impl)
                    val alignmentVertical = androidx.compose.ui.Alignment.CenterVertically
                    val spacingSix = Arrangements.spacedBy(6f)
                    val clickModifier = androidx.compose.foundation.a_2.b(
                        HttpClientKt2.clipToShape(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.u(fillElement, 2f), spacing20, 0.0F, 2), Shape.roundedShape),
                        Color2.primary,
                        backgroundBrush
                    )
                    // The action row is clipped to roundedShape with the primary color.
                    // LambdaDispatcher(stateViewModel, 28) is its click handler, and the row's
                    // text and arrow icon use the surface color.
                    val clickChanged = impl.changedInstance(stateViewModel)
                    var clickAction = impl.rememberedValue()
                    if (clickChanged || clickAction == emptyMarker) {
                        clickAction = LambdaDispatcher(stateViewModel, 28)
                        impl.updateRememberedValue(clickAction)
                    }
                    val clickPadded = androidx.compose.foundation.layout.a_2.n(ClickableModifiers.clickableItem(clickModifier, clickAction as Function0<Unit>, impl, 6), spacing12, 9f)
                    val rowPolicy = RowLayoutFactory.rowMeasurePolicy(spacingSix, alignmentVertical, impl, 54)
                    val groupKey2 = impl.compoundKeyHash.hashCode()
                    val localMap2 = impl.currentCompositionLocalMap()
                    val modifierMeasured2 = impl.materialize(clickPadded)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposeEffects.updateNode(rowPolicy, impl, updateMeasurePolicy)
                    ComposeEffects.updateNode(localMap2, impl, updateDensity)
                    if (impl.inserting || impl.rememberedValue() != groupKey2) {
                        runtime.ComposeEffects.set(groupKey2, impl, updateKey)
                    }
                    ComposeEffects.updateNode(modifierMeasured2, impl, updateModifier)
                    TextComposables.text(StringResolver.getString(SecondaryStringResources.actionButtonText.value as StringResource, impl, 0), modifierCompanion, backgroundColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.button, impl, 432, 12582912, 131064)
                    val imageVector = ComposeMapFactory.painterResource(ResourceStrings.arrowIcon(), impl, 0)
                    val colorFilter = ColorFilterFactory(backgroundColor, 5)
                    Icon2.image(imageVector, null, androidx.compose.foundation.layout.d_2.m(modifierCompanion, 15f), null, ColorPaletteKeys.fit, 0.0F, colorFilter, impl, 1597872, 40)
                    // Closes the button row, then the credentials card. The footer text that
                    // follows belongs to the outer scrolling column.
                    impl.end(true)
                    impl.end(true)
                    // The footer fills its format argument with the current value of
                    // stateViewModel.message.
                    val bottomText = StringResolver.getFormattedString(EventAndEmptyStateStrings.footerNote.value as StringResource, arrayOf(stateViewModel.message.value), impl)
                    val bottomStyle = TextStyles.note
                    TextComposables.text(bottomText, fillElement, Color2.bodyText, 0L, null, 0L, null, TextStyleProvider(3), 0L, 0, false, 0, 0, bottomStyle, impl, 432, 12582912, 130040)
                    ComposeHelpers.spacerThenEndNode(modifierCompanion, 86f, impl, true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val bookmarkViewModel = first as BookmarkViewModel
                val navController = second as NavHostController
                val coroutineScope = fourth as CoroutineScope
                val dialogQueue = third as DialogQueue
                val columnScope = scope as ColumnScope
                var changedBits = changed as Int
                val impl = composer as ComposerImpl
                // Same scope-change probe as branch 1, applied to the ColumnScope: 4 when the
                // scope changed, 2 when it did not. Skipping requires the value 18 after masking
                // with 0x13.
                if ((changedBits and 6) == 0) {
                    changedBits = changedBits or (if (impl.changed(columnScope)) 4 else 2)
                }
                val needsExecute = (changedBits and 0x13) != 18
                val groupFlag = changedBits and 1
                if (impl.shouldExecute(groupFlag, needsExecute)) {
                    MessageCards.showActionPanel(StringResolver.getString(LibraryAndMailStrings.bookmarksTitle.value as StringResource, impl, 0), true, null, impl, 48, 4)
                    // The list's emptiness picks one of two replace groups with different keys.
                    // Switching between the empty view and the list discards the other branch's
                    // remembered state.
                    val empty = (bookmarkViewModel.bookmarks.value as List<*>).isEmpty()
                    val emptyMarker = androidx.compose.runtime.Composer.Empty
                    if (empty) {
                        impl.startReplaceGroup(-1164483968)
                        val emptyText = StringResolver.getString(EventAndEmptyStateStrings.emptyBookmarksText.value as StringResource, impl, 0)
                        val emptyIcon = DrawableResources.emptyIcon()
                        val offset = AlignmentSpec(0.0F, -0.12F)
                        // Weight 1 in the column gives the empty view the space left before the
                        // bottom box. The list branch uses the same weight, so the box is placed
                        // after a filled area in both cases.
                        EmptyStates.emptyView(emptyText, ColumnScope.weight(columnScope, androidx.compose.foundation.layout.d_2.a, 1.0F), emptyIcon, 0.0F, offset, impl, 0, 8)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1164155957)
                        val spacingSeven = Arrangements.spacedBy(7f)
                        val size20 = 20f
                        // The list gets equal padding of 20 on all four sides, and its items are
                        // spaced 7 apart.
                        val paddingValues = PaddingValuesSpec(size20, size20, size20, size20)
                        val columnModifier = ColumnScope.weight(columnScope, androidx.compose.foundation.layout.d_2.a, 1.0F)
                        val changedList = impl.changedInstance(bookmarkViewModel) or impl.changedInstance(navController)
                        var listAction = impl.rememberedValue()
                        if (changedList || listAction == emptyMarker) {
                            // CompoundLambda(19, ...) is the list content and is rebuilt when the
                            // view model or nav controller reference changes.
                            listAction = CompoundLambda(19, bookmarkViewModel, navController)
                            impl.updateRememberedValue(listAction)
                        }
                        SurfaceContent.lazyColumn(columnModifier, null, paddingValues, spacingSeven, null, null, false, null, listAction as Function1<Any?, Unit>, impl, 24960, 490)
                        impl.end(false)
                    }
                    val fillElement = androidx.compose.foundation.layout.d_2.a
                    val color = Color2.surface
                    val brushHolder = BitmapLoader.rectangleShape
                    // Bottom area: a box with the surface color and bottomInsetsPadding, whose
                    // children are placed from TopStart.
                    val modifier = androidx.compose.foundation.a_2.b(fillElement, color, brushHolder)
                    val size16 = 16f
                    val modifierMapped = MapCanvas.bottomInsetsPadding(androidx.compose.foundation.layout.a_2.m(modifier, size16))
                    val boxPolicy = BoxLayoutFactory.boxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val groupKey = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val modifierMeasured = impl.materialize(modifierMapped)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposeEffects.updateNode(boxPolicy, impl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    ComposeEffects.updateNode(localMap, impl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val updateKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != groupKey) {
                        runtime.ComposeEffects.set(groupKey, impl, updateKey)
                    }
                    ComposeEffects.updateNode(modifierMeasured, impl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val titleString = StringResolver.getString(AccountAndAlertStrings.addBookmarkText.value as StringResource, impl, 0)
                    val fontFamily = TextStyles.action
                    val fillLong = Color2.onPrimary
                    val buttonModifier = androidx.compose.foundation.a_2.b(HttpClientKt2.clipToShape(fillElement, Shape.roundedShape), Color2.primary, brushHolder)
                    val titleChanged = impl.changedInstance(coroutineScope) or impl.changedInstance(dialogQueue) or impl.changedInstance(bookmarkViewModel)
                    var titleLambda = impl.rememberedValue()
                    if (titleChanged || titleLambda == emptyMarker) {
                        // BookmarkClickAction gets the scope, dialog queue, view model and 1, and
                        // is rebuilt when any of those three references changes.
                        titleLambda = BookmarkClickAction(coroutineScope, dialogQueue, bookmarkViewModel, 1)
                        impl.updateRememberedValue(titleLambda)
                    }
                    TextComposables.text(titleString, androidx.compose.foundation.layout.a_2.m(ClickableModifiers.clickableItem(buttonModifier, titleLambda as Function0<Unit>, impl, 6), 12f), fillLong, 0L, null, 0L, null, TextStyleProvider(3), 0L, 0, false, 0, 0, fontFamily, impl, 384, 12582912, 130040)
                    val image = ComposeMapFactory.painterResource(ResourceStrings.addIcon(), impl, 0)
                    val imageFilter = ColorFilterFactory(color, 5)
                    val iconAlignment = Alignments.centerEnd
                    // The add icon is emitted as a second child of the same box, after the button
                    // text, with the centerEnd alignment and a ColorFilterFactory built from the
                    // surface color.
                    Icon2.image(image, null, androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.b_2.a.a(androidx.compose.ui.Modifier, iconAlignment), size16, 0.0F, 2), 24f), null, ColorPaletteKeys.fit, 0.0F, imageFilter, impl, 1597488, 40)
                    // Closes the bottom box.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val title = first as String
                val list = third as List<*>
                val sortViewModel = second as StoreListViewModel
                val itemLambda = fourth as Function1<Any?, Unit>
                val lazyItemScope = scope as androidx.compose.foundation.lazy.a_2
                val changedBits = changed as Int
                val impl = composer as ComposerImpl
                val needsExecute = (changedBits and 0x11) != 16
                val groupFlag = changedBits and 1
                if (impl.shouldExecute(groupFlag, needsExecute)) {
                    // Index 0 of the list is shown when the sort type is DISTANCE, and index 1 for
                    // any other sort type. The list therefore needs two entries unless DISTANCE is
                    // selected. For a list [x, y] with DISTANCE selected, the selector shows x.
                    val selectedText = (if (sortViewModel.sortType.value == StoreSortType.DISTANCE) list[0] else list[1]) as String
                    // The list and the item lambda are compared with equals, the view model by
                    // reference. A new list with equal contents keeps the existing
                    // StoreSortLambda.
                    val changedSort = impl.changed(list) or impl.changedInstance(sortViewModel) or impl.changed(itemLambda)
                    var sortLambda = impl.rememberedValue()
                    if (changedSort || sortLambda == androidx.compose.runtime.Composer.Empty) {
                        sortLambda = StoreSortLambda(list, sortViewModel, itemLambda)
                        impl.updateRememberedValue(sortLambda)
                    }
                    // sortSelector gets the first-slot string as its title, plus the options, the
                    // current label and the remembered selection callback.
                    ContentBuilders.sortSelector(title, list, selectedText, sortLambda as Function1<Any?, Unit>, impl, 384)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every kind not matched above lands here. The slots hold a RetryPolicy, a
                // coroutine scope, a list passed to the tab row, and a TermsViewModel.
                val retryPolicy = first as RetryPolicy
                val list = third as List<*>
                val coroutineScope = second as CoroutineScope
                val termsViewModel = fourth as TermsViewModel
                val columnScope = scope as ColumnScope
                val changedBits = changed as Int
                val impl = composer as ComposerImpl
                val needsExecute = (changedBits and 0x11) != 16
                val groupFlag = changedBits and 1
                if (impl.shouldExecute(groupFlag, needsExecute)) {
                    MessageCards.showActionPanel(StringResolver.getString(ExtraStringResources.termsTitle.value as StringResource, impl, 0), false, null, impl, 0, 6)
                    val fillElement = androidx.compose.foundation.layout.d_2.a
                    val color = Color2.surface
                    val brushHolder = BitmapLoader.rectangleShape
                    val modifier = androidx.compose.foundation.a_2.b(fillElement, color, brushHolder)
                    // A box with the surface color holds the divider and the tab row. It is closed
                    // before the animated panel, which is emitted after it as a sibling.
                    val boxPolicy = BoxLayoutFactory.boxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val groupKey = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val modifierMeasured = impl.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposeEffects.updateNode(boxPolicy, impl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    ComposeEffects.updateNode(localMap, impl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val updateKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != groupKey) {
                        runtime.ComposeEffects.set(groupKey, impl, updateKey)
                    }
                    ComposeEffects.updateNode(modifierMeasured, impl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val columnWidth = Color2.divider
                    val alignSpec = Alignments.bottomCenter
                    val rowScope = androidx.compose.foundation.layout.b_2.a
                    val modifierCompanion = androidx.compose.ui.Modifier
                    // The divider uses the bottomCenter alignment and receives 1 and the divider
                    // color.
                    DividerComposable.divider(rowScope.a(modifierCompanion, alignSpec), 1f, columnWidth, impl, 432, 0)
                    // currentIndex from the retry policy is handed to the tab row, next to the
                    // list.
                    val count = retryPolicy.currentIndex()
                    val countModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 8f, 0.0F, 2)
                    // The tab callback is rebuilt when the scope reference changes or when the
                    // retry policy is no longer equal to the cached one. BookAction receives 2
                    // together with both.
                    val changedTabs = impl.changedInstance(coroutineScope) or impl.changed(retryPolicy)
                    var tabsAction = impl.rememberedValue()
                    if (changedTabs || tabsAction == androidx.compose.runtime.Composer.Empty) {
                        tabsAction = BookAction(2, coroutineScope, retryPolicy)
                        impl.updateRememberedValue(tabsAction)
                    }
                    PaddedScrollableTabRow(countModifier, count, list, 0L, 0L, tabsAction as Function1<Any?, Unit>, impl, 6, 24)
                    impl.end(true)
                    // The panel gets the same retry policy as the tab row. Its content,
                    // ComposeContentLambda(6, list, termsViewModel), goes through
                    // ComposableLambdas.rememberLambda under a fixed key.
                    animatedPanel(0.0F, 100663344, 16124, null, androidx.compose.foundation.layout.d_2.c, null, null, null, null, impl, null, retryPolicy, null, ComposableLambdas.rememberLambda(1639555891, ComposeContentLambda(6, list, termsViewModel), impl), false)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
