/*
 * Renders a parking map with a location button and a bottom sheet that shows details of the tapped
 * parking feature. ParkingMapScreen asks the view model for the user's location once, then shows
 * MapScreen. A tap on a feature stores both the raw feature and a callback that clears its map
 * highlight in the view model. While selectedItem is non-null, it is converted to ParkingInfo and
 * shown by ParkingInfoCell. Closing, navigating or tapping empty map sets selectedItem back to
 * null, which makes the keyed effect run the stored clear callback once and then replace it with a
 * no-op.
 */
package tw.gov.dordador.imc.newtaipay.ui.parking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_my_location
import briraren.composeapp.generated.resources.ic_navigation
import briraren.composeapp.generated.resources.ic_parking_available
import briraren.composeapp.generated.resources.ic_parking_disable
import briraren.composeapp.generated.resources.ic_parking_marker
import briraren.composeapp.generated.resources.ic_parking_used
import briraren.composeapp.generated.resources.image_my_location
import briraren.composeapp.generated.resources.open_navigation
import briraren.composeapp.generated.resources.close
import briraren.composeapp.generated.resources.parking_name_unknown
import briraren.composeapp.generated.resources.parking_place
import briraren.composeapp.generated.resources.parking_rule
import briraren.composeapp.generated.resources.parking_space_available
import briraren.composeapp.generated.resources.parking_space_disable
import briraren.composeapp.generated.resources.parking_space_used
import briraren.composeapp.generated.resources.parking_time
import briraren.composeapp.generated.resources.parking_title
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.errorContainer
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.successContainer
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.forgetPageShape
import tw.gov.dordador.imc.newtaipay.utils.LatLng
import tw.gov.dordador.imc.newtaipay.utils.LocationManager
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.orTwoDash
import tw.gov.dordador.imc.newtaipay.utils.openDirection
import tw.gov.dordador.imc.newtaipay.utils.toDataClass
import app.map.MapScreen
import tw.gov.dordador.imc.newtaipay.utils.map.CoordinateConverter

/**
 * Screen entry point; the view model comes from Koin by default, so callers normally pass nothing
 * and all map and selection state lives in that view model.
 */
@Composable
fun ParkingMapScreen(
    viewModel: ParkingMapViewModel = koinViewModel(),
) {
    // remember keeps one LocationManager across recompositions, so the instance handed to
    // askLocation is the same one for the screen's lifetime rather than a fresh object on every
    // redraw.
    val locationManager = remember { LocationManager() }
    val dialog = LocalCustomDialog.current

    // 向使用者請求位置
    LaunchedEffect(Unit) {
        // Keyed on Unit, this effect starts only when the screen enters composition, so the
        // location request is made once and not repeated on recomposition.
        viewModel.askLocation(
            locationManager
        )
    }

    // Restarts whenever selectedItem changes but only acts when it becomes null. The stored
    // callback is run first and then replaced with an empty lambda, so the map highlight is
    // cleared exactly once and a later null does not call a stale callback from an earlier tap.
    LaunchedEffect(viewModel.selectedItem) {
        // 如果選的東西清掉時同時執行清掉動作
        if (viewModel.selectedItem == null) {
            viewModel.clearMapSelection()
            viewModel.clearMapSelection = {}
        }
    }

    // Both the app bar and the map area are placed inside this wrapper, which also receives the
    // view model.
    BaseColumnViewWrapper(
        viewModel = viewModel,
        backgroundColor = surface
    ) {
        DefaultAppBar(
            title = stringResource(Res.string.parking_title),
            showArrow = true
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(surface)
        ) {
            // The map is always composed but drawn fully transparent until currentLocation is
            // known, so it can load behind the scenes without showing an unpositioned view. Its
            // endpoints and keys all come from PreferenceManager, and only the parking feature URL
            // is passed as a layer.
            MapScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(
                        if (viewModel.currentLocation == null) 0f else 1f
                    ),
                cameraPosition = viewModel.cameraPosition.value,
                referer = PreferenceManager.parkingHeader,
                tokenServiceUrl = PreferenceManager.parkingToken,
                apiKey = PreferenceManager.parkingLicense,
                markerIcon = Res.drawable.ic_parking_marker,
                featureUrls = listOf(PreferenceManager.parkingFeatureUrl),
                onTap = { selected, clearFeature ->
                    viewModel.selectedItem = selected
                    viewModel.clearMapSelection = clearFeature
                },
                onNoFeature = {
                    viewModel.selectedItem = null
                }
            )

            // Modifier order matters here: the shadow is drawn before the circular clip so it
            // stays visible outside the circle, and the click comes before the inner padding, so
            // the touch target covers the whole 44dp circle (24dp icon plus 10dp padding on each
            // side).
            Image(
                painter = painterResource(Res.drawable.ic_my_location),
                contentDescription = stringResource(Res.string.image_my_location),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp)
                    .dropShadow(
                        shape = CircleShape,
                        color = btnShadow,
                        blur = 8.dp,
                        offsetY = 2.dp,
                        offsetX = 0.dp,
                    )
                    .clip(
                        CircleShape
                    )
                    .background(
                        surface
                    )
                    .darkClick {
                        // Only the camera is moved; the current selection and open sheet are left
                        // as they are.
                        viewModel.moveToCurrentLocation()
                    }
                    .padding(10.dp)
                    .size(24.dp),
                contentScale = ContentScale.Fit
            )

            // The sheet appears only while a feature is selected. The converted ParkingInfo may
            // still be null, and ParkingInfoCell falls back to placeholder text in that case.
            if (viewModel.selectedItem != null) {
                val parkingInfo = viewModel.selectedItem?.toDataClass<ParkingInfo>()

                // Both actions clear selectedItem, which closes the sheet and, through the keyed
                // effect above, clears the highlight on the map.
                ParkingInfoCell(
                    item = parkingInfo,
                    onCancel = {
                        viewModel.selectedItem = null
                    },
                    onNavigate = {
                        openDirection(it, dialog)
                        viewModel.selectedItem = null
                    }
                )
            }
        }
    }
}

