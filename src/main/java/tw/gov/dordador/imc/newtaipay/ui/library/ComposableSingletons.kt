package tw.gov.dordador.imc.newtaipay.ui.library

import androidx.compose.runtime.Composable

/**
 * Each run of this lambda constructs a new LibraryViewModel, so no view-model state carries over
 * between runs.
 */
internal val libraryScreenLambda: @Composable () -> Unit = {
    LibraryScreen(
        viewModel = LibraryViewModel(),
    )
}
