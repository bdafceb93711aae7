/*
 * Shows the parking-fee lookup screen, where the user types a plate number, picks car or scooter,
 * and then searches either unpaid or paid bills. Every input value and flag lives on
 * ParkingFeeViewModel: carNumber, selectedCarType, hasError, vehicleList, showBottomSheet and
 * information. The screen reads these values and writes them back from its click handlers. On
 * first composition it calls fetchData and starts listening to deleteSuccess. A search either
 * navigates to the bill route or raises the input error. Tapping a saved plate drawn by
 * CarPlateItem copies that plate back into the inputs.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_delete_car_plate_success_title
import briraren.composeapp.generated.resources.ic_attention
import briraren.composeapp.generated.resources.ic_close
import briraren.composeapp.generated.resources.image_attention
import briraren.composeapp.generated.resources.image_close
import briraren.composeapp.generated.resources.input_car_number_placeholder
import briraren.composeapp.generated.resources.input_car_number_title
import briraren.composeapp.generated.resources.notice_title
import briraren.composeapp.generated.resources.parking_fee_max_hint
import briraren.composeapp.generated.resources.parking_fee_saved_plate_hint
import briraren.composeapp.generated.resources.parking_fee_saved_plate_title
import briraren.composeapp.generated.resources.parking_fee_title
import briraren.composeapp.generated.resources.parking_fee_type_car
import briraren.composeapp.generated.resources.parking_fee_type_hint
import briraren.composeapp.generated.resources.parking_fee_type_scooter
import briraren.composeapp.generated.resources.parking_fee_vehicle_type
import briraren.composeapp.generated.resources.search_paid_bill
import briraren.composeapp.generated.resources.search_unpaid_bill
import tw.gov.dordador.imc.newtaipay.model.AnnouncementType
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.InfoAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.HtmlBottomSheet
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.InfoBottomSheet
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.FeeTitleTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * The view model defaults to the instance Koin resolves, so a caller can pass a different
 * ParkingFeeViewModel. All state the screen shows or edits is read from that instance rather than
 * held locally.
 */
