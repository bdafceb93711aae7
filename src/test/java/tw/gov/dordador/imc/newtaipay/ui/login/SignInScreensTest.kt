package tw.gov.dordador.imc.newtaipay.ui.login

import androidx.navigation.NavDestination.Companion.hasRoute
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.input_login_password_placeholder
import briraren.composeapp.generated.resources.input_login_username_placeholder
import briraren.composeapp.generated.resources.input_verify_code_placeholder
import briraren.composeapp.generated.resources.login
import briraren.composeapp.generated.resources.send_otp
import briraren.composeapp.generated.resources.verify
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.signedOutLogin
import tw.gov.dordador.imc.newtaipay.texts
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.type
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.Utils

/**
 * Sign-in as a member does it on the screens: the login page a signed-out start opens, then the
 * SMS step this new device needs (LoginOTPVerify with the member's mobile), then home.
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
    }
}
