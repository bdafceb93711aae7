package tw.gov.dordador.imc.newtaipay.ui.wallet

import androidx.compose.runtime.Composable

// Preview content for the wallet screen
val walletScreenPreviewContent: @Composable () -> Unit =
    @Composable {
        // Created directly rather than through a ViewModel provider, so no owner scopes it.
        val model = WalletViewModel()
        WalletScreen(model)
    }