@Composable
fun ParkingFeeScreen(viewModel: ParkingFeeViewModel = koinViewModel()) {
    val nav = LocalRootNavController.current
    // dialogState is nullable and is only used through ?., so with no dialog host provided the
    // delete-success alert is simply not shown.
    val dialogState = LocalCustomDialog.current
    // Keyed on Unit, this effect runs once each time the screen enters composition, not on every
    // recomposition, so fetchData is not repeated while the user types or toggles the vehicle
    // type.
    LaunchedEffect(Unit) {
        viewModel.fetchData()
    }
    // collect keeps suspending for as long as the flow stays open, so it sits in its own effect
    // where it cannot hold up other work. The suspending getString is used because this code runs
    // in a coroutine, outside composition, where stringResource is not available.
    LaunchedEffect(Unit) {
        viewModel.deleteSuccess.collect {
            // Only true emissions raise the alert; a false value from deleteSuccess is ignored.
            if (it) {
                dialogState?.showDialog(
                    DialogType.SystemAlert(getString(Res.string.alert_delete_car_plate_success_title))
                )
            }
        }
    }
    // The Boolean argument picks the bill kind: the unpaid button passes false and the paid button
    // passes true. exists is true only when a saved entry matches both the plate string exactly
    // and the selected type. For example, with a saved entry ABC-1234/CAR, searching ABC-1234 as
    // SCOOTER gives exists = false.
    val search: (Boolean) -> Unit = {
        val carNumber = viewModel.carNumber.value
        val carType = viewModel.selectedCarType.value
        val exists = viewModel.vehicleList.any { it.carNo == carNumber && it.type == carType }
        if (carNumber.isNotBlank()) {
            // The route carries the plate, the type, the saved-match flag and the paid flag, in
            // that order. These values are read when the button is tapped, not when the lambda was
            // created.
            nav.navigate(
                RootRoute.ParkingBill(
                    carNumber,
                    carType,
                    exists,
                    it
                )
            )
        } else {
            // A blank or whitespace-only plate never navigates. The error stays set until the user
            // types in the field or taps a saved plate, since both of those paths reset hasError
            // to false.
            viewModel.hasError.value = true
        }
    }

    BaseViewWrapper(viewModel) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(surface)
        ) {
            // The trailing lambda only sets showBottomSheet to true. The sheet itself is drawn by
            // the check at the end of this Column, which also requires information to be present.
            InfoAppBar(title = stringResource(Res.string.parking_fee_title)) {
                viewModel.showBottomSheet.value = true
            }
            // Divider
            HorizontalDivider(thickness = 1.dp, color = outline)
            // Content
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 車牌輸入
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 32.dp, end = 32.dp, top = 24.dp, bottom = 16.dp)
                    ) {
                        // The field gets the carNumber state holder itself as textState.
                        // onValueChange here does not store the text; it only clears hasError, so
                        // the red error state disappears as soon as the user edits the plate.
                        FeeTitleTextField(
                            title = stringResource(Res.string.input_car_number_title),
                            textState = viewModel.carNumber,
                            placeholder = stringResource(Res.string.input_car_number_placeholder),
                            error = viewModel.hasError.value,
                            onValueChange = {
                                viewModel.hasError.value = false
                            }
                        )
                        // 車種選擇
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 24.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) lets the label take the spare width, which pushes the two
                            // type chips to the right edge. Each chip compares selectedCarType
                            // with its own type to choose border, fill and text colour, so only
                            // the chosen one is highlighted. Tapping a chip writes
                            // selectedCarType, which is the value the next search sends and
                            // matches against.
                            Text(
                                modifier = Modifier.weight(1f),
                                color = onSurfaceVariantMessage500,
                                text = stringResource(Res.string.parking_fee_vehicle_type),
                                style = medium16
                            )
                            // 汽車
                            Text(
                                modifier = Modifier
                                    .border(
                                        1.dp,
                                        if (viewModel.selectedCarType.value == VehicleType.CAR) primary else outlineVariant,
                                        stadiumShape
                                    ).clip(stadiumShape)
                                    .background(if (viewModel.selectedCarType.value == VehicleType.CAR) primary else surface)
                                    .darkClick { viewModel.selectedCarType.value = VehicleType.CAR }
                                    .padding(horizontal = 18.dp, vertical = 6.dp),
                                color = if (viewModel.selectedCarType.value == VehicleType.CAR) onPrimary else onSurfaceVariantGray400,
                                text = stringResource(Res.string.parking_fee_type_car),
                                style = medium16
                            )
                            // 機車
                            Text(
                                modifier = Modifier
                                    .border(
                                        1.dp,
                                        if (viewModel.selectedCarType.value == VehicleType.SCOOTER) primary else outlineVariant,
                                        stadiumShape
                                    ).clip(stadiumShape)
                                    .background(if (viewModel.selectedCarType.value == VehicleType.SCOOTER) primary else surface)
                                    .darkClick { viewModel.selectedCarType.value = VehicleType.SCOOTER }
                                    .padding(horizontal = 18.dp, vertical = 6.dp),
                                color = if (viewModel.selectedCarType.value == VehicleType.SCOOTER) onPrimary else onSurfaceVariantGray400,
                                text = stringResource(Res.string.parking_fee_type_scooter),
                                style = medium16
                            )
                        }
                        // Unpaid-bill search; shares the blank check and the saved-match logic
                        // with the paid button below.
                        ActionButton(
                            title = stringResource(Res.string.search_unpaid_bill),
                            onClick = { search(false) }
                        )
                        // Paid-bill search, drawn with a different enabled colour; its vertical
                        // padding also spaces it from the unpaid button and the hint text.
                        ActionButton(
                            title = stringResource(Res.string.search_paid_bill),
                            modifier = Modifier.padding(vertical = 15.dp),
                            enabledBgColor = primaryVariant500,
                            onClick = { search(true) }
                        )
                        // Centered hint beneath the two search buttons.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            color = onSurfaceVariantMessage500,
                            textAlign = TextAlign.Center,
                            text = stringResource(Res.string.parking_fee_type_hint),
                            style = normal14
                        )
                    }
                }
                // 車牌記錄
                item {
                    // Heading for the saved-plate list; it is a separate item so that it scrolls
                    // together with the rows generated below.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(surface)
                            .padding(start = 32.dp, end = 32.dp, top = 24.dp)
                    ) {
                        Text(
                            text = stringResource(Res.string.parking_fee_saved_plate_title),
                            color = onSurfaceVariantGray400,
                            style = semiBold18
                        )
                        Text(
                            text = stringResource(Res.string.parking_fee_saved_plate_hint),
                            color = onSurfaceVariantMessage500,
                            style = normal16,
                            modifier = Modifier.padding(horizontal = 0.dp, vertical = 12.dp)
                        )
                    }
                }
                // One CarPlateItem per entry in vehicleList, in list order and with no explicit
                // key. Tapping a row copies its plate and type into the inputs and clears the
                // error, so the next search uses that vehicle. Delete passes the entry's id as a
                // string to deleteCar; the result comes back through deleteSuccess, which is
                // collected above.
                items(viewModel.vehicleList) { info ->
                    CarPlateItem(
                        info.carNo,
                        info.type,
                        onClick = {
                            viewModel.hasError.value = false
                            viewModel.carNumber.value = info.carNo
                            viewModel.selectedCarType.value = info.type
                        },
                        onDelete = {
                            viewModel.deleteCar(info.id.toString())
                        }
                    )
                }
                // Footer shown after the last saved plate, with an attention icon next to the
                // limit hint text.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp, vertical = 32.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.ic_attention),
                            contentDescription = stringResource(Res.string.image_attention),
                            modifier = Modifier.size(24.dp)
                        )
                        Text(
                            text = stringResource(Res.string.parking_fee_max_hint),
                            color = onSurfaceVariantMessage500,
                            style = normal16,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }
            }

            // The sheet appears only when the flag is true and information is non-null. Text
            // announcements go to InfoBottomSheet and every other announcement type goes to
            // HtmlBottomSheet. Both sheets receive the showBottomSheet holder rather than its
            // current value, together with the same title and content.
            if (viewModel.showBottomSheet.value) {
                viewModel.information?.let { info ->
                    if (info.type == AnnouncementType.text) {
                        InfoBottomSheet(
                            showBottomSheet = viewModel.showBottomSheet,
                            title = stringResource(Res.string.notice_title),
                            data = info.content
                        )
                    } else {
                        HtmlBottomSheet(
                            showBottomSheet = viewModel.showBottomSheet,
                            title = stringResource(Res.string.notice_title),
                            data = info.content
                        )
                    }
                }
            }
        }
    }
}

