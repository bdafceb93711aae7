package tw.gov.dordador.imc.newtaipay.ui.wallet.check

import androidx.compose.runtime.Composable

// Preview content for the wallet check screen
val walletCheckScreenPreviewContent: @Composable () -> Unit =
    @Composable {
        // Fresh instance; showScreen stays false until fetchData finishes.
        val model = WalletCheckViewModel()
        WalletCheckScreen(null, false, model)
    }
