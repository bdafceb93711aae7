package tw.gov.dordador.imc.newtaipay.ui.login

import android.hardware.biometrics.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_biometric_success_title
import briraren.composeapp.generated.resources.alert_logout_title
import briraren.composeapp.generated.resources.android_biometric_login
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.input_login_password_placeholder
import briraren.composeapp.generated.resources.input_login_username_placeholder
import briraren.composeapp.generated.resources.input_verify_code_placeholder
import briraren.composeapp.generated.resources.login
import briraren.composeapp.generated.resources.logout
import briraren.composeapp.generated.resources.member_bio_enabled
import briraren.composeapp.generated.resources.member_bio_verify
import briraren.composeapp.generated.resources.member_logout
import briraren.composeapp.generated.resources.nav_member
import briraren.composeapp.generated.resources.send_otp
import briraren.composeapp.generated.resources.verify
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.util.ReflectionHelpers.callConstructor
import org.robolectric.util.ReflectionHelpers.callInstanceMethod
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.scrollTo
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedOutLogin
import tw.gov.dordador.imc.newtaipay.texts
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.type
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.Utils

/**
 * Sign-in as a member does it on the screens: the login page a signed-out start opens, then the
 * SMS step this new device needs (LoginOTPVerify with the member's mobile), then home; then
 * biometrics enabled from the member tab and, after logging out, the sign-in by them.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun loginPageThenSmsCodeSignsTheMemberIn() {
        val activity = signedOutLogin()
        val nav = activity.navController
        val username = str(Res.string.input_login_username_placeholder)

        type(username, "A123456789")
        type(str(Res.string.input_login_password_placeholder), "Passw0rd!")
        tap(str(Res.string.login))
        runUntil("the SMS step for the member's mobile") {
            nav.currentDestination?.hasRoute<RootRoute.LoginOTPVerify>() == true && "0912345678" in texts()
        }
        tap(str(Res.string.send_otp))
        var code = ""
        runUntil("the SMS code") { code = runCatching { CityStandIn.lastOtp("0912345678") }.getOrDefault(""); code.isNotEmpty() }
        type(str(Res.string.input_verify_code_placeholder), code)
        tap(str(Res.string.verify))
        runUntil("home") { nav.currentDestination?.hasRoute<RootRoute.Main>() == true }
        assertTrue(Utils.isLogin())

        // Biometrics enabled from the member tab (a finger the sensor rejects first, then the
        // member's own) keep the city's biometric token in the device's keystore; after logging
        // out the login page offers them, and they sign the member in.
        tap(str(Res.string.nav_member))
        scrollTo(str(Res.string.member_bio_verify))
        tap(str(Res.string.member_bio_verify))
        fingerRejected(activity)
        fingerOnSensor(activity)
        shows(str(Res.string.alert_biometric_success_title))
        tap(str(Res.string.confirm))
        shows(str(Res.string.member_bio_enabled))
        scrollTo(str(Res.string.member_logout))
        tap(str(Res.string.member_logout))
        shows(str(Res.string.alert_logout_title))
        tap(str(Res.string.logout)) // the dialog's button, which reads as the row does
        runUntil("the login page") { nav.currentDestination?.hasRoute<RootRoute.Login>() == true && !Utils.isLogin() }
        tap(str(Res.string.android_biometric_login))
        fingerOnSensor(activity)
        runUntil("home, signed in by biometrics") { nav.currentDestination?.hasRoute<RootRoute.Main>() == true && Utils.isLogin() }
    }

    /** A finger the sensor does not know: the system rejects it and keeps the prompt open for another. */
    private fun fingerRejected(activity: MainActivity) {
        runUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        callInstanceMethod<BiometricPrompt.AuthenticationCallback>(
            callInstanceMethod<Any>(ViewModelProvider(activity)[BiometricViewModel::class.java], "getAuthenticationCallbackProvider"),
            "getBiometricCallback",
        ).onAuthenticationFailed()
    }

    /**
     * A finger on the sensor while the app's biometric prompt is open: the system's answer to the
     * prompt (Robolectric's BiometricPrompt holds it open), with the CryptoObject the app gave it.
     */
    private fun fingerOnSensor(activity: MainActivity) {
        runUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        val prompt = ViewModelProvider(activity)[BiometricViewModel::class.java]
        val crypto = callInstanceMethod<androidx.biometric.BiometricPrompt.CryptoObject>(prompt, "getCryptoObject")
        val callback = callInstanceMethod<BiometricPrompt.AuthenticationCallback>(
            callInstanceMethod<Any>(prompt, "getAuthenticationCallbackProvider"), "getBiometricCallback"
        )
        ShadowBiometricPrompt.reset()
        callback.onAuthenticationSucceeded(
            callConstructor(
                BiometricPrompt.AuthenticationResult::class.java,
                ClassParameter.from(BiometricPrompt.CryptoObject::class.java, BiometricPrompt.CryptoObject(crypto.cipher!!)),
                ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC),
            )
        )
    }
}
