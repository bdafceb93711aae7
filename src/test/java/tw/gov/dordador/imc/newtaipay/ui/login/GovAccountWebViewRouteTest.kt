package tw.gov.dordador.imc.newtaipay.ui.login

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.gov_account
import briraren.composeapp.generated.resources.school_account
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.back
import tw.gov.dordador.imc.newtaipay.loadedUrl
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedOutLogin
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.AppConfig

/**
 * The login page's government-account and school-account cells open the city's binding pages (their
 * configured addresses with the app's OAuth id) in the app's web view (WebView).
 */
@RunWith(RobolectricTestRunner::class)
class GovAccountWebViewRouteTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun govAndSchoolAccountCellsOpenTheirBindingPages() {
        val activity = signedOutLogin()
        tap(str(Res.string.gov_account))
        activity.at<RootRoute.WebView>()
        shows(str(Res.string.gov_account))
        // Exact string equality, so any extra query parameter or a different path fails the test.
        assertEquals(CityStandIn.baseUrl + "pages/gov-bind?client_id=" + AppConfig.OAUTH_ID, activity.loadedUrl())
        // Returns to the login page so the school-account cell can be tapped.
        activity.back()
        tap(str(Res.string.school_account))
        activity.at<RootRoute.WebView>()
        assertEquals(CityStandIn.baseUrl + "pages/school-bind?client_id=" + AppConfig.OAUTH_ID, activity.loadedUrl())
    }
}
