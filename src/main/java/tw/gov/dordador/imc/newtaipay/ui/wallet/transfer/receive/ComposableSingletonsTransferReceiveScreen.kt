package tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.receive

import androidx.compose.runtime.Composable

// Static content lambda that shows the receive screen with a fresh view model
internal val transferReceiveScreenContent: @Composable () -> Unit = {
    TransferReceiveScreen(TransferReceiveViewModel())
}
