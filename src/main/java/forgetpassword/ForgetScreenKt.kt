/*
 * Composes the forgot-password screens. showIdInput seeds the shared ForgetViewModel's account and
 * shows the ID input. showForgetStep hosts a nested NavHost for the steps and turns view-model
 * events into navigation, dialogs or onEvent callbacks.
 */
package forgetpassword

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import common.navigationScreen
import app.flow2.y1_2
import dialog.LocalDialogQueue
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import org.koin.androidx.compose.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.pwd.forget.ForgetStep

@Composable
fun showForgetStep(
    idNo: String,
    viewModel: ForgetViewModel,
    onEvent: (String) -> Unit,
) {
    val navController = rememberNavController()
    val platformLocal = y1_2.i.current
    val dialogQueue =
        LocalDialogQueue.current
    // Keyed on Unit, this loop starts once and keeps receiving for as long as the composable stays
    // composed. Every event that ForgetCoroutine sends on the channel is received here and passed
    // to handleForgetEvent.
    LaunchedEffect(Unit) {
        for (event in viewModel.eventChannel) {
            handleForgetEvent(event, navController, onEvent, dialogQueue)
        }
    }
    // The nested graph starts at ForgetStep.Id and turns off enter and exit animations, so the
    // steps switch without any transition.
    NavHost(
        navController = navController,
        startDestination = ForgetStep.Id,
        modifier = Modifier.fillMaxSize(),
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        forgetStepGraph(idNo, viewModel, platformLocal, onEvent)
    }
}

@Composable
fun showIdInput(
    idNo: String,
    viewModel: ForgetViewModel = koinViewModel(),
) {
    val navController = LocalNavController.current
    val dialogQueue =
        LocalDialogQueue.current
    val scope = rememberCoroutineScope()
    // Copies idNo into the account once when the screen enters composition, so recomposition does
    // not overwrite later edits to the account.
    LaunchedEffect(Unit) {
        viewModel.account.value = idNo
    }
    navigationScreen(viewModel) {
        forgetIdInputContent(navController, idNo, viewModel, scope, dialogQueue)
    }
}
