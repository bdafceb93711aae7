/*
 * Supplies the composable content for a navigation destination, choosing by kind. Kind 0 shows
 * PushTabbedScreen with a navigation action built from the controller, and any other kind shows
 * PushListScreen with an updateTab action; both screens share one PushListViewModel.
 */
package app.push

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.points.DeferredAction
import app.route.RootNavigationActions
import tw.gov.dordador.imc.newtaipay.ui.push.PushListScreen
import tw.gov.dordador.imc.newtaipay.ui.push.PushTabbedScreen

class PushScreenCallback(
    private val viewModel: PushListViewModel,
    private val item: NavHostController,
    private val kind: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p0: AnimatedContentScope,
        p1: NavBackStackEntry,
    ) {
        when (kind) {
            0 -> {
                // Keying remember on the controller reuses one action object across recompositions
                // and builds a new one only when the controller changes.
                val navigateTo = remember(item) { RootNavigationActions(item, 13) }
                PushTabbedScreen(
                    viewModel = viewModel,
                    navigateTo = navigateTo,
                )
            }

            else -> {
                // Keyed on both the view model and the controller, so a change to either builds a
                // new action.
                val updateTab = remember(viewModel, item) { DeferredAction(27, viewModel, item) }
                PushListScreen(
                    viewModel = viewModel,
                    updateTab = updateTab,
                )
            }
        }
    }
}
