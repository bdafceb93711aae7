package tw.gov.dordador.imc.newtaipay.ui.setting

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.NavDestination.Companion.hasRoute
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.nav_setting
import briraren.composeapp.generated.resources.setting_app_tutorial
import briraren.composeapp.generated.resources.setting_title
import org.junit.Assert.assertEquals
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
import tw.gov.dordador.imc.newtaipay.texts
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

/**
 * The setting tab: the message kinds of the stand-in (PreferenceSetting), and the app
 * tutorial, a web page of the stand-in in the app's web view (WebView).
 */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun settingTabShowsMessageKindsAndTheTutorialPage() {
        CityStandIn.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController
        runUntil("Main") { nav.currentDestination?.hasRoute<RootRoute.Main>() == true && str(Res.string.nav_setting) in texts() }
        tap(str(Res.string.nav_setting))
        runUntil("the setting page") { str(Res.string.setting_title) in texts() }

        // The page's grid of cells (LazyVerticalGrid) composes no cell under Robolectric: the
        // cells' own navigate calls stand in for their taps.
        nav.navigate(RootRoute.PreferenceSetting)
        runUntil("the message kinds") { nav.currentDestination?.hasRoute<RootRoute.PreferenceSetting>() == true && "活動訊息" in texts() }
        activity.onBackPressedDispatcher.onBackPressed()

        runUntil("the setting page") { nav.currentDestination?.hasRoute<RootRoute.Main>() == true }
        nav.navigate(RootRoute.WebView(str(Res.string.setting_app_tutorial), PreferenceManager.guideUrl))
        var web: WebView? = null
        runUntil("the tutorial page") {
            web = findWebView(activity.window.decorView)
            nav.currentDestination?.hasRoute<RootRoute.WebView>() == true && web?.let { shadowOf(it).lastLoadedUrl } != null
        }
        // The tutorial's address comes with the app's configurations (app-guide-url).
        assertEquals(PreferenceManager.guideUrl, shadowOf(web!!).lastLoadedUrl)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
