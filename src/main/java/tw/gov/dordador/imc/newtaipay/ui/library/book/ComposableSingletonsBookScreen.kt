package tw.gov.dordador.imc.newtaipay.ui.library.book

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBookScreen {
    /**
     * Builds BookScreen with an empty string and a new BookViewModel.
     */
    @JvmField
    internal val `lambda-1`: @Composable () -> Unit = { BookScreen("", BookViewModel()) }
}
