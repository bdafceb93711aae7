/*
 * Renders a store finder that shows the same store data either as a map with markers or as a
 * scrolling card list, reading and writing its state on StoreMapViewModel. StoreMapScreen sends
 * user intents through one onAction lambda. Switching view, changing the sort or category, or
 * leaving the search field all end in refreshStoreList, and tapping a store navigates to its
 * detail route. On the map, markers are rebuilt from storeList and selectedStore, camera moves
 * feed cameraNearStoreList, and a BottomCard shows the selected store. The header, filters and
 * list sit in one Column drawn over the map, and BottomCard, StoreListCell and MapTag are the
 * stateless pieces that layout draws.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.filter_distance
import briraren.composeapp.generated.resources.filter_popular
import briraren.composeapp.generated.resources.filter_sort_title
import briraren.composeapp.generated.resources.ic_back
import briraren.composeapp.generated.resources.ic_distance
import briraren.composeapp.generated.resources.ic_map
import briraren.composeapp.generated.resources.ic_store_list
import briraren.composeapp.generated.resources.ic_store_location
import briraren.composeapp.generated.resources.image_back
import briraren.composeapp.generated.resources.input_search_store_placeholder
import briraren.composeapp.generated.resources.store_map_switch_list
import briraren.composeapp.generated.resources.store_map_switch_map
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.StoreListItem
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.input.ClipSortDropDown
import tw.gov.dordador.imc.newtaipay.ui.base.input.TextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.singleDarkClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.state.rememberLoadMoreState
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bottomSheetShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal10
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.qAListShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.squareInputShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.storeCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.textFieldShape
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.Default
import tw.gov.dordador.imc.newtaipay.utils.LatLng
import tw.gov.dordador.imc.newtaipay.utils.LocationManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.decimalsFormat
import tw.gov.dordador.imc.newtaipay.utils.map.CameraPosition
import tw.gov.dordador.imc.newtaipay.utils.map.Map
import tw.gov.dordador.imc.newtaipay.utils.map.MapProperties
import tw.gov.dordador.imc.newtaipay.utils.map.MapTheme
import tw.gov.dordador.imc.newtaipay.utils.map.MapType
import tw.gov.dordador.imc.newtaipay.utils.map.MapUISettings
import tw.gov.dordador.imc.newtaipay.utils.map.Marker

/**
 * Builds the whole screen from model state. Each user input either writes a model field and then
 * asks for a refresh, or navigates away; list, selection, sort, category and keyword all live on
 * the view model.
 */
