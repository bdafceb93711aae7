package tw.gov.dordador.imc.newtaipay.ui.otp

import briraren.composeapp.generated.resources.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The plain code page (OTPVerify; no screen of this version opens it, so the app's navigate call
 * does): a member's e-mail is shown locked with the old-account hint, and sending a code starts
 * the resend countdown that the page tells.
 */
@RunWith(RobolectricTestRunner::class)
class OTPVerifyRouteTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun sendingACodeStartsTheCountdown() {
        val activity = signedInMain()
        activity.go(RootRoute.OTPVerify(OTPVerifyPageType.MEMBER, OTPAccountType.EMAIL, "daming@example.org"))
        activity.at<RootRoute.OTPVerify>()
        shows(str(Res.string.otp_verify_email_title), "daming@example.org", str(Res.string.otp_verify_old_account_hint))
        tap(str(Res.string.send_otp))
        runUntil("the countdown") {
            val left = activity.model<OTPVerifyViewModel>().remainTime
            left > 0 && str(Res.string.otp_verify_email_resend_hint, left.toString()) in texts()
        }
    }
}
