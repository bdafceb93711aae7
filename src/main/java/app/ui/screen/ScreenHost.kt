/*
 * Builds a vehicle screen by reading the navigation controller, dialog queue and focus manager
 * from composition locals. It passes them, together with the injected view model, to ScreenContent
 * inside ScreenScaffold.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import app.dialogs.LocalDialogQueue
import app.ui.base.ScreenScaffold
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import theme.AppColors
import org.koin.androidx.compose.koinViewModel

@Composable
fun ViewModelScreen(viewModel: VehicleViewModel = koinViewModel()) {
    // These locals are read in this composable and handed down as plain parameters, so
    // ScreenContent does not read them itself.
    val navController = LocalNavController.current
    val dialogQueue = LocalDialogQueue.current
    val focusManager = LocalFocusManager.current
    ScreenScaffold(
            viewModel = viewModel,
            backgroundColor = AppColors.ScreenBackground
    ) {
        ScreenContent(
                viewModel = viewModel,
                dialogQueue = dialogQueue,
                navHostController = navController,
                focusManager = focusManager
        )
    }
}
