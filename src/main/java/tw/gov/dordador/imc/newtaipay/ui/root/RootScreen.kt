package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.navigation.NavHostController
import androidx.navigation.NavUri
import androidx.navigation.compose.NavHost
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.utils.ExternalUriHandler

@Composable
internal fun RootNavHost(navController: NavHostController, modifier: Modifier) {
  // Greeting is the first screen; NavHost takes a typed route object here rather than a string.
  val startDestination: RootRoute = RootRoute.Greeting
  NavHost(navController = navController, startDestination = startDestination, modifier = modifier,
      enterTransition = rootEnterTransition, exitTransition = rootExitTransition,
      builder = rootNavGraph)
}

// The view model is only resolved here; the screen itself does not read it.
@Composable
public fun RootScreen(rootViewModel: RootViewModel = koinViewModel()) {
  val navController = localRootNavController.current
  // Keyed on Unit, so the effect runs once when RootScreen enters composition and its disposal
  // runs when it leaves. A URI handed to ExternalUriHandler opens through the root graph's deep
  // links.
  DisposableEffect(Unit) {
    ExternalUriHandler.listener = { uri -> navController.navigate(NavUri(uri)) }
    RootScreenDisposeResult()
  }
  RootNavHost(navController = navController, modifier = Modifier.fillMaxSize().clearAndSetSemantics {})
}
