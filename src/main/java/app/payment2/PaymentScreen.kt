/*
 * Builds the payment QR screen and wires PaymentQrViewModel to navigation and lifecycle. The
 * screen observes two saved-state results, registers lifecycle effects, and starts two tasks once.
 * It then renders PaymentQrContent inside BaseScreen and may show a user code dialog. Callbacks
 * are wrapped in remember, keyed on navigator or viewModel, so recomposition reuses them and they
 * are rebuilt only when those keys change.
 */
package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.s_2
import app.common.BaseScreen
import app.dialog.UserCodeDialog
import app.dispatch2.WalletSuspendTask
import app.events.CreateEventAction
import app.navigation.NavigationAction
import app.preview.isInPreviewMode
import app.theme.BackgroundColor
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.util.ObserveSavedStateResult
import app.flow2.y1_2
import org.koin.androidx.compose.koinViewModel

@Composable
fun PaymentScreen(viewModel: PaymentQrViewModel = koinViewModel()) {
    val navigator = LocalNavController.current
    val localService = y1_2.i.current
    val navigationAction = remember(navigator) { NavigationAction(navigator, 23) }
    val verifiedFailure = remember(navigator) { RootNavCallback(navigator, 0) }
    // The "cancelVerify" result, defaulting to 0L, goes to RootNavCallback case 0, which casts it
    // to Boolean.
    navigator.ObserveSavedStateResult("cancelVerify", 0L, verifiedFailure)
    val verifiedResult = remember(viewModel) { PaymentVerifyCallback(viewModel, 0) }
    // The "verifiedResult" string goes to PaymentVerifyCallback case 0, which decodes it as
    // CommonVerifyData.
    navigator.ObserveSavedStateResult("verifiedResult", onResult = verifiedResult)
    // Lifecycle effects are skipped in preview mode.
    if (!isInPreviewMode()) {
        LifecycleEventEffect(Lifecycle.Event.ON_CREATE, onEvent = remember { CreateEventAction(24) })
        // Resume and pause share LifecycleCallback, told apart by case index 0 and 1.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = remember(viewModel) { LifecycleCallback(viewModel, 0) })
        LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, onEvent = remember(viewModel) { LifecycleCallback(viewModel, 1) })
    }
    // Keyed on Unit, both tasks start once when the screen enters composition and are not
    // restarted by recomposition.
    LaunchedEffect(Unit, s_2(viewModel, navigationAction, null, 12))
    LaunchedEffect(Unit, WalletSuspendTask(viewModel, navigator, null, 12))
    BaseScreen(viewModel, BackgroundColor) {
        PaymentQrContent(navigator, viewModel, localService)
    }
    // Shows the user code dialog only when a non-blank user code is available
    if (viewModel.showUserCodeDialog.value) {
        if (!viewModel.getPaymentQrCode()?.userCode.isNullOrBlank()) {
            // The !! relies on the blank check above, which has already confirmed that a QR code
            // with a user code exists.
            val userCode = viewModel.getPaymentQrCode()!!.userCode
            UserCodeDialog(userCode, userCode, viewModel.showUserCodeDialog)
        }
    }
}
