/*
 * Renders the wallet home screen around a HomeViewModel supplied by Koin. It takes the navigation
 * controller, a coroutine scope and the dialog queue from composition locals. A "verifiedResult"
 * string returned through saved state goes to ResultHandler kind 0, which decodes it and starts
 * follow-up work on the view model. A one-time effect and the content composable receive the same
 * view model and navigation controller.
 */
package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.o0_2
import app.dialogs.DialogTextUtils
import app.points.CardScreenParts
import app.ui.navigation.ObserveSavedStateResult
import app.ui.navigation.sharedIconFactory
import app.ui5.NavScreens
import theme.Color2
import org.koin.androidx.compose.koinViewModel

@Composable
fun HomeScreen(viewModel: HomeViewModel = koinViewModel()) {
    val localNavController = sharedIconFactory.current
    val coroutineScope = rememberCoroutineScope()
    val dialogQueue = DialogTextUtils.defaultResolver.current
    // The result is keyed by name, so any screen that returns to this one with "verifiedResult"
    // set triggers the handler.
    ObserveSavedStateResult(
        navController = localNavController,
        resultKey = "verifiedResult",
        onResult = ResultHandler(viewModel, 0)
    )
    // Keyed on Unit, so the effect starts once when this screen enters composition and does not
    // restart on recomposition.
    LaunchedEffect(Unit, block = o0_2(viewModel, coroutineScope, dialogQueue, localNavController, null, 24))
    NavScreens.showContent(
        viewModel = viewModel,
        backgroundColor = Color2.screenBackground,
        cardContent = CardScreenParts(13, viewModel, localNavController)
    )
}
