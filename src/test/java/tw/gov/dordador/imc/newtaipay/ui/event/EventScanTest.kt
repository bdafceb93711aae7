package tw.gov.dordador.imc.newtaipay.ui.event

import briraren.composeapp.generated.resources.*
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.scan.holdUpQrCode
import tw.gov.dordador.imc.newtaipay.ui.scan.StandInCameraRule
import tw.gov.dordador.imc.newtaipay.utils.AppConfig

/**
 * Events joined by scan: the check-in event's scanner refuses a code that is not the app's event link
 * with the app's alert, and the link's activity code checks the member in (its prize page); a serial
 * scanned on the serial page fills the field and is redeemed.
 */
@RunWith(RobolectricTestRunner::class)
class EventScanTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @get:Rule
    val camera = StandInCameraRule()

    @Test
    fun eventsAreJoinedByScannedCodes() {
        val activity = signedInMain()
        tap(str(Res.string.home_big_btn_event))
        activity.at<RootRoute.Event>()
        scrollTo("圖書館報到")
        tap("圖書館報到")
        activity.at<RootRoute.EventDetail>()
        holdUpQrCode("LIBRARY-2025")
        tap(str(Res.string.scan_to_check_in))
        activity.at<RootRoute.EventQuestScan>()
        shows(str(Res.string.event_scan_qr_wrong))
        holdUpQrCode("https://${AppConfig.DEEP_LINK_HOST}/event?activity_code=LIBRARY-2025")
        tap(str(Res.string.confirm))
        activity.at<RootRoute.EventSuccess>()
        assertTrue(served("POST /api/municipalities/5/qrcode"))
        activity.runOnUiThread { activity.navController.popBackStack(RootRoute.Main, false) }

        tap(str(Res.string.home_func_more))
        scrollTo(str(Res.string.home_func_serial))
        tap(str(Res.string.home_func_serial))
        activity.at<RootRoute.EventSerial>()
        holdUpQrCode("NTPC2025")
        tapBarIcon(str(Res.string.event_serial_title)) // the scan icon over the field's end, the page's last clickable
        activity.at<RootRoute.EventSerial>()
        shows("NTPC2025")
        tap(str(Res.string.send))
        shows("序號兌換成功")
        assertTrue(served("POST /api/awards"))
    }
}
