/*
 * Adapts a MainRoute callback into a call to MainScreen.navigateTo, forwarding the captured
 * destination, dialog and both nav controllers together with the route it receives.
 */
package app.navigation3

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import app.base.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.main.MainRoute
import tw.gov.dordador.imc.newtaipay.ui.main.MainScreen

// Reference to MainScreen's navigateTo, bound to a destination, a dialog and two controllers.
internal class NavigateToRouteFunction(
    private val destination: NavDestination,
    private val customDialog: CustomDialog,
    private val navController: NavHostController,
    private val mainNavController: NavHostController,
    private val variant: Int,
) : Function1<MainRoute, Unit> {

    override fun invoke(route: MainRoute) {
        // Both branches make the identical call, so the variant value does not change behavior.
        when (variant) {
            0 -> MainScreen.navigateTo(destination, customDialog, navController, mainNavController, route)
            else -> MainScreen.navigateTo(destination, customDialog, navController, mainNavController, route)
        }
    }
}
