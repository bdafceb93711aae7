/*
 * Drives a signed-in MainActivity under Robolectric and feeds it ACTION_VIEW intents through the
 * controller's newIntent. After each link it reads the NavController's current destination to see
 * which route opened. A link of another host must leave Main in place. A link of
 * environmentConfig().deepLinkHost opens DeepLinkEvent with the query's tab. A check-in link ends
 * on EventSuccess of type CHECK_IN. All three links go to one activity, so each starts from the
 * back stack the one before left.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.toRoute
import config.environmentConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.ui.event.EventType

/**
 * A link of the app's deep-link host, handed to MainActivity.onNewIntent, opens its route; other hosts are ignored.
 * A check-in link checks in once the event has loaded and opens the check-in's success page.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aLinkOfTheDeepLinkHostOpensItsRouteAndOtherHostsAreIgnored() {
        // Signing in before the activity is built makes the start settle on Main;
        // RootNavigationTest shows that a signed-out start goes on to Login.
        CityStandIn.signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navController = controller.get().navController
        runUntil("Main") { navController.currentDestination?.hasRoute<RootRoute.Main>() == true }

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/event?tab=1")))
        // Idling the main looper runs any navigation the ignored link posted before the assertion;
        // runUntil cannot serve here because nothing is expected to change.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(navController.currentDestination!!.hasRoute<RootRoute.Main>())

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://${environmentConfig().deepLinkHost}/event?tab=1")))
        runUntil("the event link") { navController.currentDestination?.hasRoute<RootRoute.DeepLinkEvent>() == true }
        // toRoute decodes the query value into the route's field, so tab=1 arrives as the string
        // "1".
        assertEquals("1", navController.currentBackStackEntry!!.toRoute<RootRoute.DeepLinkEvent>().tab)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://${environmentConfig().deepLinkHost}/checkin?checkin_id=5&activity_code=LIBRARY-2025")))
        // EventSuccess is reached only after the event has loaded and the check-in went through,
        // so this waits longer than a plain navigation.
        runUntil("the check-in's success") { navController.currentDestination?.hasRoute<RootRoute.EventSuccess>() == true }
        assertEquals(EventType.CHECK_IN, navController.currentBackStackEntry!!.toRoute<RootRoute.EventSuccess>().type)
    }
}
