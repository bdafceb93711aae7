/*
 * Hosts the points screen. It forwards scanner and verify results to ProfileViewModel, starts
 * event collection and initialization once, and renders PointsCardContent with the current balance
 * inside BaseColumnViewWrapper.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import components.BaseColumnViewWrapper
import dialog.LocalDialogHost
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import navigation.SetFeePayment
import org.koin.compose.viewmodel.koinViewModel
import theme.ContentBackground
import tw.gov.dordador.imc.newtaipay.model.PointData

@Composable
fun PointsScreen(
    key: String? = null,
    viewModel: ProfileViewModel = koinViewModel()
) {
    val navController = LocalNavController.current
    val dialogHost = LocalDialogHost.current

    SetFeePayment(navController, "scannedResult") {
        viewModel.onScannedResult(it)
    }
    SetFeePayment(navController, "verifiedResult", 0L) {
        viewModel.onVerifiedResult(it)
    }

    // Each LaunchedEffect(Unit) runs its own coroutine once on entering composition, so collection
    // does not delay initialize.
    LaunchedEffect(Unit) {
        viewModel.collectEvents(dialogHost, navController)
    }
    LaunchedEffect(Unit) {
        viewModel.initialize(key)
    }

    // A null pointData or missing points gives a balance of 0.
    val points = (viewModel.pointData.value as PointData?)?.points?.amount ?: 0

    BaseColumnViewWrapper(viewModel, ContentBackground) {
        PointsCardContent(
            amount = points,
            navController = navController,
            viewModel = viewModel
        )
    }
}