/**
 * A single saved-plate row: a fixed-size card that runs onClick when tapped, and a close icon that
 * runs onDelete. It holds no state of its own; the caller decides what both actions do.
 */
@Composable
fun CarPlateItem(
    carNo: String,
    carType: VehicleType,
    onClick: () -> Unit,
    onDelete: () -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This fixed 40dp spacer indents every card by the same amount, since the row itself has
        // no horizontal padding.
        Spacer(modifier = Modifier.size(40.dp))
        // The card has a fixed 206 by 84 dp size no matter how long the text is. dropShadow comes
        // before clip in the chain, so the clip shapes the background and the click area that
        // follow it, but not the shadow.
        Box(
            modifier = Modifier
                .width(206.dp)
                .height(84.dp)
                .dropShadow(listCardShape, btnShadow, 12.dp, 2.dp, 2.dp)
                .clip(listCardShape)
                .background(surface)
                .darkClick { onClick() }
        ) {
            // Any type other than CAR shows the scooter label. For example, plate ABC-1234 with
            // CAR renders as "ABC-1234 / " followed by the car label.
            val typeName = stringResource(
                if (carType == VehicleType.CAR) Res.string.parking_fee_type_car
                else Res.string.parking_fee_type_scooter
            )
            Text(
                text = "$carNo / $typeName",
                color = onSurfaceVariantGray400,
                style = semiBold18,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // darkClick is applied before padding(20.dp), so the tap target covers the padding as
        // well. A 20dp icon plus 20dp of padding on each side gives a 60 by 60 dp touchable area.
        // The tint recolours the icon with onSurfaceVariantDisable100.
        Image(
            painterResource(Res.drawable.ic_close),
            contentDescription = stringResource(Res.string.image_close),
            modifier = Modifier
                .darkClick { onDelete() }
                .padding(20.dp)
                .size(20.dp),
            colorFilter = ColorFilter.tint(onSurfaceVariantDisable100),
        )
    }
}

@Composable
private fun FeePreview() {
    PreviewWrapper {
    }
}
