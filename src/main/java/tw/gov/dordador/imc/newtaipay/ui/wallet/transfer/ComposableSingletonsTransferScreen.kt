package tw.gov.dordador.imc.newtaipay.ui.wallet.transfer

import androidx.compose.runtime.Composable

// Static content lambda that shows the transfer screen
internal val transferScreenContent: @Composable () -> Unit = {
    TransferScreen()
}
