/*
 * Composes the scan screen. A result posted under the "scannedResult" saved-state key triggers
 * fetchPaymentInfo, and each view model event is resolved to dialog text and shown through
 * showMessage.
 */
package app.scan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.dialogs.LocalDialogTextResolver
import app.ui.navigation.LocalSharedIconFactory
import app.ui.navigation.ObserveSavedStateResult
import app.bookmark2.ScreenContent
import org.koin.androidx.compose.koinViewModel

@Composable
fun ScanScreen(viewModel: SubmitPayment = koinViewModel()) {
    val navController = LocalSharedIconFactory.current
    val dialogTextResolver = LocalDialogTextResolver.current

    ObserveSavedStateResult(
        handle = navController,
        key = "scannedResult",
        onResult = { raw ->
            viewModel.fetchPaymentInfo(raw)
        }
    )

    // Because the key is Unit, collection starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.events.collect { message ->
            viewModel.showMessage(dialogTextResolver.resolve(message))
        }
    }

    ScreenContent(viewModel = viewModel) {
        ScanContent(viewModel = viewModel, navController = navController)
    }
}
