package tw.gov.dordador.imc.newtaipay.ui.carbon

import androidx.compose.runtime.Composable

// Shows the carbon screen backed by a newly created view model.
internal val carbonScreenWithNewViewModel: @Composable () -> Unit = {
    CarbonScreen(CarbonViewModel())
}
