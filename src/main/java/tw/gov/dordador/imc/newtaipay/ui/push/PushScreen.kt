package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background

// Entry composable that wires the push view model, the dialog and the navigation host
// with its list and edit routes.
@Composable
fun PushScreen(model: PushViewModel = koinViewModel()) {
    val dialog = localCustomDialog.current
    // Keyed on Unit, so the push data loads once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.getPush()
    }
    // Collects for as long as the screen stays in composition, using the dialog captured on entry.
    LaunchedEffect(key1 = Unit) {
        model.uiEvent.collect(PushEventCollector(dialog))
    }

    val navController = rememberNavController()
    BaseViewWrapper(model) {
        NavHost(
            navController = navController,
            startDestination = PushRoute.List,
            modifier = Modifier
                .fillMaxSize()
                .background(background),
            enterTransition = { fadeIn(animationSpec = tween(500)) },
            exitTransition = { fadeOut(animationSpec = tween(500)) }
        ) {
            composable<PushRoute.List> {
                PushListView(model) { navController.navigate(PushRoute.Edit) }
            }
            composable<PushRoute.Edit> {
                PushEditView(model) {
                    // Both routes share one view model, so a selection made in the list stays in
                    // effect until it is cleared here, before popping back to the list.
                    model.clearSelection()
                    navController.popBackStack()
                }
            }
        }
    }
}
