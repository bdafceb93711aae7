package tw.gov.dordador.imc.newtaipay.ui.home

import android.content.Intent
import androidx.navigation.NavDestination.Companion.hasRoute
import com.pellalix.kmpnotifier.extensions.NOTIFICATION_EXTRA
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.home_func_library
import briraren.composeapp.generated.resources.home_news_title
import briraren.composeapp.generated.resources.image_push
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.settle
import tw.gov.dordador.imc.newtaipay.texts
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Home, then what it opens: the Library for an advanced member, the notifications (Push) with one
 * opened (PushDetail, with its date); a tapped notification goes through NotifierManager's listener to the browser.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun homeOpensLibraryAndNotificationsAndATappedOneReachesTheBrowser() {
        CityStandIn.signIn()
        CityStandIn.call("POST", "__stub/advance?account=A123456789") // the city passed the member as advanced
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val nav = activity.navController
        runUntil("home") { nav.currentDestination?.hasRoute<RootRoute.Main>() == true && str(Res.string.home_news_title) in texts() }

        // Home's library icon lets the advanced member in, by the profile Home loaded.
        runUntil("the member's profile") { CityStandIn.log.any { "GET /ntpc/user HTTP" in it } }
        settle()
        tap(str(Res.string.home_func_library))
        activity.at<RootRoute.Library>()
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil("home") { nav.currentDestination?.hasRoute<RootRoute.Main>() == true }

        tap(str(Res.string.image_push))
        runUntil("the notifications") { nav.currentDestination?.hasRoute<RootRoute.Push>() == true && CityStandIn.log.any { "GET /ntpc/notifications" in it } }
        // A cell's tap (PushCellActionHandler's DETAIL) opens the notification by its id.
        nav.navigate(RootRoute.PushDetail(1))
        runUntil("the notification") {
            nav.currentDestination?.hasRoute<RootRoute.PushDetail>() == true && "本週日凌晨 2 時至 4 時系統維護。" in texts()
        }
        assertTrue("2025/02/01 10:00" in texts()) // the seed's notified_at, read as an instant
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil("the notifications") { nav.currentDestination?.hasRoute<RootRoute.Push>() == true }
        activity.onBackPressedDispatcher.onBackPressed()

        // A tapped notification that asks for the browser reaches MainActivity's NotifierManager listener.
        val page = CityStandIn.baseUrl + "pages/notice/1"
        controller.newIntent(
            Intent(activity, MainActivity::class.java).putExtra(NOTIFICATION_EXTRA, true)
                .putExtra("href_target", "browser").putExtra("url", page)
        )
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(page, browser.dataString)
    }
}
