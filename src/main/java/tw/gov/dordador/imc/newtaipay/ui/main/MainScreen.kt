/*
 * Shows the five main tabs in a nested NavHost above a bottom navigation bar, and sends every tab
 * switch through navigateToRoute. The current destination is read from the inner controller's back
 * stack and passed to both the bar and navigateToRoute. Switches come from bar taps and from a
 * "currentPage" result observed on the root controller, so a root screen can pick a tab. Member
 * and Setting need a stored token; without one, a login dialog appears instead.
 */
package tw.gov.dordador.imc.newtaipay.ui.main

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.navigation.MainBottomNavigation
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.home.HomeScreen
import tw.gov.dordador.imc.newtaipay.ui.member.MemberScreen
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.setting.SettingScreen
import tw.gov.dordador.imc.newtaipay.ui.shopping.PointShopScreen
import tw.gov.dordador.imc.newtaipay.ui.store.StoreScreen
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

@Composable
fun MainScreen(
    viewModel: MainViewModel = koinViewModel()
) {
    val rootNavController = LocalRootNavController.current
    val dialogController = LocalCustomDialog.current
    val mainNavController = rememberNavController()
    // The initial value is null, so destination is null until the flow emits; a switch requested
    // then always goes ahead.
    val backStackEntry by mainNavController.currentBackStackEntryFlow.collectAsState(null)
    val destination = backStackEntry?.destination
    // Results from the root graph pass through the same duplicate check and login gate as bar
    // taps.
    rootNavController.ObserveNavResult("currentPage") { route: MainRoute ->
        navigateToRoute(destination, dialogController, mainNavController, rootNavController, route)
    }
    // Keyed on the captured values, so the lambda is rebuilt whenever the destination changes;
    // otherwise it would compare against a stale destination.
    val navigate = remember(destination, dialogController, rootNavController, mainNavController) {
        { route: MainRoute ->
            navigateToRoute(destination, dialogController, mainNavController, rootNavController, route)
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the host all the height left after the bar is measured.
        MainNavHost(
            rootNavController = rootNavController,
            mainNavController = mainNavController,
            navigateDestination = navigate,
            Modifier.fillMaxWidth().weight(1f)
        )
        MainBottomNavigation(destination, navigate, Modifier.fillMaxWidth())
    }
}

@Composable
fun MainNavHost(
    rootNavController: NavHostController,
    mainNavController: NavHostController,
    navigateDestination: (MainRoute) -> Unit,
    modifier: Modifier
) {
    // With no enter or exit transitions, tabs swap without animation.
    NavHost(
        navController = mainNavController,
        startDestination = MainRoute.Home,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        composable<MainRoute.Home> {
            HomeScreen()
        }
        composable<MainRoute.Store> {
            StoreScreen()
        }
        composable<MainRoute.PointShop> {
            PointShopScreen()
        }
        composable<MainRoute.Member> {
            MemberScreen()
        }
        composable<MainRoute.Setting> {
            SettingScreen()
        }
    }
}

fun navigateToRoute(
    destination: NavDestination?,
    dialogController: CustomDialog?,
    mainNavController: NavHostController,
    rootNavController: NavHostController,
    route: MainRoute
) {
    // These argument-free objects use their default serial name, the qualified class name, as the
    // destination route, so equal strings mean the tab is already shown and nothing happens.
    val routeString = route::class.qualifiedName
    val currentRouteString = destination?.route
    if (routeString != currentRouteString) {
        // Only Member and Setting are gated. A null or empty token shows the login dialog, if a
        // dialog host exists, and abandons the switch; the dialog's action navigates the root
        // controller to Login.
        if (route == MainRoute.Member || route == MainRoute.Setting) {
            val token = PreferenceManager.token
            if (token.isNullOrEmpty()) {
                dialogController?.showDialog(DialogType.Login { rootNavController.navigate(RootRoute.Login) })
                return
            }
        }
        // Popping up to the start destination with saveState, then restoring state, keeps at most
        // one tab above Home and brings back its saved state when it is reselected. For example,
        // Home, then Store, then Member leaves the stack as Home, Member, with Store's state
        // saved.
        mainNavController.navigate(route) {
            popUpTo(mainNavController.graph.findStartDestination().id) {
                saveState = true
            }
            // Prevents a second copy when the target is already on top.
            launchSingleTop = true
            restoreState = true
        }
    }
}
