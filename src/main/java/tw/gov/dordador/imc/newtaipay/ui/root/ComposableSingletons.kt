package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import tw.gov.dordador.imc.newtaipay.ui.binding.hg.verify.HgOTPVerifyScreen
import tw.gov.dordador.imc.newtaipay.ui.carbon.CarbonScreen
import tw.gov.dordador.imc.newtaipay.ui.carbon.check.CarbonCheckScreen
import tw.gov.dordador.imc.newtaipay.ui.carbon.quest.CarbonQuestScreen
import tw.gov.dordador.imc.newtaipay.ui.greeting.GreetingScreen
import tw.gov.dordador.imc.newtaipay.ui.login.LoginScreen
import tw.gov.dordador.imc.newtaipay.ui.login.verify.LoginOTPVerifyScreen
import tw.gov.dordador.imc.newtaipay.ui.main.MainScreen
import tw.gov.dordador.imc.newtaipay.ui.member.verify.MemberOTPVerifyScreen
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyScreen
import tw.gov.dordador.imc.newtaipay.ui.pwd.change.ChangePwdScreen
import tw.gov.dordador.imc.newtaipay.ui.pwd.forget.ForgetPwdScreen
import tw.gov.dordador.imc.newtaipay.ui.register.RegisterScreen
import tw.gov.dordador.imc.newtaipay.ui.register.advanced.AdvancedScreen
import tw.gov.dordador.imc.newtaipay.ui.register.verify.RegisterOTPVerifyScreen

// Holds the composable lambdas that the root navigation graph
// passes to its destinations.
internal object `ComposableSingletons$RootScreenKt` {
    // One lambda per destination's content composable.
    // Each lambda receives the entry's NavBackStackEntry and extracts the
    // matching route where the screen needs navigation arguments.

    val greetingLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> GreetingScreen() }

    /**
     * Screens without route arguments ignore both the scope and the entry. Because this is a val
     * in an object, the lambda is built once and reused.
     */
    val loginLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> LoginScreen() }

    val registerLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> RegisterScreen() }

    /**
     * isFromRegister is read from this back stack entry, so each Advanced entry carries its own
     * value.
     */
    val advancedLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, entry ->
            val route = entry.toRoute<RootRoute.Advanced>()
            AdvancedScreen(route.isFromRegister)
        }

    val forgetPwdLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> ForgetPwdScreen() }

    val changePwdLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> ChangePwdScreen() }

    /**
     * toRoute decodes this entry's arguments into the given class, so the type argument must be
     * the route this destination was registered with. Arguments are passed by position, so
     * swapping two fields of the same type would still compile.
     */
    val otpVerifyLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, entry ->
            val route = entry.toRoute<RootRoute.OTPVerify>()
            OTPVerifyScreen(route.verifyType, route.accountType, route.account)
        }

    /**
     * account and idNo both come from the same entry's route, so they always belong to one
     * navigation call.
     */
    val hgBindingOtpVerifyLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, entry ->
            val route = entry.toRoute<RootRoute.HgBindingOTPVerify>()
            HgOTPVerifyScreen(route.account, route.idNo)
        }

    /**
     * The four route values, including the isBio flag, go to LoginOTPVerifyScreen by position, so
     * keep this order in step with its parameters.
     */
    val loginOtpVerifyLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, entry ->
            val route = entry.toRoute<RootRoute.LoginOTPVerify>()
            LoginOTPVerifyScreen(route.account, route.credential, route.otpToken, route.isBio)
        }

    val memberOtpVerifyLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, entry ->
            val route = entry.toRoute<RootRoute.MemberOTPVerify>()
            MemberOTPVerifyScreen(route.type)
        }

    val registerOtpVerifyLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, entry ->
            val route = entry.toRoute<RootRoute.RegisterOTPVerify>()
            RegisterOTPVerifyScreen(route.accountType, route.account)
        }

    val mainLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> MainScreen() }

    val carbonCheckLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> CarbonCheckScreen() }

    val carbonQuestLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> CarbonQuestScreen() }

    val carbonLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> CarbonScreen() }
}
