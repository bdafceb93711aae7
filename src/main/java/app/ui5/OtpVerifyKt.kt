/*
 * Hosts the login OTP verification page and a paint-preparation helper for animation drawing. The
 * page starts navigation observation and credential saving once, then shows the SMS OTP screen for
 * the account. preparePaint resets a paint's color and derives its alpha, clamped to 0..1.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import app.anim.AnimationState
import app.anim.model.AnimatedFloat
import app.anim.model.interpolated
import app.credentials.LoginSession
import otp.OtpVerifyScreen
import app.render.GradientCache
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType

@Composable
fun OtpVerifyPage(
    account: String,
    credential: String,
    otpToken: String,
    useBiometrics: Boolean,
    authSession: LoginSession = koinViewModel()
) {
    val navController = LocalNavController.current

    // Because they are keyed on Unit, both effects start once when the page enters composition and
    // do not restart when the arguments change.
    LaunchedEffect(Unit) {
        authSession.observeNavigation(navController)
    }

    LaunchedEffect(Unit) {
        authSession.saveCredentialsEfficiently(
            account,
            credential,
            otpToken,
            useBiometrics
        )
    }

    // Present OTP input screen for login verification
    OtpVerifyScreen(
        actionType = OTPVerifyPageType.LOGIN,
        verifyType = OTPAccountType.SMS,
        value = account,
        loginSession = authSession
    )
}

fun preparePaint(
    paint: Paint,
    state: AnimationState,
    alpha: Float,
    parentMatrix: FloatArray,
    opacity: AnimatedFloat?,
    callback: (() -> Any?)?,
    gradientCache: GradientCache
) {
    // The color is rebuilt from the framework paint's current color value.
    paint.color = Color(paint.asFrameworkPaint().color)
    paint.alpha = alpha
    if (opacity != null) {
        // Opacity scales the base alpha: alpha 0.8 with opacity 0.5 gives 0.4, clamped to 0..1.
        paint.alpha = (opacity.interpolated(state) * paint.alpha).coerceIn(0f, 1f)
    }
    // This clamp also fixes an alpha passed in outside 0..1 when opacity is null.
    paint.alpha = paint.alpha.coerceIn(0f, 1f)
    // Re-applies the current color filter and blend mode to the paint
    paint.colorFilter = paint.colorFilter
    paint.blendMode = paint.blendMode
}
