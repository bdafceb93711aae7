package tw.gov.dordador.imc.newtaipay.ui.library

import androidx.compose.runtime.Composable
import org.koin.compose.viewmodel.koinViewModel

/**
 * The LibraryViewModel comes from Koin through the ViewModelStoreOwner, so its state carries over
 * between runs of this lambda and it is cleared with its owner.
 */
internal val libraryScreenLambda: @Composable () -> Unit = {
    LibraryScreen(
        viewModel = koinViewModel(),
    )
}
