package tw.gov.dordador.imc.newtaipay.ui.scan

import android.Manifest
import briraren.composeapp.generated.resources.*
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Home's scan button, the camera (the stand-in, allowed in the app settings while the scan page waits)
 * showing codes: a code that is not a link is refused with the app's alert; a shop's payment link goes
 * through the wallet password to the city's payment page, opened in the browser.
 */
@RunWith(RobolectricTestRunner::class)
class CoinScanTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @get:Rule
    val camera = StandInCameraRule()

    @Test
    fun aScannedPaymentLinkIsPaidAfterTheWalletPasswordAndOtherCodesAreRefused() {
        CityStandIn.signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup() // no camera access yet
        val main = controller.get()
        main.at<RootRoute.Main>()
        holdUpQrCode("HELLO-123")
        tap(str(Res.string.home_scan))
        main.at<RootRoute.CoinScan>()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        controller.pause().resume() // back from the app settings, where camera access was granted
        shows(str(Res.string.alert_qrcode_not_valid_title))
        holdUpQrCode("https://shop.example/order?amount=80")
        tap(str(Res.string.confirm))

        main.at<RootRoute.WalletVerify>()
        typeAt(0, "123456")
        tap(str(Res.string.confirm))
        runUntil("the payment page") { served("GET /api/payment/url") }
        runUntil("the browser") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString!!
        assertTrue(page, "/pay/T" in page)
        main.at<RootRoute.Main>()
    }
}
