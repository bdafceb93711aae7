package tw.gov.dordador.imc.newtaipay

import androidx.navigation.NavDestination.Companion.hasRoute
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.home_big_btn_fee
import briraren.composeapp.generated.resources.nav_home
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The program's start: Robolectric creates MainApplication (Koin, notifications) and launches
 * MainActivity against the servers' stand-in; the root graph opens Greeting, which checks the
 * version and gives way to Main with its Home tab.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun startShowsGreetingThenMainWithHome() {
        // A signed-in member: a signed-out start puts the login page on top of Main.
        CityStandIn.signIn()
        // The stand-in holds the version check's answer until Greeting has been seen.
        CityStandIn.call("POST", "__stub/hold?path=api/version")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.navController

        // Greeting is the root graph's first screen and stays until the version check has passed.
        settle()
        assertTrue(navController.currentDestination!!.hasRoute<RootRoute.Greeting>())
        CityStandIn.call("POST", "__stub/release")
        runUntil("Main") { navController.currentDestination?.hasRoute<RootRoute.Main>() == true }
        // Main replaced Greeting on the back stack and shows its Home tab.
        assertFalse(navController.currentBackStack.value.any { it.destination.hasRoute<RootRoute.Greeting>() })
        val homeTab = runBlocking { getString(Res.string.nav_home) }
        val feeButton = runBlocking { getString(Res.string.home_big_btn_fee) }
        runUntil("Home's texts") {
            val shown = texts()
            homeTab in shown && feeButton in shown
        }
    }
}