@Composable
fun StoreMapScreen(
    model: StoreMapViewModel = koinViewModel()
) {
    val navController = localRootNavController.current
    // Remembered so the same LocationManager instance survives recomposition and is the one handed
    // to the location effect below.
    val locationManager = remember { LocationManager() }

    // Shared dispatcher used by the header, the filter row, BottomCard and StoreListCell, so every
    // screen-level intent passes through these three branches.
    val onAction: (StoreMapActionType) -> Unit = { action ->
        when (action) {
            // Flips between the two modes and then reloads. For example, LIST becomes MAP, and any
            // type other than LIST becomes LIST.
            StoreMapActionType.Switch -> {
                if (model.type == StoreMapType.LIST) {
                    model.type = StoreMapType.MAP
                } else {
                    model.type = StoreMapType.LIST
                }
                // Reloads after the switch, so the view just shown gets a freshly requested store
                // list.
                model.refreshStoreList()
            }

            StoreMapActionType.Refresh -> {
                model.refreshStoreList()
            }

            is StoreMapActionType.Detail -> {
                // Pushes the detail route on the root navigation controller with the tapped
                // store's id; this screen stays on the back stack beneath it.
                navController.navigate(RootRoute.StoreDetail(action.id))
            }
        }
    }

    // Ask for the location once, then load the stores around it; the categories load alongside
    LaunchedEffect(Unit, LocationFetchAction(model, locationManager))

    // Computed once per composition and used only for the switch button's label and icon; the
    // layout branches below read model.type directly.
    val isListType = model.type == StoreMapType.LIST
    BaseViewWrapper(model) {
        Box(
            modifier = Modifier.fillMaxSize().background(surface),
            contentAlignment = Alignment.TopStart
        ) {
            // The map is composed first inside the Box, so the Column added after it lies on top.
            // In LIST mode no map is composed at all.
            if (model.type == StoreMapType.MAP) {
                // Marker list kept in remembered state and replaced only by the effect below, so
                // the Map receives the same list between rebuilds.
                var markers by remember { mutableStateOf(emptyList<Marker>()) }
                val storeList = model.storeList
                val selectedStore = model.selectedStore
                // Rebuild the map markers whenever the stores or the selection change
                LaunchedEffect(storeList, selectedStore) {
                    // A store missing a coordinate gets 0.0 for that axis, so its marker lands at
                    // latitude or longitude zero instead of being skipped. Only the store whose id
                    // matches the current selection is flagged isSelected.
                    markers = model.storeList.map { store ->
                        Marker(
                            id = store.id,
                            latLng = LatLng(store.latitude ?: 0.0, store.longitude ?: 0.0),
                            isSelected = store.id == model.selectedStore?.id
                        )
                    }
                }

                // Rebuilt on each recomposition from the current location at a fixed zoom of 14.
                // It falls back to Default.LOCATION while no location is known.
                val cameraPositionState = CameraPosition(
                    LatLng(
                        (model.currentLocation ?: Default.LOCATION).latitude,
                        (model.currentLocation ?: Default.LOCATION).longitude
                    ),
                    zoom = 14f
                )

                // Camera movement reports the new centre to cameraNearStoreList. A marker tap
                // selects the first store with that id, or null if none matches, which hides the
                // card. A tap on empty map clears the selection.
                Map(
                    modifier = Modifier.fillMaxSize(),
                    cameraPosition = cameraPositionState,
                    properties = MapProperties(
                        isMyLocationEnabled = true,
                        mapType = MapType.NORMAL,
                        mapTheme = MapTheme.LIGHT
                    ),
                    uiSettings = MapUISettings(
                        androidZoomControlsEnabled = false
                    ),
                    markers = markers,
                    onCameraMove = { cameraPosition ->
                        model.cameraNearStoreList(cameraPosition.latLng)
                    },
                    onMarkerClick = { marker ->
                        model.selectedStore =
                            model.storeList.firstOrNull { it.id == marker.id }
                    },
                    onMapClick = {
                        model.selectedStore = null
                    }
                )

                // BottomCard exists only while a store is selected. It is composed after the Map
                // in this BoxScope, so it sits over the bottom of the map.
                model.selectedStore?.let { store ->
                    BottomCard(store, onAction)
                }
            }

            // Header, filter row and list share this Column. In MAP mode it holds only the header
            // and filters, leaving the map visible in the space below them.
            Column(modifier = Modifier.fillMaxSize()) {
                // The small zIndex lifts the header row above its siblings in the Column. The two
                // top paddings add up to 16dp below the status bar, plus 8dp underneath.
                val paddingModifier = Modifier.zIndex(0.01f)
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(vertical = 8.dp)
                Row(
                    modifier = paddingModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Pops the root navigation back stack to leave the screen.
                    Image(
                        painter = painterResource(Res.drawable.ic_back),
                        contentDescription = stringResource(Res.string.image_back),
                        modifier = Modifier.singleDarkClick { navController.popBackStack() }
                            .padding(12.dp).size(20.dp),
                        contentScale = ContentScale.Fit
                    )
                    // The label names the mode the button switches to. In LIST mode it shows the
                    // map wording and the map icon; in MAP mode it shows the list wording and the
                    // list icon.
                    val title = if (isListType) {
                        Res.string.store_map_switch_map
                    } else {
                        Res.string.store_map_switch_list
                    }
                    Row(
                        modifier = Modifier.padding(end = 8.dp)
                            .dropShadow(
                                shape = squareInputShape,
                                color = btnShadow,
                                blur = 4.dp,
                                offsetY = 1.dp,
                                spread = -1.dp
                            )
                            .clip(squareInputShape)
                            .background(primary)
                            .lightClick { onAction(StoreMapActionType.Switch) }
                            .padding(horizontal = 9.dp, vertical = 7.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = stringResource(title),
                            color = onPrimary,
                            style = semiBold14
                        )
                        Image(
                            painter = painterResource(if (isListType) Res.drawable.ic_map else Res.drawable.ic_store_list),
                            contentDescription = null
                        )
                    }
                    // IME bottom inset read during composition; a value above zero is taken to
                    // mean the keyboard is open.
                    val insets = WindowInsets.ime
                    val density = LocalDensity.current
                    // Captured when the modifier is built, so the focus callback sees the keyboard
                    // state of the latest composition, not of the moment focus changes.
                    val keyboardIsOpen = (insets.getBottom(density)) > 0
                    // Shows model.keyword at a fixed 38dp height and takes the rest of the header
                    // row through weight, after the back arrow and the switch button.
                    TextField(
                        value = model.keyword,
                        modifier = Modifier.padding(end = 12.dp).weight(1f)
                            .dropShadow(
                                shape = textFieldShape,
                                color = btnShadow,
                                blur = 7.dp,
                                offsetY = 2.dp,
                                spread = -1.dp
                            )
                            .onFocusChanged { focusState ->
                                if (!focusState.isFocused && keyboardIsOpen) {
                                    // With onSearch left empty, the reload happens when the field
                                    // loses focus while the keyboard was showing. Losing focus
                                    // with the keyboard already closed does not reload.
                                    model.refreshStoreList()
                                }
                            },
                        placeholder = stringResource(Res.string.input_search_store_placeholder),
                        fontSize = 14.sp,
                        imeAction = ImeAction.Search,
                        height = 38.dp,
                        onSearch = {}
                    )
                }

                // Localised labels in a fixed order; the sort handler below relies on the first
                // entry being the distance option.
                val filterList = listOf(
                    stringResource(Res.string.filter_distance),
                    stringResource(Res.string.filter_popular)
                )
                val sortTitle = stringResource(Res.string.filter_sort_title)
                // Horizontal strip whose first item is the sort dropdown, followed by one tag per
                // category.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    item {
                        ClipSortDropDown(
                            text = sortTitle,
                            options = filterList,
                            modifier = Modifier
                        ) {
                            // Compares the chosen label with the first option: equal means
                            // DISTANCE, and anything else, including the second label, means
                            // POPULAR. The list then reloads with the new sort.
                            model.sort.value = if (it == filterList.firstOrNull()) {
                                StoreSortType.DISTANCE
                            } else {
                                StoreSortType.POPULAR
                            }
                            onAction(StoreMapActionType.Refresh)
                        }
                    }
                    // One tag per category, drawn selected when its id equals currentCategoryId.
                    // Tapping a tag stores its id and reloads, so tapping the tag that is already
                    // selected just reloads.
                    items(model.categoryList) { category ->
                        MapTag(
                            title = category.name.orEmpty(),
                            isSelected = model.currentCategoryId.value == category.id,
                            onClick = {
                                model.currentCategoryId.value = category.id
                                onAction(StoreMapActionType.Refresh)
                            }
                        )
                    }
                }

                // Created in both modes but attached only to the LazyColumn below, so the
                // load-more flag comes from scrolling the list.
                val gridState = rememberLazyListState()
                val isReachedBottom by gridState.rememberLoadMoreState()
                // Keyed on the flag, so loadMore runs each time the flag turns true, and not again
                // until it has gone false and back.
                LaunchedEffect(isReachedBottom) {
                    if (isReachedBottom) {
                        model.loadMore()
                    }
                }
                if (model.type == StoreMapType.LIST) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = gridState,
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(model.storeList) { store ->
                            StoreListCell(store, onAction)
                        }
                        // Trailing spacer sized by the navigation bar inset keeps the last card
                        // clear of the system bar. It is added only when there are stores.
                        if (model.storeList.isNotEmpty()) {
                            item {
                                Spacer(modifier = Modifier.navigationBarsPadding())
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Store summary pinned to the bottom of the enclosing Box, which is why it needs a BoxScope
 * receiver. Tapping anywhere on it sends a Detail action with the store id.
 */
@Composable
fun BoxScope.BottomCard(data: StoreListItem, action: (StoreMapActionType) -> Unit) {
    // Background and click come before the navigation bar and content paddings in the chain, so
    // the surface colour and the tap area also cover that inset and padding.
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .dropShadow(
                shape = bottomSheetShape,
                color = btnShadow,
                blur = 18.dp,
                offsetY = (-1).dp,
                spread = 0.dp
            )
            .clip(bottomSheetShape)
            .background(surface)
            .darkClick { action(StoreMapActionType.Detail(data.id)) }
            .navigationBarsPadding()
            .padding(top = 2.dp)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed 92dp square thumbnail, cropped to fill and rounded by qAListShape.
        ImageLoader(
            url = data.image,
            modifier = Modifier
                .size(92.dp)
                .clip(qAListShape),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = data.name.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                color = onSurfaceVariantDark800,
                style = medium16
            )
            Text(
                text = data.industryTypeName.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 6.dp),
                color = onSurfaceVariantGray400,
                style = normal12
            )
            // City, district and address are joined without separators, and any null part becomes
            // empty, so a store with only an address shows just that address.
            Text(
                text = data.city.orEmpty() + data.district.orEmpty() + data.address.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                color = onSurfaceVariantDarkGray700,
                style = normal12
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    painter = painterResource(Res.drawable.ic_distance),
                    contentDescription = null,
                    modifier = Modifier.width(10.dp),
                    colorFilter = ColorFilter.tint(onSurfaceVariantGray400)
                )
                // Values above 1000 are divided by 1000 and shown with a Km suffix; for example,
                // 2500 becomes 2.5 passed to decimalsFormat(2). Values above 0 up to exactly 1000
                // are shown in m. Zero, a negative value or a missing distance fall through to the
                // raw number, so a null distance shows 0.0.
                Text(
                    text = (data.distance ?: 0.0).let {
                        if (it > 1000) {
                            "${(it / 1000).decimalsFormat(2)} Km"
                        } else if (it > 0) {
                            "${it.decimalsFormat(2)} m"
                        } else {
                            "$it"
                        }
                    },
                    modifier = Modifier.weight(1f),
                    color = onSurfaceVariantGray400,
                    style = normal10
                )

                Image(
                    painter = painterResource(Res.drawable.ic_store_location),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
            }
        }
    }
}

/**
 * Full-width card for the LIST view: an image with a distance badge, then the name, industry type
 * and address. Tapping anywhere on the card sends a Detail action.
 */
@Composable
fun StoreListCell(data: StoreListItem, action: (StoreMapActionType) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .dropShadow(
                shape = storeCardShape,
                color = btnShadow,
                blur = 8.dp,
                offsetY = 4.dp,
                spread = 0.dp
            )
            .clip(storeCardShape)
            .background(surface)
            .darkClick { action(StoreMapActionType.Detail(data.id)) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Min makes this Box exactly as tall as its content, so the gradient overlay
        // below can use fillMaxSize inside a LazyColumn without an unbounded height.
        Box(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)
        ) {
            // aspectRatio derives the height from the width at about 1.78 to 1, so a 360dp wide
            // card gets an image roughly 203dp tall.
            ImageLoader(
                url = data.image,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7772021f),
                contentScale = ContentScale.Crop
            )
            // Dark fade at the top so the distance label stays readable
            val brush = Brush.linearGradient(
                colorStops = arrayOf(
                    0f to Color.Black.copy(alpha = 0.3f),
                    0.5f to Color.Transparent,
                    1f to Color.Transparent
                ),
                start = Offset(0f, 0f),
                end = Offset(0f, Float.POSITIVE_INFINITY)
            )
            // Drawn after the image so the gradient covers it. Because the brush ends at infinity,
            // the gradient spans this Box's full height.
            Box(
                modifier = Modifier.fillMaxSize().background(brush)
            )
            Row(
                modifier = Modifier.align(Alignment.TopStart).padding(start = 10.dp, top = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_distance),
                    contentDescription = null,
                    modifier = Modifier.width(11.dp)
                )
                // Same distance formatting as BottomCard; for example, 850 is passed to
                // decimalsFormat(2) and given an m suffix. Here it is drawn in onPrimary over the
                // darkened corner.
                Text(
                    text = (data.distance ?: 0.0).let {
                        if (it > 1000) {
                            "${(it / 1000).decimalsFormat(2)} Km"
                        } else if (it > 0) {
                            "${it.decimalsFormat(2)} m"
                        } else {
                            "$it"
                        }
                    },
                    color = onPrimary,
                    style = normal10
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The name takes the remaining width through weight, so the location icon stays at the
            // end of the row even for long names.
            Text(
                text = data.name.orEmpty(),
                modifier = Modifier.weight(1f),
                color = onSurfaceVariantDark800,
                style = medium16
            )
            Image(
                painter = painterResource(Res.drawable.ic_store_location),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }
        Text(
            text = data.industryTypeName.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = onSurfaceVariantGray400,
            style = normal12
        )
        // Same separator-free address join as BottomCard; the bottom padding closes the card.
        Text(
            text = data.city.orEmpty() + data.district.orEmpty() + data.address.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
            color = onSurfaceVariantDarkGray700,
            style = normal12
        )
    }
}

/**
 * Category pill of at least 64 by 30dp. When selected, the background switches to primary and the
 * text to onPrimary. Both extra parameters have defaults, so the pill can be shown unselected and
 * with a click that does nothing.
 */
@Composable
fun MapTag(title: String, isSelected: Boolean = false, onClick: () -> Unit = {}) {
    Box(
        modifier = Modifier.defaultMinSize(minWidth = 64.dp, minHeight = 30.dp)
            .dropShadow(
                shape = stadiumShape,
                color = btnShadow,
                blur = 4.dp,
                offsetY = 1.dp,
                spread = -1.dp
            )
            .clip(stadiumShape)
            .background(if (isSelected) primary else surface)
            .darkClick(onClick)
            .padding(horizontal = 10.dp, vertical = 4.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = if (isSelected) onPrimary else onSurfaceVariantDark800,
            style = normal14,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders the full screen inside PreviewWrapper, using the default koinViewModel argument for the
 * model.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        StoreMapScreen()
    }
}
