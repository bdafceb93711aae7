package tw.gov.dordador.imc.newtaipay.ui.member

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.input_phone_taiwan_placeholder
import briraren.composeapp.generated.resources.member_access_verify
import briraren.composeapp.generated.resources.nav_member
import briraren.composeapp.generated.resources.otp_verify_sms_empty_subtitle
import briraren.composeapp.generated.resources.verify
import briraren.composeapp.generated.resources.wallet_check_phone_title
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.type
import tw.gov.dordador.imc.newtaipay.verifySmsCode
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The phone step of the wallet check (ViewWalletStatus) for the seed member who signed up by e-mail:
 * MemberOTPVerify asks for a mobile, sends the code, refuses a wrong one with the server's message
 * and, with the right one, the stand-in keeps the verified mobile and the step is done.
 */
@RunWith(RobolectricTestRunner::class)
class MemberOTPVerifyRouteTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun walletCheckPhoneStepVerifiesTheMobileByCode() {
        val activity = signedInMain("E123456783")
        tap(str(Res.string.nav_member))
        tap(str(Res.string.member_access_verify))
        activity.at<RootRoute.ViewWalletStatus>()
        tap(str(Res.string.wallet_check_phone_title))
        activity.at<RootRoute.MemberOTPVerify>()
        shows(str(Res.string.otp_verify_sms_empty_subtitle))

        val mobile = "0933111222"
        type(str(Res.string.input_phone_taiwan_placeholder), mobile)
        verifySmsCode(mobile)
        activity.at<RootRoute.ViewWalletStatus>()
        assertTrue(served("POST /ntpc/user/complete-verify"))
        val profile = (runBlocking { Api.userRepo.getProfile() } as ApiResult.Success).response.data
        assertEquals(mobile, profile.mobile)
    }
}
