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
 * Events from Home: the quiz event joined (its prize page), joining it again is refused with the
 * app's reminder; serials from the feature list: a wrong one shows the app's error title (the
 * serial scanner in EventScanTest).
 */
@RunWith(RobolectricTestRunner::class)
class EventRoutesTest {
    /**
     * The second half of the test relies on the server state this rule keeps, so the steps must
     * stay in this order.
     */
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun eventsAreJoinedByQuizAndSerial() {
        val activity = signedInMain()
        tap(str(Res.string.home_big_btn_event))
        activity.at<RootRoute.Event>()
        tap(str(Res.string.event_tab_qa))
        tap("減碳知識問答")
        activity.at<RootRoute.EventDetail>()
        tap(str(Res.string.challenge_now))
        activity.at<RootRoute.EventQuest>()
        tap("可以")
        settle()
        tap(str(Res.string.send))
        activity.at<RootRoute.EventSuccess>()
        shows(str(Res.string.event_success_qa_title))
        assertTrue(served("POST /api/municipalities/1/question"))
        // popBackStack with inclusive false keeps Main on the stack, so the next tap finds Home's
        // event button.
        activity.runOnUiThread { activity.navController.popBackStack(RootRoute.Main, false) }
        tap(str(Res.string.home_big_btn_event))
        tap(str(Res.string.event_tab_qa))
        tap("減碳知識問答")
        activity.at<RootRoute.EventDetail>()
        tap(str(Res.string.challenge_now))
        // The quiz was already answered above, so this reopening must reach the reminder instead
        // of EventQuest.
        shows(str(Res.string.alert_event_detail_challenge_before_title))
        tap(str(Res.string.cancel))
        activity.runOnUiThread { activity.navController.popBackStack(RootRoute.Main, false) }

        tap(str(Res.string.home_func_more))
        scrollTo(str(Res.string.home_func_serial))
        tap(str(Res.string.home_func_serial))
        activity.at<RootRoute.EventSerial>()
        type(str(Res.string.input_serial_placeholder), "NOPE")
        tap(str(Res.string.send))
        shows(str(Res.string.alert_event_serial_error_title))
        tap(str(Res.string.confirm))
    }
}
