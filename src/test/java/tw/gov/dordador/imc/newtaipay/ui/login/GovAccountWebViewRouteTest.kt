package tw.gov.dordador.imc.newtaipay.ui.login

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.gov_account
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedOutLogin
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.AppConfig

/**
 * The login page's government-account cell opens the city's binding page (its configured address
 * with the app's OAuth id) in the app's web view (WebView).
 */
@RunWith(RobolectricTestRunner::class)
class GovAccountWebViewRouteTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun govAccountCellOpensTheBindingPage() {
        val activity = signedOutLogin()
        tap(str(Res.string.gov_account))
        activity.at<RootRoute.WebView>()
        shows(str(Res.string.gov_account))
        var web: WebView? = null
        runUntil("the binding page") { web = findWebView(activity.window.decorView); web?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals(CityStandIn.baseUrl + "pages/gov-bind?client_id=" + AppConfig.OAUTH_ID, shadowOf(web!!).lastLoadedUrl)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
