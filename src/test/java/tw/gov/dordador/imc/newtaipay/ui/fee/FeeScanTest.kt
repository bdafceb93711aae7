package tw.gov.dordador.imc.newtaipay.ui.fee

import briraren.composeapp.generated.resources.*
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.scan.holdUpQrCode
import tw.gov.dordador.imc.newtaipay.ui.scan.StandInCameraRule

/** Fee page's scan cell: a bill's payment code in front of the camera opens the city's pay link for it in the browser. */
@RunWith(RobolectricTestRunner::class)
class FeeScanTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @get:Rule
    val camera = StandInCameraRule()

    @Test
    fun aScannedBillCodeOpensTheCitysPayLink() {
        val main = signedInMain()
        tap(str(Res.string.home_big_btn_fee))
        main.at<RootRoute.Fee>()
        // The code is set before fee_scan is tapped, so it is already in front of the camera when
        // FeeScan opens.
        holdUpQrCode("TWQRP://F11400001/158/03/V1?D1=120000")
        tap(str(Res.string.fee_scan))
        main.at<RootRoute.FeeScan>()
        runUntil("the pay link") { served("POST /api/bills/one-time-link") }
        runUntil("the browser") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent that peekNextStartedActivity only looked at, so
        // the wait above must come first.
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString!!
        // The URL is passed as the message, so a failure shows the whole address received.
        assertTrue(page, "/pages/pay-link?identifier=" in page)
        main.at<RootRoute.Fee>()
    }
}
