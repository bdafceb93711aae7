package tw.gov.dordador.imc.newtaipay.ui.register

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_biometric_set_title
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.image_uncheck
import briraren.composeapp.generated.resources.input_confirm_pwd_placeholder
import briraren.composeapp.generated.resources.input_identity_placeholder
import briraren.composeapp.generated.resources.input_name_placeholder
import briraren.composeapp.generated.resources.input_phone_taiwan_placeholder
import briraren.composeapp.generated.resources.input_pwd_placeholder
import briraren.composeapp.generated.resources.register
import briraren.composeapp.generated.resources.register_now
import briraren.composeapp.generated.resources.verify
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.model
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.settle
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedOutLogin
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.type
import tw.gov.dordador.imc.newtaipay.verifySmsCode
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.Utils

/**
 * Sign-up's SMS step (RegisterOTPVerify): the form sends the new mobile to the code page, a wrong
 * code shows the server's message, the right one signs the new member up (the app then offers
 * biometric sign-in).
 */
@RunWith(RobolectricTestRunner::class)
class RegisterOTPVerifyRouteTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun smsCodeSignsTheNewMemberUp() {
        val activity = signedOutLogin()
        tap(str(Res.string.register_now))
        activity.at<RootRoute.Register>()
        val mobile = "0911222333"
        type(str(Res.string.input_name_placeholder), "陳小華")
        type(str(Res.string.input_identity_placeholder), "H223456706")
        // The city and district menus (ExposedDropdownMenuBox) keep the main looper busy without end
        // under Robolectric once opened: the form's state takes the stand-in's city and district.
        val form = activity.model<RegisterViewModel>()
        runUntil("the cities") { form.cityList.any { it.name == "新北市" } }
        form.city.value = "新北市"
        form.district.value = "板橋區"
        type(str(Res.string.input_phone_taiwan_placeholder), mobile)
        type(str(Res.string.input_pwd_placeholder), "Abcd1234")
        type(str(Res.string.input_confirm_pwd_placeholder), "Abcd1234")
        tap(str(Res.string.image_uncheck)) // the terms
        settle() // the ticked box shows before the next tap looks for the unticked one
        tap(str(Res.string.image_uncheck)) // the advanced-member wish
        settle()
        tap(str(Res.string.register))

        activity.at<RootRoute.RegisterOTPVerify>()
        shows(mobile)
        verifySmsCode(mobile)

        // Signed up: the app offers biometric sign-in (Robolectric reports a usable fingerprint).
        shows(str(Res.string.alert_biometric_set_title))
        assertTrue(served("POST /ntpc/user/register-by-image-uuid"))
        assertTrue(Utils.isLogin())
    }
}
