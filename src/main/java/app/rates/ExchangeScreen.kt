/*
 * Builds the exchange screen. It watches the "verifiedResult" saved-state key and passes each
 * value to a ResultCallback, starts the view model's payment handling once, and shows the card
 * parts inside NavScreens under the exchange title.
 */
package app.rates

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.dialogs.DialogTextUtils
import app.points.CardScreenParts
import app.ui.navigation.ObserveSavedStateResult
import app.ui.navigation.sharedIconFactory
import app.ui5.NavScreens
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ExchangeScreen(
    viewModel: ExchangeViewModel = koinViewModel()
) {
    val electronicCardManager = sharedIconFactory.current
    val coroutineScope = rememberCoroutineScope()
    val alertQueue = DialogTextUtils.defaultResolver.current

    ObserveSavedStateResult(
        navController = electronicCardManager,
        key = "verifiedResult",
        onResult = remember(viewModel) { ResultCallback(viewModel) }
    )

    // Keyed on Unit, so handlePayment starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.handlePayment(
            alertQueue = alertQueue,
            navController = electronicCardManager
        )
    }

    NavScreens(viewModel, R.string.title_exchange_card) {
        CardScreenParts(viewModel, electronicCardManager)
    }
}
