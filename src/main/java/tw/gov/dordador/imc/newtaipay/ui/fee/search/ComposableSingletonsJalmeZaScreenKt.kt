package tw.gov.dordador.imc.newtaipay.ui.fee.search

import androidx.compose.runtime.Composable

/**
 * One shared lambda instance that renders the screen for previews.
 */
object ComposableSingletonsJalmeZaScreenKt {

    // Shows the fee search screen for rent fees with a fresh view model
    internal val jalmeZaScreenPreview: @Composable () -> Unit = {
        JalmeZaScreen(FeeType.RENT, JalmeZaViewModel())
    }
}
