/*
 * Drives LoginViewModel and LoginOTPVerifyViewModel as plain objects from Koin. Failures are read
 * as the first item of each model's errorMessage. Success is read from uiEvent and verifySuccess,
 * and Utils.isLogin tells whether a session exists afterwards.
 */
package tw.gov.dordador.imc.newtaipay.ui.login

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_username_pwd
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.awaitFirst
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.ui.login.verify.LoginOTPVerifyViewModel
import tw.gov.dordador.imc.newtaipay.utils.Utils

/**
 * Sign-in as the login screen drives it: LoginViewModel, then LoginOTPVerifyViewModel with the
 * values LoginEventCollector hands to the OTP route, against the stand-in server (seed member
 * A123456789 / Passw0rd!, whose mobile is verified, so a new device needs an SMS code).
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun blankPasswordShowsTheFillInMessageAndSignsNobodyIn() {
        val model = KoinPlatform.getKoin().get<LoginViewModel>()
        model.userName.value = "A123456789"
        // A whitespace-only password is expected to produce the app's own resource text, not a
        // server message.
        model.password.value = "   "
        model.login()
        assertEquals(runBlocking { getString(Res.string.alert_username_pwd) }, model.errorMessage.awaitFirst().title)
        assertFalse(Utils.isLogin())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val model = KoinPlatform.getKoin().get<LoginViewModel>()
        model.userName.value = "A123456789"
        model.password.value = "wrong-pass1"
        model.login()
        // The expected title is the server's message text as returned.
        assertEquals("帳號或密碼錯誤", model.errorMessage.awaitFirst().title)
        assertFalse(Utils.isLogin())
    }

    @Test
    fun newDeviceSignsInWithTheSmsCode() {
        val login = KoinPlatform.getKoin().get<LoginViewModel>()
        login.userName.value = "A123456789"
        login.password.value = "Passw0rd!"
        login.login()
        val event = login.uiEvent.awaitFirst()
        assertTrue("expected an OTP step, got $event", event is LoginUiEvent.NeedOTPVerify)
        event as LoginUiEvent.NeedOTPVerify
        // A null user or mobile falls back to an empty string, which then fails the assertion on
        // the next line.
        val mobile = event.data.user?.mobile ?: ""
        assertEquals("0912345678", mobile)

        val verify = KoinPlatform.getKoin().get<LoginOTPVerifyViewModel>()
        // Hands over the same values the event carries, with the token defaulting to empty when
        // absent.
        verify.setData(mobile, event.credential, event.data.otpToken ?: "", event.isBio)
        verify.sendOTP()
        var code = ""
        runUntil("the SMS code") {
            // lastOtp may throw before any code exists; runCatching turns that into an empty
            // string so polling goes on.
            code = runCatching { CityStandIn.lastOtp(mobile) }.getOrDefault(""); code.isNotEmpty()
        }
        // A wrong code is refused with the server's message and nobody is signed in.
        verify.verifyCode.value = code.dropLast(1) + ((code.last() - '0' + 1) % 10)
        verify.verify()
        assertTrue(verify.errorMessage.awaitFirst().title.isNotBlank())
        assertFalse(Utils.isLogin())

        // The same verify model is reused after the refusal, so the wrong attempt must not block a
        // later correct one.
        verify.verifyCode.value = code
        verify.verify()
        verify.verifySuccess.awaitFirst()
        assertTrue(Utils.isLogin())
    }
}
