/*
 * Wraps several composable calls in one Function2 class. Each constructor stores up to three
 * arguments and a flag in arg0, arg1, arg2 and flag, and invoke casts them back according to
 * caseIndex. Cases 0 to 5 each forward to a single composable. Any other index builds a store
 * screen from a StoreListViewModel: a box holding map content in MAP mode, with a column after it
 * holding a top bar, a horizontal filter row and, in LIST mode, a store list. A constructor must
 * pair caseIndex with the argument types its branch casts, or invoke throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.coroutines2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.ZIndexElement
import checks.Preconditions
import components.Image
import components.ImageLabel
import components.LabeledContentRow
import components.MapView
import components.SelectionItem
import components.clip
import components.observeScrollState
import components.renderItemList
import components.stringResource
import composeutil.NodeUpdates
import density.Density
import effects.StoreEffects
import events.EventAction
import fields.LabeledField
import focus.FocusChangeAction
import geo.LatLng
import graphics.Shapes
import inputs.TextFields
import invoice.invoiceCard
import layout.Arrangement
import layout.Boxes
import layout.Columns
import layout.LayoutModifiers
import layout.PaddingValuesImpl
import layout.Rows
import layout.WindowInsetsHolder
import layout.WindowInsetsLookup
import lazy.LazyListStates
import listcontent.StoreListContent
import lists.LazyLists
import map.CameraPosition
import app.map.MapProperties
import app.map.MapTheme
import app.map.MapType
import app.map.MapUiSettings
import material.Texts
import measure.ContentScales
import modifiers.BorderModifiers
import app.util.ClickableModifiers
import nav.NavigateAction
import androidx.navigation.NavHostController
import node.UiNodeOps
import platform.CompositionLocals
import res.FilterStrings
import res.NavigationIcons
import res.NavigationStrings
import res.SearchStrings
import res.ToggleIcons
import res.ToggleStrings
import org.jetbrains.compose.resources.DrawableResource
import resources.ImageResources
import org.jetbrains.compose.resources.StringResource
import rowcontent.FilterRowContent
import runtime.ComposeEffects as ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer
import runtime.Composers
import runtime.State
import storemap.SelectedStoreCard
import app.map.actions.StoreListViewModel
import storemap.StoreMapEventHandler
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import tw.gov.dordador.imc.newtaipay.model.InvoiceData
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreMapType
import ui.ComposedModifiers
import ui.Modifier
import unit.TextUnits
import androidx.compose.runtime.Composer as ComposerImpl

// Shared composable lambda; caseIndex selects which content it renders.
class StoreScreenLambda : Function2<Composer, Int, Unit> {
    /**
     * Chooses the invoke branch. Indexes 0 through 5 each go to one composable, and any other
     * value, including the 6 set by the view-model constructor, draws the full store screen.
     */
    val caseIndex: Int
    /**
     * Untyped slots whose meaning depends on caseIndex. For example, case 5 reads arg1 as the icon
     * and arg0 as the label, while case 6 reads arg0 as the view model, arg1 as the store-action
     * callback and arg2 as the NavHostController.
     */
    val arg0: Any?
    val arg1: Any?
    val flag: Boolean
    val arg2: Any?

    constructor(icon: DrawableResource, label: StringResource, flag: Boolean, onClick: Function0<Unit>, changed: Int) {
        caseIndex = 5
        arg1 = icon
        arg0 = label
        this.flag = flag
        arg2 = onClick
    }

    /**
     * Builds case 0, whose branch reads arg2 back as composable content and passes it to
     * SelectionItem.
     */
    constructor(label: StringResource, modifier: Modifier, flag: Boolean, content: Function2<Composer, Int, Unit>, changed: Int) {
        caseIndex = 0
        arg0 = label
        arg1 = modifier
        this.flag = flag
        arg2 = content
    }

    /**
     * General form where the caller gives caseIndex directly, so the argument types must fit that
     * branch. For example, caseIndex 3 needs an InvoiceData in arg0 and a Function0 in both arg1
     * and arg2.
     */
    constructor(arg0: Any?, flag: Boolean, arg1: Any?, arg2: Function<*>, changed: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.arg0 = arg0
        this.flag = flag
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Builds the store screen. caseIndex 6 falls through to the else branch, and flag later
     * chooses the chip's enabled or disabled label and icon.
     */
    constructor(viewModel: StoreListViewModel, onStoreAction: Function1<Any?, Unit>, navController: NavHostController, flag: Boolean) {
        caseIndex = 6
        arg0 = viewModel
        arg1 = onStoreAction
        arg2 = navController
        this.flag = flag
    }

    /**
     * Copies the fields into locals once, then dispatches on caseIndex. Only the store-screen
     * branch reads i, to decide whether this composition may be skipped.
     */
    override fun invoke(composer: Composer, i: Int): Unit {
        val parent = this.caseIndex
        val receiver = this.arg0
        val it = this.arg1
        val handler = this.arg2
        val gate = this.flag
        when (parent) {
            1 -> {
                val label = receiver as String
                val modifier = it as Modifier
                val onSelectPage = handler as Function1<Any?, Unit>
                // The simple cases ignore i and pass a fixed mask through updateChangedFlags to
                // their target composable, along with flag and the cast arguments.
                val changed = ComposeRuntime.updateChangedFlags(1)
                LabeledContentRow(label, gate, modifier, onSelectPage, composer, changed)
            }
            2 -> {
                val stores = receiver as ArrayList<Any?>
                val storesList = it as List<Any?>
                val mapsActions = handler as Function1<Any?, Unit>
                val changed = ComposeRuntime.updateChangedFlags(433)
                renderItemList(stores, gate, storesList, mapsActions, composer, changed)
            }
            0 -> {
                val label = receiver as StringResource
                val modifier = it as Modifier
                val content = handler as Function2<Composer, Int, Unit>
                val changed = ComposeRuntime.updateChangedFlags(3073)
                SelectionItem(label, modifier, gate, content, composer, changed)
            }
            3 -> {
                val invoice = receiver as InvoiceData
                val barcodeOverlay = it as Function0<Unit>
                val detailsWithMenu = handler as Function0<Unit>
                val changed = ComposeRuntime.updateChangedFlags(1)
                invoiceCard(invoice, gate, barcodeOverlay, detailsWithMenu, composer, changed)
            }
            5 -> {
                val icon = it as DrawableResource
                val label = receiver as StringResource
                val pressed = handler as Function0<Unit>
                val changed = ComposeRuntime.updateChangedFlags(1)
                ImageLabel(icon, label, gate, pressed, composer, changed)
            }
            4 -> {
                val label = receiver as String
                val padding = it as PaddingValuesImpl
                val onValueChange = handler as Function0<Unit>
                val changed = ComposeRuntime.updateChangedFlags(1)
                LabeledField(label, gate, padding, onValueChange, composer, changed)
            }
            else -> {
                // location, selectedStore and mapType are kept as holders, and their .value is
                // read later, only inside the branches that need them.
                val viewModel = receiver as StoreListViewModel
                val location = viewModel.location
                val selectedStore = viewModel.selectedStore
                val mapType = viewModel.mapType
                val onStoreAction = it as Function1<Any?, Unit>
                val navController = handler as NavHostController
                val composerImpl = composer as ComposerImpl
                // Skip check. With i = 2 the low two bits equal 2, so the first argument is false
                // and the composer may skip to skipToGroupEnd. With i = 3 or i = 0 the first
                // argument is true and the body always runs.
                if (composerImpl.shouldExecute((i and 3) != 2, i and 1)) {
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val screenBackground = AppColors.screenBackground
                    val rectangle = Shapes.rectangle
                    // Root box node with a background over the whole area. Everything emitted from
                    // here up to the final end(true) becomes its content.
                    val backgroundModifier = androidx.compose.foundation.a_2.b(fillMaxSize, screenBackground, rectangle)
                    val boxPolicy = Boxes.boxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap()
                    val boxModifier = ComposedModifiers.materialize(backgroundModifier, composerImpl)
                    val createNode = UiNodeOps.create
                    // This node pattern repeats for the box, the column and both rows. It reuses
                    // the existing node while recomposing and creates one only while inserting,
                    // then pushes measure policy, composition locals, key hash and modifier in
                    // that order.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    ComposeRuntime.updateNode(boxPolicy, composerImpl, setMeasurePolicy)
                    val setLocals = UiNodeOps.setResolvedCompositionLocals
                    ComposeRuntime.updateNode(boxLocals, composerImpl, setLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, so an unchanged hash is not applied again.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        NodeUpdates.applyKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    ComposeRuntime.updateNode(boxModifier, composerImpl, setModifier)
                    // Empty is the value rememberedValue returns for an unfilled slot. Each
                    // remembered object below is created on first composition or when its key
                    // check reports a change. The slots are read in call order, so these calls
                    // must keep the same order on every composition.
                    val empty = Composers.Empty
                    // Only MAP mode draws map content. Any other mode opens an empty replace group
                    // with a different key, so the end(false) after the branch closes a group
                    // either way.
                    if (mapType.value == StoreMapType.MAP) {
                        composerImpl.startReplaceGroup(-1355988632)
                        // The marker list starts as an empty list inside a remembered state, so it
                        // survives recomposition. MapView below receives its current value.
                        var markers = composerImpl.rememberedValue()
                        if (markers === empty) {
                            markers = ComposeRuntime.mutableStateOf(emptyList<Any?>())
                            composerImpl.updateRememberedValue(markers)
                        }
                        val markerState = markers as State<List<Any?>>
                        val stores = viewModel.stores()
                        val currentStore = selectedStore.value
                        // StoreEffects is rebuilt only when the view-model instance changes. The
                        // launched effect is keyed on the store list and the current selected
                        // store, and it receives markerState along with the view model.
                        val storeEffectChanged = composerImpl.changedInstance(viewModel)
                        var storeEffect = composerImpl.rememberedValue()
                        if (storeEffectChanged || storeEffect === empty) {
                            storeEffect = StoreEffects(viewModel, markerState, null, 15)
                            composerImpl.updateRememberedValue(storeEffect)
                        }
                        ComposeRuntime.launchedEffectWithKeys(stores, currentStore, storeEffect as Function2<Any?, Any?, Any?>, composerImpl)
                        val properties = MapProperties(MapType.NORMAL, MapTheme.LIGHT)
                        val uiSettings = MapUiSettings()
                        // Falls back to a fixed map center while no location is known.
                        val camera = CameraPosition(
                            LatLng(
                                location.value?.latitude ?: 25.012023,
                                location.value?.longitude ?: 121.465645
                            ),
                            14.0f
                        )
                        val markerList = markerState.value
                        // Each handler has its own changedInstance check and its own remembered
                        // slot, read in sequence, so these three blocks must stay in this order.
                        val mapClickChanged = composerImpl.changedInstance(viewModel)
                        var onMapClick = composerImpl.rememberedValue()
                        if (mapClickChanged || onMapClick === empty) {
                            // StoreMapEventHandler is built three times, with indexes 0, 1 and 2,
                            // and passed to MapView as onMapClick, onMarkerClick and
                            // onCameraChange in that order.
                            onMapClick = StoreMapEventHandler(viewModel, 0)
                            composerImpl.updateRememberedValue(onMapClick)
                        }
                        val markerClickChanged = composerImpl.changedInstance(viewModel)
                        var onMarkerClick = composerImpl.rememberedValue()
                        if (markerClickChanged || onMarkerClick === empty) {
                            onMarkerClick = StoreMapEventHandler(viewModel, 1)
                            composerImpl.updateRememberedValue(onMarkerClick)
                        }
                        val cameraChangeChanged = composerImpl.changedInstance(viewModel)
                        var onCameraChange = composerImpl.rememberedValue()
                        if (cameraChangeChanged || onCameraChange === empty) {
                            onCameraChange = StoreMapEventHandler(viewModel, 2)
                            composerImpl.updateRememberedValue(onCameraChange)
                        }
                        MapView(
                            fillMaxSize, camera, properties, uiSettings, markerList, null, null, null,
                            onMapClick as Function1<Any?, Unit>, onMarkerClick as Function1<Any?, Unit>,
                            onCameraChange as Function1<Any?, Unit>, composerImpl, 6
                        )
                        // The card sits in a replace group whose key differs between null and
                        // non-null. Switching between the two replaces the group's contents
                        // instead of reusing its slots.
                        val shownStore = selectedStore.value
                        if (shownStore == null) {
                            composerImpl.startReplaceGroup(-1353719185)
                            composerImpl.end(false)
                        } else {
                            composerImpl.startReplaceGroup(-1353719184)
                            SelectedStoreCard(shownStore, onStoreAction, composerImpl, 6)
                            composerImpl.end(false)
                        }
                    } else {
                        composerImpl.startReplaceGroup(-1363373390)
                    }
                    // Closes the MAP or non-MAP replace group. The box node itself stays open
                    // until the last end(true).
                    composerImpl.end(false)
                    // Column node emitted after the map group, so it is a later child of the same
                    // box. It holds the top bar, the filter row and the list.
                    val columnPolicy = Columns.columnMeasurePolicy(Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap()
                    val columnModifier = ComposedModifiers.materialize(fillMaxSize, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.updateNode(columnPolicy, composerImpl, setMeasurePolicy)
                    ComposeRuntime.updateNode(columnLocals, composerImpl, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        NodeUpdates.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    ComposeRuntime.updateNode(columnModifier, composerImpl, setModifier)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val zIndexModifier = LayoutModifiers.fromElement(ZIndexElement())
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    val topBarBase = zIndexModifier.then(fillMaxWidth)
                    val spacing8 = 8f
                    val topBarModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.q(topBarBase, 0.0f, spacing8, 0.0f, 0.0f, 13),
                        0.0f, spacing8, 1
                    )
                    // Top bar row, centered vertically, holding the back icon, the mode chip and
                    // the search field in that order.
                    val topBarPolicy = Rows.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
                    val topBarKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val topBarLocals = composerImpl.currentCompositionLocalMap()
                    val topBarNodeModifier = ComposedModifiers.materialize(topBarModifier, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.updateNode(topBarPolicy, composerImpl, setMeasurePolicy)
                    ComposeRuntime.updateNode(topBarLocals, composerImpl, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != topBarKeyHash) {
                        NodeUpdates.applyKeyHash(topBarKeyHash, composerImpl, topBarKeyHash, setKeyHash)
                    }
                    ComposeRuntime.updateNode(topBarNodeModifier, composerImpl, setModifier)
                    val navigationIcon = ImageResources.painterResource(NavigationIcons.icon(), composerImpl, 0)
                    val navigationDescription = stringResource(NavigationStrings.description(), composerImpl, 0)
                    // The back action is remembered per NavHostController instance, so a different
                    // controller gets a new NavigateAction.
                    val navControllerChanged = composerImpl.changedInstance(navController)
                    var onIconClick = composerImpl.rememberedValue()
                    if (navControllerChanged || onIconClick === empty) {
                        onIconClick = NavigateAction(navController, 26)
                        composerImpl.updateRememberedValue(onIconClick)
                    }
                    val baseModifier = androidx.compose.ui.Modifier
                    val iconClickable = ClickableModifiers.noRippleClickable(baseModifier, onIconClick as Function0<Unit>, composerImpl, 6)
                    val spacing12 = 12f
                    Image(
                        navigationIcon, navigationDescription,
                        androidx.compose.foundation.layout.d_2.m(
                            androidx.compose.foundation.layout.a_2.m(iconClickable, spacing12), 20f
                        ),
                        null, ContentScales.iconScale, 0.0f, null, composerImpl, 24576, 104
                    )
                    val spacing4 = 4f
                    val chipArrangement = Arrangement.spacedBy(spacing4)
                    val chipPadding = androidx.compose.foundation.layout.a_2.q(baseModifier, 0.0f, 0.0f, spacing8, 0.0f, 11)
                    val chipShape = AppShapes.chip
                    val outline = AppColors.outline
                    val noElevation = -1f
                    val chipBase = androidx.compose.foundation.a_2.b(
                        clip(BorderModifiers.outlined(chipPadding, chipShape, outline, spacing4, 1, noElevation, composerImpl, 224694, 32), chipShape),
                        AppColors.chipBackground, rectangle
                    )
                    // changed compares onStoreAction by equality, while the view model is checked
                    // with changedInstance by identity. A new callback that is equal to the old
                    // one keeps the existing EventAction.
                    val storeActionChanged = composerImpl.changed(onStoreAction)
                    var onToggle = composerImpl.rememberedValue()
                    if (storeActionChanged || onToggle === empty) {
                        onToggle = EventAction(onStoreAction, 2)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    // Tapping the chip runs EventAction with index 2 on onStoreAction. The chip
                    // itself only displays flag.
                    val chipClickable = ClickableModifiers.clickable(chipBase, onToggle as Function0<Unit>, composerImpl, 0)
                    val spacing7 = 7f
                    val chipModifier = androidx.compose.foundation.layout.a_2.n(chipClickable, 9f, spacing7)
                    val chipPolicy = Rows.rowMeasurePolicy(chipArrangement, centerVertically, composerImpl, 54)
                    val chipKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val chipLocals = composerImpl.currentCompositionLocalMap()
                    val chipNodeModifier = ComposedModifiers.materialize(chipModifier, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.updateNode(chipPolicy, composerImpl, setMeasurePolicy)
                    ComposeRuntime.updateNode(chipLocals, composerImpl, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != chipKeyHash) {
                        NodeUpdates.applyKeyHash(chipKeyHash, composerImpl, chipKeyHash, setKeyHash)
                    }
                    ComposeRuntime.updateNode(chipNodeModifier, composerImpl, setModifier)
                    // flag is a val, so the label and icon stay fixed for this lambda instance.
                    // true selects the enabled label and icon and false the disabled ones, and
                    // changing them needs a new StoreScreenLambda.
                    val toggled = gate
                    val toggleLabel = stringResource(
                        if (toggled) ToggleStrings.enabledLabel.value else ToggleStrings.disabledLabel.value,
                        composerImpl, 0
                    )
                    val labelStyle = AppTypography.label
                    Texts.text(
                        toggleLabel, null, AppColors.text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        labelStyle, composerImpl, 384, 12582912, 131066
                    )
                    Image(
                        ImageResources.painterResource(
                            if (toggled) ToggleIcons.enabledIcon.value else ToggleIcons.disabledIcon.value,
                            composerImpl, 0
                        ),
                        null, null, null, null, 0.0f, null, composerImpl, 48, 124
                    )
                    // Closes the chip row. The search field that follows still belongs to the top
                    // bar row.
                    composerImpl.end(true)
                    val insetsViewMap = WindowInsetsHolder.viewMap
                    val ime = WindowInsetsLookup.current(composerImpl).ime
                    val density = composerImpl.consume(CompositionLocals.localDensity) as Density
                    // The keyboard counts as visible when the IME bottom inset is above zero. A
                    // hidden keyboard gives 0, so imeVisible is false.
                    val imeVisible = ime.insets().bottom > 0
                    val searchQuery = viewModel.searchQuery
                    val searchPlaceholder = stringResource(SearchStrings.placeholder.value, composerImpl, 0)
                    val searchPadding = androidx.compose.foundation.layout.a_2.q(baseModifier, 0.0f, 0.0f, spacing12, 0.0f, 11)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0 with fill true lets the search field take the row width left
                    // after the icon and chip.
                    val searchBorder = BorderModifiers.outlined(
                        searchPadding.then(LayoutWeightElement(1.0f, true)), AppShapes.searchField, outline,
                        spacing7, 2, noElevation, composerImpl, 224688, 32
                    )
                    // The non-short-circuit or makes both changed calls run every time. With || a
                    // true first result would skip the second call, leave its slot unread and
                    // misalign the later rememberedValue reads.
                    val focusKeysChanged = composerImpl.changed(imeVisible) or composerImpl.changedInstance(viewModel)
                    var onFocusChange = composerImpl.rememberedValue()
                    if (focusKeysChanged || onFocusChange === empty) {
                        // The focus handler is rebuilt whenever keyboard visibility flips, so it
                        // always holds the current imeVisible value together with the view model.
                        onFocusChange = FocusChangeAction(imeVisible, viewModel, 2)
                        composerImpl.updateRememberedValue(onFocusChange)
                    }
                    val searchModifier = androidx.compose.ui.focus.a_2.b(searchBorder, onFocusChange as Function1<Any?, Unit>)
                    val fontSize = TextUnits.sp(14)
                    val fieldHeight = 38f
                    // onDone has no keys, so it is created once on first composition and reused
                    // afterwards.
                    var onDone = composerImpl.rememberedValue()
                    if (onDone === empty) {
                        onDone = com.multiplatform.webview.web.p_2(25)
                        composerImpl.updateRememberedValue(onDone)
                    }
                    TextFields.textField(
                        searchQuery, searchModifier, null, searchPlaceholder, 0, fontSize, null, null, false, 0, 0, 3,
                        null, false, false, false, null, null, null, null, fieldHeight, null, 0L, null, null, null,
                        null, onDone as Function0<Unit>, composerImpl, 196608, 48, 100663344, 266336212
                    )
                    // Closes the top bar row. The filter row and the list below go directly into
                    // the column.
                    composerImpl.end(true)
                    // The two filter options and the title are resolved strings. FilterRowContent
                    // is rebuilt when any of them, the view-model instance or onStoreAction
                    // changes, and it is passed to lazyRow as its content.
                    val options = listOf(
                        stringResource(FilterStrings.firstOption.value, composerImpl, 0),
                        stringResource(FilterStrings.secondOption.value, composerImpl, 0)
                    )
                    val optionsTitle = stringResource(FilterStrings.title.value, composerImpl, 0)
                    val rowArrangement = Arrangement.spacedBy(spacing8)
                    val spacing16 = 16f
                    val rowPadding = PaddingValuesImpl(spacing16, spacing8, spacing16, spacing8)
                    val rowKeysChanged = composerImpl.changed(optionsTitle) or composerImpl.changed(options) or
                        composerImpl.changedInstance(viewModel) or composerImpl.changed(onStoreAction)
                    var rowContent = composerImpl.rememberedValue()
                    if (rowKeysChanged || rowContent === empty) {
                        rowContent = FilterRowContent(viewModel, optionsTitle, options, onStoreAction, 23)
                        composerImpl.updateRememberedValue(rowContent)
                    }
                    LazyLists.lazyRow(
                        fillMaxWidth, null, rowPadding, rowArrangement, centerVertically, null, false, null,
                        rowContent as Function1<Any?, Unit>, composerImpl, 221190, 458
                    )
                    // The list state is remembered outside the LIST-only group. It is created on
                    // every composition path, so the same state object is kept while the map is
                    // shown.
                    val listState = LazyListStates.remember(0, composerImpl, 3)
                    val scrollState = observeScrollState(listState, composerImpl)
                    val scrollValue = scrollState.value
                    // StoreEffects receives scrollState and the view model, and the launched
                    // effect is keyed on scrollValue. The effect is therefore keyed anew each time
                    // the observed scroll value changes.
                    val scrollKeysChanged = composerImpl.changed(scrollState) or composerImpl.changedInstance(viewModel)
                    var scrollEffect = composerImpl.rememberedValue()
                    if (scrollKeysChanged || scrollEffect === empty) {
                        scrollEffect = StoreEffects(scrollState, viewModel, null, 16)
                        composerImpl.updateRememberedValue(scrollEffect)
                    }
                    ComposeRuntime.launchedEffect(scrollValue, composerImpl, scrollEffect as Function2<Any?, Any?, Any?>)
                    // The store list appears only in LIST mode. Otherwise an empty replace group
                    // with another key keeps the group structure balanced for the end(false)
                    // below.
                    if (mapType.value == StoreMapType.LIST) {
                        composerImpl.startReplaceGroup(-294612903)
                        val listArrangement = Arrangement.spacedBy(spacing16)
                        val listPadding = PaddingValuesImpl(spacing16, spacing4, spacing16, spacing4)
                        val listKeysChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(onStoreAction)
                        var listContent = composerImpl.rememberedValue()
                        if (listKeysChanged || listContent === empty) {
                            // StoreListContent captures the view model and onStoreAction and is
                            // rebuilt when either key check reports a change.
                            listContent = StoreListContent(22, viewModel, onStoreAction)
                            composerImpl.updateRememberedValue(listContent)
                        }
                        LazyLists.lazyColumn(
                            fillMaxSize, listState, listPadding, listArrangement, null, null, false, null,
                            listContent as Function1<Any?, Unit>, composerImpl, 24582, 488
                        )
                    } else {
                        composerImpl.startReplaceGroup(-310477432)
                    }
                    // Closes the LIST group, then the column, then the root box, in reverse order
                    // of opening.
                    composerImpl.end(false)
                    composerImpl.end(true)
                    composerImpl.end(true)
                } else {
                    // A skipped composition leaves the previously emitted tree in place.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
