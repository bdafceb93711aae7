/*
 * Builds the content for two steps of password recovery: entering the verification code and
 * choosing a new password. Each function returns a composable lambda over AnimatedContentScope and
 * NavBackStackEntry that reads and writes state held in ForgetViewModel. The code step picks email
 * or mobile texts from sendType and calls verifyCode(navigation) either from the input's callback
 * or from the next button. The reset step keeps two remembered PasswordFieldStates and calls
 * resetPassword(navigation) only once both fields agree.
 */
package forgetpassword

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import common.PasswordField
import input.PasswordFieldState
import app.ui5.vb_2
import org.jetbrains.compose.resources.stringResource
import app.ui5.ErrorMessages
import resources.PasswordStrings
import app.resources.SecondaryStringResources
import app.resources.HomeAndFilterStrings
import theme.AppColors
import theme.AppShapes
import theme.AppTextStyles
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType
import ui.appClickable
import ui.linkClickable
import widget.VerificationCodeInput

fun verifyCodeContent(
    navigation: i3.h_2,
    viewModel: ForgetViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    vb_2.a(false) {}
    val submitCode = { viewModel.verifyCode(navigation) }
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 30.dp, vertical = 24.dp)
    ) {
        val sendType = viewModel.sendType
        val code = viewModel.code
        // Every sendType other than EMAIL, including null, falls to the mobile texts. The same
        // rule holds for the three choices below.
        val titleText = when (sendType.value) {
            ForgetSendType.EMAIL -> HomeAndFilterStrings.emailTitle.value
            else -> HomeAndFilterStrings.mobileTitle.value
        }
        val sentText = when (sendType.value) {
            ForgetSendType.EMAIL -> HomeAndFilterStrings.emailSentMessage.value
            else -> HomeAndFilterStrings.mobileSentMessage.value
        }
        val maskedValue = when (sendType.value) {
            // checkMemberData may return null. orEmpty then turns the format argument into an
            // empty string rather than the text "null".
            ForgetSendType.EMAIL -> viewModel.checkMemberData()?.email.orEmpty()
            else -> viewModel.checkMemberData()?.mobile.orEmpty()
        }
        val hintText = when (sendType.value) {
            ForgetSendType.EMAIL -> HomeAndFilterStrings.emailHint.value
            else -> HomeAndFilterStrings.mobileHint.value
        }

        Text(
            text = stringResource(titleText),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            style = AppTextStyles.title
        )
        // sentText is a format string, and the member's email or mobile from checkMemberData fills
        // its argument.
        Text(
            text = stringResource(sentText, maskedValue),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp),
            color = AppColors.textSecondary,
            style = AppTextStyles.body
        )

        VerificationCodeInput(
            code,
            { submitCode() },
            Modifier
                .fillMaxSize()
                .padding(horizontal = 22.dp, vertical = 40.dp),
            false
        )

        // 驗證碼滿 6 碼才可按下一步
        val isCodeComplete = code.value.length == 6
        // Background, text colour and clickability are all keyed to isCodeComplete. A
        // five-character code such as "12345" leaves the button disabled, and exactly six
        // characters enables it.
        Text(
            text = stringResource(SecondaryStringResources.nextStep.value),
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppShapes.button)
                .background(if (isCodeComplete) AppColors.buttonBackground else AppColors.buttonBackgroundDisabled)
                .appClickable(isCodeComplete) { submitCode() }
                .padding(horizontal = 13.dp, vertical = 15.dp),
            color = if (isCodeComplete) AppColors.buttonText else AppColors.buttonTextDisabled,
            textAlign = TextAlign.Center,
            style = AppTextStyles.button
        )
        Text(
            text = stringResource(hintText),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            color = AppColors.textPrimary,
            style = AppTextStyles.body
        )
        // The resend link has no enabled condition, so resendCode can be called at any time on
        // this screen.
        Text(
            text = stringResource(SecondaryStringResources.resendCode.value),
            modifier = Modifier
                .padding(top = 5.dp)
                .linkClickable { viewModel.resendCode() },
            color = AppColors.link,
            textDecoration = TextDecoration.Underline,
            style = AppTextStyles.body
        )
    }
}

/**
 * Takes viewModel before navigation, the reverse of verifyCodeContent's parameter order, so
 * callers must pass arguments in this order.
 */
fun resetPasswordContent(
    viewModel: ForgetViewModel,
    navigation: i3.h_2
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    vb_2.a(false) {}
    val newPassword = remember {
        // remember keeps the same field state across recompositions. This field validates as soon
        // as its text is not blank.
        PasswordFieldState(viewModel.password, viewModel.passwordVisible) { password ->
            password.isNotBlank()
        }
    }
    val confirmPassword = remember {
        // Reads newPassword's current text each time it validates. Confirming "abc" against a new
        // password "abc" passes, while "abd" fails.
        PasswordFieldState(viewModel.confirmPassword, viewModel.confirmPasswordVisible) { password ->
            password == newPassword.text.value
        }
    }
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 30.dp, vertical = 38.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Shows the required hint while the field is blank and the password hint otherwise. The
        // trailing lambda moves focus to the confirm field.
        PasswordField(
            newPassword,
            stringResource(PasswordStrings.newPasswordTitle.value),
            stringResource(
                if (newPassword.text.value.isBlank()) ErrorMessages.requiredHint() else ErrorMessages.passwordHint.value
            ),
            { confirmPassword.requestFocus() }
        )
        PasswordField(
            confirmPassword,
            stringResource(ErrorMessages.confirmPasswordTitle.value),
            stringResource(
                if (confirmPassword.text.value.isBlank()) ErrorMessages.requiredHint() else ErrorMessages.confirmPasswordHint()
            )
        )
        // Recomputes only when either text changes. Two empty fields give false because of the
        // blank check, while "a1" in both gives true.
        val isFormValid = remember {
            derivedStateOf {
                newPassword.text.value.isNotBlank() && newPassword.text.value == confirmPassword.text.value
            }
        }
        // resetPassword can only be triggered while isFormValid is true, because appClickable
        // receives the same flag that drives the enabled colours.
        Text(
            text = stringResource(SecondaryStringResources.confirm.value),
            modifier = Modifier
                .padding(top = 70.dp)
                .fillMaxWidth()
                .clip(AppShapes.button)
                .background(if (isFormValid.value) AppColors.buttonBackground else AppColors.buttonBackgroundDisabled)
                .appClickable(isFormValid.value) { viewModel.resetPassword(navigation) }
                .padding(horizontal = 13.dp, vertical = 15.dp),
            color = if (isFormValid.value) AppColors.buttonText else AppColors.buttonTextDisabled,
            textAlign = TextAlign.Center,
            style = AppTextStyles.button
        )
    }
}
