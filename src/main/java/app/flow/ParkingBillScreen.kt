/*
 * Hosts the parking bill screen and a helper that checks points before paying. On entry, the
 * screen starts the bill sync and flow collection, then draws ParkingBillContent inside the
 * standard content wrapper with the shared scope, dialog queue and navigator.
 */
package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import app.dialogs.DialogQueue
import app.dialogs.LocalDialogQueue
import app.dialogs.MessageAlert
import app.dialogs.TextArgs
import app.location.formatThousands
import app.resources.HomeAndFilterStrings
import theme.Color2
import app.ui5.LocalNavigator
import app.ui5.NavScreens
import org.koin.androidx.compose.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

@Composable
fun ParkingBillScreen(
    data: RootRoute.ParkingBill,
    viewModel: ParkingViewModel = koinViewModel()
) {
    val navController = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val dialogs = LocalDialogQueue.current
    // Each LaunchedEffect keyed on Unit runs once per entry into composition in its own coroutine,
    // so the sync and the long-running collect run side by side.
    LaunchedEffect(Unit) {
        viewModel.syncBill(data)
    }
    LaunchedEffect(Unit) {
        viewModel.collectBillFlow(navController)
    }
    NavScreens.showContent(
        viewModel = viewModel,
        color = Color2.screenBackground
    ) {
        ParkingBillContent(viewModel = viewModel, scope = scope, dialogs = dialogs, navController = navController, data = data, it = it)
    }
}

/**
 * Strictly less blocks the payment. A balance of 100 and an amount of 100 calls onEnough, while 99
 * queues the alert with the balance formatted with thousands separators. A null queue means
 * nothing is shown.
 */
fun showBalance(balance: Int, amount: Int, dialogs: DialogQueue?, onEnough: () -> Unit) {
    if (balance < amount) {
        dialogs?.addDialog(
            MessageAlert(
                title = TextArgs(HomeAndFilterStrings.insufficientPointsTitle, listOf()),
                message = TextArgs(HomeAndFilterStrings.insufficientPointsMessage, listOf<Any>(balance.formatThousands()))
            )
        )
    } else {
        onEnough()
    }
}
