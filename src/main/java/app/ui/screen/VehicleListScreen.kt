/*
 * Shows the vehicle list inside ScreenScaffold. It starts the record load once and turns each
 * event from the view model into a dialog through the dialog queue.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.dialogs.LocalDialogQueue
import app.ui.base.ScreenScaffold
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import theme.AppColors
import org.koin.androidx.compose.koinViewModel

@Composable
fun VehicleListScreen(viewModel: VehicleListViewModel = koinViewModel()) {
    val navController = LocalNavController.current
    val dialogQueue = LocalDialogQueue.current
    // Keying on Unit runs the load once when the screen enters composition, not again on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadRecords()
    }
    LaunchedEffect(Unit) {
        // The collection has its own effect so it does not wait for loadRecords to finish, and it
        // stays active until the screen leaves composition.
        viewModel.eventFlow.collect { event -> dialogQueue.show(event) }
    }
    ScreenScaffold(
            viewModel = viewModel,
            backgroundColor = AppColors.ScreenBackground
    ) {
        VehicleListContent(viewModel = viewModel, navController = navController)
    }
}
