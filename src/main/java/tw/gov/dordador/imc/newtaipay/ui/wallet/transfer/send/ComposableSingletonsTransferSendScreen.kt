package tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.send

import androidx.compose.runtime.Composable

// Static content lambda that shows the send screen with a fresh view model
internal val transferSendScreenContent: @Composable () -> Unit = {
    TransferSendScreen(null, TransferSendViewModel())
}
