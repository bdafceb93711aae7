package tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.send

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Static content lambda that shows the send screen with a fresh view model
internal val transferSendScreenContent: @Composable () -> Unit = {
    TransferSendScreen(null, remember { TransferSendViewModel() })
}
