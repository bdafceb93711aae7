/*
 * Walks the setting tab from a signed-in Main. It opens PreferenceSetting, flips the push switch
 * of "活動訊息" through its semantics action and saves. Both the PUT request and the preferences read
 * back through Api.userRepo are checked. It then opens the tutorial on RootRoute.WebView, finds
 * the WebView in the activity's views with findWebView and compares its last loaded URL with
 * PreferenceManager.guideUrl. Back on Main, it scrolls to the version line and checks the service
 * mail and phone texts. Every step uses one activity and starts from the screen the step before
 * ended on.
 */
package tw.gov.dordador.imc.newtaipay.ui.setting

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_update_setting_success_title
import briraren.composeapp.generated.resources.nav_setting
import briraren.composeapp.generated.resources.save_setting
import briraren.composeapp.generated.resources.setting_app_tutorial
import briraren.composeapp.generated.resources.setting_app_version
import briraren.composeapp.generated.resources.setting_customer_service_email
import briraren.composeapp.generated.resources.setting_customer_service_phone
import briraren.composeapp.generated.resources.setting_personal_message
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.back
import tw.gov.dordador.imc.newtaipay.layoutPass
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.scrollTo
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.settle
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.windows

/**
 * The setting tab's cells: the message kinds of the stand-in (PreferenceSetting), one kind's push
 * turned off and saved, the app tutorial, a web page of the stand-in in the app's web view (WebView),
 * and under the cells the app's version with the service mail and phone of the stand-in's configurations.
 */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun settingCellsSaveMessageKindsAndOpenTheTutorialPage() {
        val activity = signedInMain()
        tap(str(Res.string.nav_setting))
        settle()
        layoutPass() // the tab's page is laid out in a drawn frame; its grid composes no cell before
        tap(str(Res.string.setting_personal_message))
        activity.at<RootRoute.PreferenceSetting>()
        shows("活動訊息")
        // Each row has its message switch, then its push switch.
        val page = windows().first()
        // Keeps the semantics nodes from the first one whose text holds "活動訊息" onward. The shows
        // call above makes sure that node exists, so indexOfFirst does not return -1.
        val row = page.drop(page.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "活動訊息" } == true })
        // The filtered list also holds the toggles of rows further down, but only the first two
        // belong to this row. Calling OnClick's action directly flips the switch without hitting
        // its bounds.
        row.filter { SemanticsProperties.ToggleableState in it.config }[1].config[SemanticsActions.OnClick].action!!.invoke()
        tap(str(Res.string.save_setting))
        shows(str(Res.string.alert_update_setting_success_title))
        activity.at<RootRoute.Main>()
        assertTrue(served("PUT /ntpc/user/notification-preferences"))
        // The cast to ApiResult.Success throws on any other result, which fails the test rather
        // than comparing empty data.
        val kinds = (runBlocking { Api.userRepo.getMessagePreference() } as ApiResult.Success).response.data.records
        // The expected list fixes the server's order of kinds and requires that only the flipped
        // kind lost its push.
        assertEquals(listOf("系統公告" to true, "活動訊息" to false, "繳費提醒" to true), kinds.map { it.name to it.isPushEnabled })
        assertTrue(kinds.all { it.isReceiveMessage })

        tap(str(Res.string.setting_app_tutorial))
        activity.at<RootRoute.WebView>()
        var web: WebView? = null
        // The WebView may not exist yet or may not have loaded a page, so each poll searches the
        // view tree again and keeps the latest view found in web.
        runUntil("the tutorial page") {
            web = findWebView(activity.window.decorView)
            web?.let { shadowOf(it).lastLoadedUrl } != null
        }
        // The tutorial's address comes with the app's configurations (app-guide-url).
        assertEquals(PreferenceManager.guideUrl, shadowOf(web!!).lastLoadedUrl)

        activity.back()
        activity.at<RootRoute.Main>()
        // The version is formatted as "2.0.4" plus the build number in parentheses, for example
        // build 57 gives "2.0.4(57)"; scrollTo brings that cell into view.
        scrollTo(str(Res.string.setting_app_version, "2.0.4(${BuildInfo.buildNumber})"))
        shows(str(Res.string.setting_customer_service_email, "service@example.org"), str(Res.string.setting_customer_service_phone, "1999"))
    }

    /**
     * Depth-first search: a WebView returns itself, a ViewGroup returns the first WebView found in
     * its children in order, and any other view gives null.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
