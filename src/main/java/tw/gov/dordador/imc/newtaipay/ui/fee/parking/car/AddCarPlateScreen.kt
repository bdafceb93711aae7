/*
 * Lets the user type a plate number, pick car or scooter, and submit them through
 * AddCarPlateViewModel. The view model holds all form state: the screen reads carNo and
 * selectedCarType while composing and writes selectedCarType when a chip is clicked. Submitting
 * clears focus and then calls addCarPlate. The result arrives later through addSuccess, and only a
 * true value shows a success toast whose finish callback pops the back stack.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking.car

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.FeeTitleTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.add_car_plate_hint
import briraren.composeapp.generated.resources.add_car_plate_title
import briraren.composeapp.generated.resources.alert_add_success_title
import briraren.composeapp.generated.resources.confirm_add
import briraren.composeapp.generated.resources.input_car_number_placeholder
import briraren.composeapp.generated.resources.input_car_number_title
import briraren.composeapp.generated.resources.parking_fee_type_car
import briraren.composeapp.generated.resources.parking_fee_type_scooter
import briraren.composeapp.generated.resources.parking_fee_vehicle_type

/**
 * viewModel defaults to the instance koinViewModel supplies, so neither callers nor the preview
 * need to pass one.
 */
@Composable
fun AddCarPlateScreen(
    viewModel: AddCarPlateViewModel = koinViewModel()
) {
    val navController = LocalRootNavController.current
    // dialog is nullable and only used through ?.; with no dialog provided, a successful add shows
    // nothing and never navigates back, because popBackStack runs only in the toast's onFinished.
    val dialog = LocalCustomDialog.current
    val focusManager = LocalFocusManager.current

    BaseColumnViewWrapper(viewModel, surface) {
        DefaultAppBar(stringResource(Res.string.add_car_plate_title), true)

        // The Unit key starts this collector once when the screen enters composition and keeps it
        // across recompositions; it is cancelled when the screen leaves composition.
        LaunchedEffect(Unit) {
            // false emissions are ignored, and every true emission shows a fresh toast, so two
            // true values would show it twice.
            viewModel.addSuccess.collect { success ->
                if (success) {
                    // getString is a suspend call, which works here because it runs inside the
                    // effect's coroutine, where stringResource cannot be used.
                    dialog?.showDialog(
                        DialogType.SuccessToast(
                            title = getString(Res.string.alert_add_success_title),
                            onFinished = { navController.popBackStack() }
                        )
                    )
                }
            }
        }

        // verticalScroll comes before padding, so the 32dp and 12dp insets scroll along with the
        // content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = 32.dp,
                    vertical = 12.dp
                ),
            horizontalAlignment = Alignment.Start
        ) {
            // 車號輸入
            FeeTitleTextField(
                title = stringResource(Res.string.input_car_number_title),
                textState = viewModel.carNo,
                placeholder = stringResource(Res.string.input_car_number_placeholder)
            )

            // The label's weight(1f) takes all width left over after the two chips and the 10dp
            // gaps, which pushes both chips to the end of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(Res.string.parking_fee_vehicle_type),
                    style = medium16,
                    color = onSurfaceVariantMessage500,
                    modifier = Modifier.weight(1f)
                )

                // Both flags come from the same state read, so a type change recomposes both chips
                // together. With CAR, the car chip gets a primary fill and onPrimary text while
                // the scooter chip keeps surface and outlineVariant; a value that is neither
                // leaves both unselected.
                val selectedCar = viewModel.selectedCarType.value == VehicleType.CAR
                val selectedScooter = viewModel.selectedCarType.value == VehicleType.SCOOTER
                // Order matters here: clip comes before background so the fill stays inside the
                // stadium shape, and darkClick comes before padding so the padded area also takes
                // clicks.
                Text(
                    text = stringResource(Res.string.parking_fee_type_car),
                    style = medium16,
                    color = if (selectedCar) onPrimary else onSurfaceVariantGray400,
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = if (selectedCar) primary else outlineVariant,
                            shape = stadiumShape
                        )
                        .clip(stadiumShape)
                        .background(if (selectedCar) primary else surface)
                        .darkClick { viewModel.selectedCarType.value = VehicleType.CAR }
                        .padding(
                            horizontal = 18.dp,
                            vertical = 6.dp
                        )
                )

                // Mirrors the car chip but sets SCOOTER; clicking an already selected chip writes
                // the same value again and changes nothing.
                Text(
                    text = stringResource(Res.string.parking_fee_type_scooter),
                    style = medium16,
                    color = if (selectedScooter) onPrimary else onSurfaceVariantGray400,
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = if (selectedScooter) primary else outlineVariant,
                            shape = stadiumShape
                        )
                        .clip(stadiumShape)
                        .background(if (selectedScooter) primary else surface)
                        .darkClick { viewModel.selectedCarType.value = VehicleType.SCOOTER }
                        .padding(
                            horizontal = 18.dp,
                            vertical = 6.dp
                        )
                )
            }

            // 提示文字
            Text(
                text = stringResource(Res.string.add_car_plate_hint),
                style = normal12,
                color = onSurfaceVariantUnedit600,
                modifier = Modifier.fillMaxWidth()
            )

            // 確認新增按鈕
            ActionButton(
                title = stringResource(Res.string.confirm_add),
                isEnable = viewModel.carNo.value.isNotBlank(),
                onClick = {
                    focusManager.clearFocus()
                    viewModel.addCarPlate()
                },
                modifier = Modifier.padding(vertical = 28.dp)
            )
        }
    }
}

/**
 * The preview calls the screen with its default argument, so it goes through the same
 * koinViewModel lookup as the app.
 */
@Preview
@Composable
private fun PagePreview() = PreviewWrapper {
    AddCarPlateScreen()
}
