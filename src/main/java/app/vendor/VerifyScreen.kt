/*
 * Composable that gets the vendor view model from Koin and listens for the "verifiedResult"
 * saved-state entry on the root navigation controller, passing it to a kind 0
 * VerifiedResultHandler. It also runs one remembered effect task when it enters composition. The
 * screen is then drawn through NavScreens with the verify header slot and a content lambda bound
 * to the view model and navigation controller.
 */
package app.vendor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.dialogs.DialogTextUtils
import app.ui.content.ScreenContent
import app.ui.effect.VerifyEffectTask
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.ui.navigation.ObserveSavedStateResult
import app.ui.slots.ScreenSlots
import app.ui5.NavScreens
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun VerifyScreen(viewModel: VendorViewModel = koinViewModel()) {
    val navController = LocalNavController.current
    rememberCoroutineScope()
    val resolver = DialogTextUtils.defaultResolver.current
    // Keyed on the view model, so the handler is only rebuilt when a different view model is
    // passed.
    val onVerified = remember(viewModel) { VerifiedResultHandler(viewModel, 0) }
    ObserveSavedStateResult(navController, "verifiedResult", onResult = onVerified)
    val effect = remember(viewModel, resolver, navController) {
        VerifyEffectTask(viewModel, resolver, navController, null, 11)
    }
    // Keyed on Unit, so the effect is not restarted by recomposition even if the remembered task
    // is rebuilt with new inputs.
    LaunchedEffect(Unit, block = effect)
    NavScreens.showContent(
        viewModel,
        ScreenSlots.verifyHeader,
        rememberComposableLambda(1820395172, true, ScreenContent(11, viewModel, navController))
    )
}
