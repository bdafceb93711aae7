/*
 * Wires session-level side effects: it refreshes the state holder whenever the lifecycle reaches
 * ON_START, and renders SessionContent inside NavScreens.
 */
package app.session

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.ui5.NavScreens
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SessionEffects(viewModel: StateHolderViewModel = koinViewModel()) {

    // 取得 NavController
    val navController = LocalNavController.current

    // The callback closes over the current nav controller, so navigation requests from
    // SessionContent go through the view model with it.
    val onNavigate: (Any?) -> Unit = { destination ->
        viewModel.navigate(navController, destination)
    }

    // 對所有副作用進行封裝，根據生命週期事件觸發
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        // ON_START fires on every start, including a return from the background, so refresh can
        // run many times.
        viewModel.refresh()
    }

    NavScreens(viewModel) {
        SessionContent(viewModel, onNavigate)
    }

}
