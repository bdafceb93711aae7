package tw.gov.dordador.imc.newtaipay.ui.webview

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The full-screen web view (FullScreenWebView; its one caller is another version's, so the app's
 * navigate call opens it) loads the page it is given, and back with no page history leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenWebViewRouteTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun loadsItsPageAndBackLeavesIt() {
        val activity = signedInMain()
        val url = CityStandIn.baseUrl + "pages/news/1"
        activity.go(RootRoute.FullScreenWebView(url))
        activity.at<RootRoute.FullScreenWebView>()
        assertEquals(url, activity.loadedUrl())
        activity.back()
        activity.at<RootRoute.Main>()
    }
}
