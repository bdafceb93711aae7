package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import tw.gov.dordador.imc.newtaipay.ui.greeting.GreetingScreen
import tw.gov.dordador.imc.newtaipay.ui.main.MainScreen

// The root graph's transitions: NavHost's own fades.
internal val rootEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { fadeIn(animationSpec = tween(700)) }
internal val rootExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
    { fadeOut(animationSpec = tween(700)) }

/**
 * The root graph: each RootRoute destination with the content lambda held for it in the
 * ComposableSingletons objects of this package; the few destinations without one show their screen
 * directly.
 */
internal val rootNavGraph: NavGraphBuilder.() -> Unit = {
    composable<RootRoute.Greeting> { GreetingScreen() }
    composable<RootRoute.Main> { MainScreen() }
}
