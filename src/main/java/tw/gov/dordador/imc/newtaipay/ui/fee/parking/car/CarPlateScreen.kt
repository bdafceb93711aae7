/*
 * Shows the user's saved car plates and lets them delete one or go to the add-plate route. On
 * first composition it asks the view model to load data. It also listens to the view model's
 * delete-success stream and shows an alert for each true value. The list body switches between an
 * empty placeholder and a lazy list, depending on whether `viewModel.vehicleList` has entries. A
 * fixed "add" button sits below the body.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking.car

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.add_car_plate
import briraren.composeapp.generated.resources.alert_delete_car_plate_success_title
import briraren.composeapp.generated.resources.car_plate_title
import briraren.composeapp.generated.resources.empty_car_plate_title
import briraren.composeapp.generated.resources.ic_plus
import briraren.composeapp.generated.resources.parking_fee_common_vehicle
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.CarPlateItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * The view model comes from Koin by default, so callers and previews get the registered
 * `CarPlateViewModel` unless they pass one.
 */
@Composable
fun CarPlateScreen(viewModel: CarPlateViewModel = koinViewModel()) {
    val controller = localRootNavController.current
    val dialog = localCustomDialog.current

    // Keyed on `Unit`, so the fetch runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.fetchData() }

    // A separate effect keeps this collection running for as long as the screen stays composed; it
    // is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.deleteSuccess.collect { isSuccess ->
            if (isSuccess) {
                // `getString` is the suspending resource lookup, which can be called here inside
                // the coroutine. No dialog appears if no dialog host is provided, because of the
                // null-safe call.
                dialog?.showDialog(
                    DialogType.SystemAlert(getString(Res.string.alert_delete_car_plate_success_title))
                )
            }
        }
    }

    BaseColumnViewWrapper(viewModel = viewModel, backgroundColor = surface) {
        DefaultAppBar(title = stringResource(Res.string.car_plate_title))
        Text(
            stringResource(Res.string.parking_fee_common_vehicle),
            modifier = Modifier
                .fillMaxWidth()
                .background(outline)
                .padding(start = 28.dp, top = 16.dp, end = 28.dp, bottom = 8.dp),
            color = onSurfaceVariantMessage500,
            style = normal14
        )
        // The empty/list choice is made from this value each time the content recomposes.
        val vehicleList = viewModel.vehicleList
        if (vehicleList.isEmpty()) {
            // `weight(1f)` is available because the wrapper's content runs in a column scope. The
            // body takes the height left after the header and the bottom button, which keeps the
            // button pinned to the bottom.
            EmptyView(
                title = stringResource(Res.string.empty_car_plate_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                maxImageSize = 280.dp,
            )
        } else {
            // Uses the same `weight(1f)` as the empty view, so the button stays in place whether
            // the list is empty or not.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(vertical = 17.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // There is one row per vehicle, and `with(it)` brings `carNo`, `type` and `id`
                // into scope for the item.
                items(vehicleList) {
                    with(it) {
                        // For delete, the numeric `id` is converted to a string before it is
                        // handed to the view model.
                        CarPlateItem(
                            carNo = carNo,
                            carType = type,
                            onClick = {},
                            onDelete = { viewModel.deleteCar(id.toString()) }
                        )
                    }
                }
                // This trailing spacer adds 16 dp after the last row, on top of the 17 dp content
                // padding.
                item { Spacer(Modifier.height(16.dp)) }
            }
        }
        // The Box stacks the plus icon over the full-width button. `navigationBarsPadding` keeps
        // both clear of the system navigation bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // `clip` comes before `background`, so the fill takes the stadium shape. `lightClick`
            // comes before `padding`, so the whole padded button area responds to taps.
            Text(
                stringResource(Res.string.add_car_plate),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(stadiumShape)
                    .background(primary)
                    .lightClick { controller.navigate(RootRoute.AddCarPlate) }
                    .padding(12.dp),
                color = onPrimary,
                textAlign = TextAlign.Center,
                style = semiBold18
            )
            // The icon is drawn on top of the button's right end and tinted with the button's text
            // colour. It has no content description, so accessibility services ignore it.
            Image(
                painter = painterResource(Res.drawable.ic_plus),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 16.dp)
                    .size(24.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(onPrimary)
            )
        }
    }
}

/**
 * Renders the real screen inside `PreviewWrapper`, using the default `koinViewModel()` argument.
 */
@Composable
@Preview
private fun PagePreview() {
    PreviewWrapper {
        CarPlateScreen()
    }
}
