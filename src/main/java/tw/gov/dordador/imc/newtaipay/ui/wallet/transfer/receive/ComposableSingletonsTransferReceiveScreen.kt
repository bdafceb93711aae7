package tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.receive

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel

// Static content lambda that shows the receive screen with a view model held by the current owner
internal val transferReceiveScreenContent: @Composable () -> Unit = {
    TransferReceiveScreen(viewModel<TransferReceiveViewModel>())
}