/**
 * Declared on BoxScope so it can align itself to the bottom of the map's Box. An outer Box stacks
 * the sheet content with a small handle bar drawn on top of it.
 */
@Composable
fun BoxScope.ParkingInfoCell(
    item: ParkingInfo?,
    onCancel: () -> Unit,
    onNavigate: (LatLng) -> Unit
) {
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
    ) {
        // Clip and background come before navigationBarsPadding, so the sheet colour extends under
        // the system navigation bar while the content itself is pushed above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(forgetPageShape)
                .background(surface)
                .navigationBarsPadding()
                .wrapContentHeight()
                .padding(
                    vertical = 32.dp
                )
        ) {
            // weight(1f, fill = false) lets this scrollable detail area shrink when the sheet runs
            // out of height, keeping the buttons below on screen, without stretching it when the
            // content is short.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .weight(1f, fill = false)
                    .padding(
                        horizontal = 16.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = 4.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // A null item, a null name and an empty name all fall back to the
                        // unknown-name string.
                        Text(
                            text = item?.name.orEmpty().ifEmpty {
                                stringResource(Res.string.parking_name_unknown)
                            },
                            color = onSurfaceVariantDarkGray700,
                            style = semiBold16
                        )

                        Text(
                            text = item?.payMethod.orTwoDash(),
                            color = primary,
                            style = normal14
                        )
                    }

                    // Only "N" and "Y" are recognised; any other code, a null status or a null
                    // item falls to disable. For example, "Y" selects the used icon, the used
                    // label and the errorContainer background.
                    val status = when (item?.status) {
                        "N" -> ParkingStatus.available
                        "Y" -> ParkingStatus.used
                        else -> ParkingStatus.disable
                    }

                    // These three when expressions have no else branch, which compiles only
                    // because the three listed cases cover every ParkingStatus value; adding a
                    // status means updating each of them.
                    val image = when (status) {
                        ParkingStatus.available -> Res.drawable.ic_parking_available
                        ParkingStatus.used -> Res.drawable.ic_parking_used
                        ParkingStatus.disable -> Res.drawable.ic_parking_disable
                    }

                    val title = when (status) {
                        ParkingStatus.available -> Res.string.parking_space_available
                        ParkingStatus.used -> Res.string.parking_space_used
                        ParkingStatus.disable -> Res.string.parking_space_disable
                    }

                    val bgColor = when (status) {
                        ParkingStatus.available -> successContainer
                        ParkingStatus.used -> errorContainer
                        ParkingStatus.disable -> onSurfaceVariantUnedit600
                    }

                    Row(
                        modifier = Modifier
                            .clip(stadiumShape)
                            .background(
                                bgColor
                            )
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Image(
                            painter = painterResource(image),
                            contentDescription = null,
                            contentScale = ContentScale.Fit
                        )
                        // The label colour is the same for every status; only the chip background
                        // and icon change.
                        Text(
                            text = stringResource(title),
                            color = onSurfaceVariantUnedit600,
                            style = medium14
                        )
                    }
                }

                ParkingInfoRow(
                    title = stringResource(Res.string.parking_rule),
                    content = item?.payRule.orTwoDash()
                )
                ParkingInfoRow(
                    title = stringResource(Res.string.parking_time),
                    content = item?.updateTime.orTwoDash()
                )
                // Country, town and road are joined with no separator, and each null part becomes
                // empty. For example, a null country with town "A" and road "B" gives "AB", and if
                // all three are missing the empty result goes through orTwoDash.
                ParkingInfoRow(
                    title = stringResource(Res.string.parking_place),
                    content = "${item?.country.orEmpty()}${item?.town.orEmpty()}${item?.road.orEmpty()}".orTwoDash()
                )
            }

            // Despite its name, this holds the output of twd97ToWgs84. The let block yields null
            // when the item is null or when either x or y is null, because return@let null leaves
            // the lambda early instead of calling the converter.
            val twd97 = item?.let {
                CoordinateConverter.twd97ToWgs84(it.x ?: return@let null, it.y ?: return@let null)
            }

            // The navigate button needs converted coordinates, so it is offered only when both x
            // and y were present; otherwise the else branch shows a lone close button.
            if (twd97 != null) {
                // 地圖有錨點就顯示前往定位
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The close button keeps its natural width, and the weighted Box beside it
                    // takes all remaining width for the navigate button.
                    Text(
                        text = stringResource(Res.string.close),
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = outlineVariant,
                                shape = stadiumShape
                            )
                            .clip(
                                stadiumShape
                            )
                            .background(
                                surface
                            )
                            .darkClick(onCancel)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold18,
                        textAlign = TextAlign.Center
                    )
                    // The Box lets the navigation icon sit over the end of the full-width navigate
                    // button instead of taking space inside the text.
                    Box(
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            text = stringResource(Res.string.open_navigation),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(
                                    stadiumShape
                                )
                                .background(
                                    primary
                                )
                                .lightClick {
                                    // The pair's components are passed to LatLng in the reverse of
                                    // their order in the pair, so second becomes LatLng's first
                                    // argument and first becomes its second.
                                    onNavigate(LatLng(twd97.second, twd97.first))
                                }
                                .padding(12.dp),
                            color = onPrimary,
                            style = semiBold18,
                            textAlign = TextAlign.Center
                        )
                        Image(
                            painter = painterResource(Res.drawable.ic_navigation),
                            contentDescription = null, //靜態圖片 不需要給說明
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(horizontal = 16.dp)
                                .size(24.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            } else {
                // 沒有座標的話只顯示關閉
                Text(
                    text = stringResource(Res.string.close),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 24.dp)
                        .border(
                            width = 1.dp,
                            color = outlineVariant,
                            shape = stadiumShape
                        )
                        .clip(
                            stadiumShape
                        )
                        .background(
                            surface
                        )
                        .darkClick(onCancel)
                        .padding(12.dp),
                    color = onSurfaceVariantDarkGray700,
                    style = semiBold18,
                    textAlign = TextAlign.Center
                )
            }
        }

        // Declared after the content Column, so it is drawn over the top edge of the sheet as a 40
        // by 4 dp handle; it has no click handler and only serves as a visual cue.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(12.dp)
                .clip(stadiumShape)
                .background(outline)
                .size(
                    width = 40.dp,
                    height = 4.dp
                )
        )
    }
}

/**
 * Emits two siblings, the row and a divider, straight into the caller's Column, so the caller's
 * 12dp spacing also separates each row from its divider. The fixed 136dp title width keeps every
 * content value starting at the same x position across rows.
 */
@Composable
private fun ParkingInfoRow(title: String, content: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            modifier = Modifier
                .width(136.dp),
            color = onSurfaceVariantGray400,
            style = medium14
        )
        Text(
            text = content,
            modifier = Modifier.alignByBaseline(),
            color = onSurfaceVariantDarkGray700,
            style = medium14
        )
    }
    HorizontalDivider(
        thickness = 1.dp,
        color = outline
    )
}

/**
 * Renders the whole screen inside PreviewWrapper using the default view model parameter.
 */
@Composable
@Preview
private fun PagePreview() {
    PreviewWrapper {
        ParkingMapScreen()
    }
}
