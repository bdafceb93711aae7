package tw.gov.dordador.imc.newtaipay.ui.event

import briraren.composeapp.generated.resources.*
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * A serial redeemed from the feature list: the app's toast, the points on Home; the same serial again
 * shows the server's message under the app's error title.
 */
@RunWith(RobolectricTestRunner::class)
class SerialRedeemRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aSerialIsRedeemedOnceForItsPoints() {
        val main = signedInMain()
        tap(str(Res.string.home_func_more))
        main.at<RootRoute.Feature>()
        scrollTo(str(Res.string.home_func_serial))
        tap(str(Res.string.home_func_serial))
        main.at<RootRoute.EventSerial>()
        type(str(Res.string.input_serial_placeholder), "WELCOME100")
        tap(str(Res.string.send))
        shows("序號兌換成功") // SerialEventCollector's toast
        assertTrue(served("POST /api/awards"))

        settle()
        type(str(Res.string.input_serial_placeholder), "WELCOME100")
        tap(str(Res.string.send))
        shows(str(Res.string.alert_event_serial_error_title), "此序號已兌換")
        tap(str(Res.string.confirm))
        main.back()
        main.at<RootRoute.Feature>()
        main.back()
        main.at<RootRoute.Main>()
        shows("1,100") // 1,000 and the serial's 100
    }
}
