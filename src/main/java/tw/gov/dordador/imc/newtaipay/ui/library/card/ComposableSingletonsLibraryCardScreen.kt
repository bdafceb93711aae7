/*
 * Holds one stored composable lambda that renders LibraryCardScreen backed by a newly constructed
 * LibraryCardViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.card

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsLibraryCardScreen {
    @JvmField
    val libraryCardScreenPreview: @Composable () -> Unit =
        @Composable {
            LibraryCardScreen(LibraryCardViewModel())
        }
}
