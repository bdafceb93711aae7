/*
 * Starts MainActivity with no one signed in and waits until the NavController is on Login with
 * Main directly beneath it on the back stack. It then checks that the login page's composed texts
 * include the forget_password string.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.navigation.NavDestination.Companion.hasRoute
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.forget_password
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.texts
import tw.gov.dordador.imc.newtaipay.runUntil

/**
 * The root graph as the app walks it from MainActivity: Greeting puts a signed-out user on the
 * login page over Main.
 */
@RunWith(RobolectricTestRunner::class)
class RootNavigationTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun signedOutStartOpensLoginOverMain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.navController

        // The start moves on to Login only after setup returns, so the test polls instead of
        // asserting at once.
        runUntil("Login") { navController.currentDestination?.hasRoute<RootRoute.Login>() == true }
        // previousBackStackEntry is the entry just below Login; the !! fails the test if Login is
        // the only entry.
        assertTrue(navController.previousBackStackEntry!!.destination.hasRoute<RootRoute.Main>())
        // getString of compose resources suspends, so runBlocking reads it once here and each poll
        // below only compares texts.
        val forgetPassword = runBlocking { getString(Res.string.forget_password) }
        runUntil("the login page's texts") { forgetPassword in texts() }
    }
}
