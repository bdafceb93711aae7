/*
 * ScreenUtils wires PushViewModel to navigation and a snackbar. On first composition it triggers
 * push(id) and collects events. An error shows a snackbar that stays until it is dismissed, and
 * success pops the back stack.
 */
package app.ui5

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import app.dialogs.LocalSnackbarHost
import app.push2.PushViewModel
import app.style.Style_name
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel

@Composable
fun ViewModelScreen(
    id: Int,
    viewModel: PushViewModel = koinViewModel(),
) {
    val navController = LocalNavController.current
    val snackbarHostState = LocalSnackbarHost.current
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so push runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.push(id)
    }
    LaunchedEffect(Unit) {
        // collectLatest cancels a snackbar that is still waiting when a newer event arrives.
        viewModel.event.collectLatest { event ->
            when (event) {
                is PushViewModel.Event.Error -> {
                    // The message falls back to the exception's class name when it has no message.
                    val result = snackbarHostState.showSnackbar(
                        message = event.exception.message
                            ?: event.exception::class.simpleName.orEmpty(),
                        actionLabel = if (!viewModel.isNotScrollToTop) Strings.mainBtnTop.value else null,
                        duration = SnackbarDuration.Indefinite,
                        withDismissAction = true,
                    )
                    when (result) {
                        SnackbarResult.Dismissed -> Unit
                        // navController may be null, and then the action does nothing.
                        SnackbarResult.ActionPerformed -> navController?.popBackStack()
                    }
                }

                is PushViewModel.Event.Success -> navController?.popBackStack()
            }
        }
    }
    showNavigation(viewModel) {
        ScreenLambda(scope, snackbarHostState, viewModel)
    }
}

/**
 * Lowercases the enum's toString(), not necessarily its declared name.
 */
fun enumToLowerName(enum: Style_name): wk.b_2 = wk.b_2(enum.toString().lowercase())
