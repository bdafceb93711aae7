/*
 * Holds a preview lambda that renders BookScreen with an empty string and a new BookViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.book

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBookScreen {
    @JvmField
    internal val bookScreenPreview: @Composable () -> Unit = { BookScreen("", BookViewModel()) }
}
