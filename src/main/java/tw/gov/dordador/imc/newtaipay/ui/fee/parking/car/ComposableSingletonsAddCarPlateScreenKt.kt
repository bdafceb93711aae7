package tw.gov.dordador.imc.newtaipay.ui.fee.parking.car

import androidx.compose.runtime.Composable

// Shared composable lambda that shows AddCarPlateScreen with a fresh view model.
object ComposableSingletonsAddCarPlateScreenKt {

    /**
     * Builds a new AddCarPlateViewModel on each composition of this lambda.
     */
    internal val addCarPlateScreenPreview: @Composable () -> Unit = {
        AddCarPlateScreen(AddCarPlateViewModel())
    }
}
