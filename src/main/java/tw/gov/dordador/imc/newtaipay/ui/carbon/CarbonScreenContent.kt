package tw.gov.dordador.imc.newtaipay.ui.carbon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Shows the carbon screen backed by a newly created view model.
internal val carbonScreenWithNewViewModel: @Composable () -> Unit = {
    CarbonScreen(remember { CarbonViewModel() })
}
