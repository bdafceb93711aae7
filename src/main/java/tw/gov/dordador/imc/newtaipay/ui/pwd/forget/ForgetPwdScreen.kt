/*
 * Runs a forgot-password flow as a sheet with a close bar and a nested four-step navigation: enter
 * an ID number, choose SMS or email delivery, enter a six-digit code, then set a new password.
 * Each step reads and writes state held on the view model: idNumber, selectedType, memberData,
 * verifyCode, newPwd, confirmPwd and their error states. Each step's button calls a view-model
 * action (checkMember, sendOTP, verifyOTP, resetPwd). The view model's uiEvent stream goes to
 * ForgetPwdNavCollector, which is given the nested controller and the finish callback. Finishing
 * shows a success dialog that is handed the root controller.
 */
package tw.gov.dordador.imc.newtaipay.ui.pwd.forget

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.forget_password_email_subtitle
import briraren.composeapp.generated.resources.forget_password_email_title
import briraren.composeapp.generated.resources.forget_password_no_email_hint
import briraren.composeapp.generated.resources.forget_password_no_sms_hint
import briraren.composeapp.generated.resources.forget_password_send_email
import briraren.composeapp.generated.resources.forget_password_send_sms
import briraren.composeapp.generated.resources.forget_password_sms_subtitle
import briraren.composeapp.generated.resources.forget_password_sms_title
import briraren.composeapp.generated.resources.forget_password_title
import briraren.composeapp.generated.resources.input_auth_id_number_placeholder
import briraren.composeapp.generated.resources.input_auth_id_number_title
import briraren.composeapp.generated.resources.input_confirm_new_pwd_placeholder
import briraren.composeapp.generated.resources.input_error_empty
import briraren.composeapp.generated.resources.input_error_pwd_invalid
import briraren.composeapp.generated.resources.input_error_pwd_not_same
import briraren.composeapp.generated.resources.input_new_pwd_placeholder
import briraren.composeapp.generated.resources.progress_continue
import briraren.composeapp.generated.resources.resend
import briraren.composeapp.generated.resources.reset_pwd
import briraren.composeapp.generated.resources.send
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.CloseAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.InnerTitleTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.OTPTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.forgetPageShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.BasicRadioButton
import tw.gov.dordador.imc.newtaipay.ui.pwd.change.PwdField
import tw.gov.dordador.imc.newtaipay.ui.pwd.change.PwdFieldUI
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.isValidPwd

/**
 * Entry composable for the flow; the view model comes from Koin unless a caller passes one, and
 * BaseViewWrapper is given the same instance.
 */
@Composable
fun ForgetPwdScreen(
    viewModel: ForgetPwdViewModel = koinViewModel(),
) {
    // The app-level controller, used to leave the whole flow; the steps use a separate controller
    // created in ForgetPwdNav.
    val rootNav = localRootNavController.current
    val dialog = LocalCustomDialog.current
    // showResetSuccessDialog is launched from this scope, so it runs in a coroutine rather than
    // inline in the finish callback.
    val scope = rememberCoroutineScope()
    BaseViewWrapper(viewModel) {
        // Order matters here: the first background paints the full area, status-bar inset
        // included, in primaryVariant500. The area is then inset and clipped to forgetPageShape
        // before the surface colour is drawn, so a coloured band shows above the shaped sheet.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(primaryVariant500)
                .statusBarsPadding()
                .padding(top = 6.dp)
                .clip(forgetPageShape)
                .background(surface)
                .padding(top = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Popping the root back stack closes the flow from any step, since the step back stack
            // lives in the nested controller.
            CloseAppBar(stringResource(Res.string.forget_password_title)) {
                rootNav.popBackStack()
            }
            ForgetPwdNav(viewModel) {
                scope.launch {
                    showResetSuccessDialog(dialog, rootNav)
                }
            }
        }
    }
}

/**
 * Hosts the four steps in a nested NavHost and binds the view model's events to that host's
 * controller.
 */
@Composable
private fun ForgetPwdNav(
    model: ForgetPwdViewModel,
    onFinish: () -> Unit,
) {
    // Remembered here, so the step stack lasts only while this composable stays in composition.
    val nav = rememberNavController()
    val focus = LocalFocusManager.current
    // collect suspends for as long as the flow emits, so this effect keeps listening until
    // ForgetPwdNav leaves composition. Keyed on Unit, it is not restarted if a different model is
    // passed in.
    LaunchedEffect(Unit) {
        model.uiEvent.collect(ForgetPwdNavCollector(nav, onFinish))
    }
    NavHost(
        navController = nav,
        startDestination = ForgetStep.Id,
        modifier = Modifier.fillMaxSize(),
        enterTransition = {
            fadeIn(animationSpec = tween(500))
        }, exitTransition = {
            fadeOut(animationSpec = tween(500))
        }
    ) {
        // First step: the user enters an ID number, and the view model checks it against member
        // records.
        composable<ForgetStep.Id> {
            // An enabled handler with an empty body consumes system back, so the user cannot step
            // backwards inside the flow; only the close bar exits. The other steps repeat this.
            BackHandler(true) {
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 30.dp, vertical = 38.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // The field is bound to model.idNumber directly, so typing updates the view model.
                // The ASCII keyboard with Characters capitalization offers upper-case letters by
                // default.
                InnerTitleTextField(
                    title = stringResource(Res.string.input_auth_id_number_title),
                    text = model.idNumber,
                    modifier = Modifier,
                    placeholder = stringResource(Res.string.input_auth_id_number_placeholder),
                    keyboardType = KeyboardType.Ascii,
                    keyboardCapitalization = KeyboardCapitalization.Characters,
                )
                Text(
                    text = stringResource(Res.string.send),
                    textAlign = TextAlign.Center,
                    style = bold18,
                    color = onPrimary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(stadiumShape)
                        .background(primary)
                        .lightClick {
                            // Clearing focus first hides the keyboard before the request starts.
                            focus.clearFocus()
                            model.checkMember()
                        }
                        .padding(horizontal = 13.dp, vertical = 15.dp)
                )
            }
        }
        // Second step: the user picks where the code goes, using the contact data that checkMember
        // loaded into memberData.
        composable<ForgetStep.Send> {
            BackHandler(true) {
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 30.dp, vertical = 38.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This row shows only when memberData exists and its mobile is not blank. If both
                // mobile and email are null or blank, only the Send button appears.
                model.memberData?.mobile?.let {
                    if (it.isNotBlank()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The checked state comes from selectedType, and clicking writes it,
                            // so the SMS and email buttons act as one exclusive group.
                            BasicRadioButton(
                                checked = model.selectedType.value == ForgetSendType.SMS,
                                modifier = Modifier
                                    .clearClick {
                                        model.selectedType.value = ForgetSendType.SMS
                                    }
                                    .padding(2.dp),
                                size = 16.dp,
                                color = primaryVariant500,
                            )
                            // The mobile value is formatted into the SMS label string.
                            Text(
                                text = stringResource(Res.string.forget_password_send_sms, it),
                                color = onSurfaceVariantDark800,
                                style = medium16,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
                // Same rule as the SMS row: this row shows only for a non-blank email.
                model.memberData?.email?.let {
                    if (it.isNotBlank()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            BasicRadioButton(
                                checked = model.selectedType.value == ForgetSendType.EMAIL,
                                modifier = Modifier
                                    .clearClick {
                                        model.selectedType.value = ForgetSendType.EMAIL
                                    }
                                    .padding(2.dp),
                                size = 16.dp,
                                color = primaryVariant500,
                            )
                            Text(
                                text = stringResource(Res.string.forget_password_send_email, it),
                                color = onSurfaceVariantDark800,
                                style = medium16,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
                // Send calls sendOTP with whatever selectedType holds; the shown code does not
                // check that an option was chosen.
                Text(
                    text = stringResource(Res.string.send),
                    textAlign = TextAlign.Center,
                    style = bold18,
                    color = onPrimary,
                    modifier = Modifier
                        .padding(top = 36.dp)
                        .fillMaxWidth()
                        .clip(stadiumShape)
                        .background(primary)
                        .lightClick {
                            model.sendOTP()
                        }
                        .padding(horizontal = 13.dp, vertical = 15.dp)
                )
            }
        }
        // Third step: the user enters the code that was sent and it is verified.
        composable<ForgetStep.Code> {
            BackHandler(true) {
            }
            // Shared by the OTP field's trailing callback and the Continue button, so both clear
            // focus before verifyOTP runs.
            val onDoVerify = {
                focus.clearFocus()
                model.verifyOTP()
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 30.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Any value other than EMAIL, a null selection included, takes the SMS texts and
                // the mobile number.
                val isEmail = model.selectedType.value == ForgetSendType.EMAIL
                val titleRes = if (isEmail) Res.string.forget_password_email_title else Res.string.forget_password_sms_title
                val subtitleRes = if (isEmail) Res.string.forget_password_email_subtitle else Res.string.forget_password_sms_subtitle
                // Falls back to an empty string when memberData or the chosen field is null, so
                // the subtitle still formats.
                val recipientValue = if (isEmail) model.memberData?.email ?: "" else model.memberData?.mobile ?: ""
                val noReceiveRes = if (isEmail) Res.string.forget_password_no_email_hint else Res.string.forget_password_no_sms_hint
                Text(
                    text = stringResource(titleRes),
                    color = onSurfaceVariantDark800,
                    modifier = Modifier.fillMaxWidth(),
                    style = semiBold20,
                )
                Text(
                    text = stringResource(subtitleRes, recipientValue),
                    color = onSurfaceVariantUnedit600,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp),
                    style = normal14,
                )
                // Bound to model.verifyCode; its trailing callback runs the same verification as
                // the Continue button.
                OTPTextField(
                    textState = model.verifyCode,
                    locked = false,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 22.dp, vertical = 40.dp)
                ) {
                    onDoVerify()
                }
                // Enabled only at exactly six characters. For example, "12345" gives grey text and
                // a disabled background with no click handler, while "123456" enables the button.
                val enableSend = model.verifyCode.value.length == 6
                Text(
                    text = stringResource(Res.string.progress_continue),
                    textAlign = TextAlign.Center,
                    style = bold18,
                    color = if (enableSend) onPrimary else onSurfaceVariantGray400,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(stadiumShape)
                        .background(if (enableSend) primary else onSurfaceVariantDisable100)
                        .ifTrue(enableSend) {
                            lightClick {
                                onDoVerify()
                            }
                        }
                        .padding(horizontal = 13.dp, vertical = 15.dp)
                )
                // The hint text follows the chosen channel, using the same isEmail choice as the
                // title.
                Text(
                    text = stringResource(noReceiveRes),
                    color = onSurfaceVariantDark800,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    style = normal14,
                )
                // Resend calls sendOTP again with the current selectedType, and the user stays on
                // this step.
                Text(
                    text = stringResource(Res.string.resend),
                    color = primaryVariant500,
                    style = normal14,
                    textDecoration = TextDecoration.Underline,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .clearClick { model.sendOTP() }
                )
            }
        }
        // Fourth step: the user enters and confirms a new password, then submits it with resetPwd.
        composable<ForgetStep.Reset> {
            BackHandler(true) {
            }
            // remember keeps each PwdField across recompositions; each one wraps a view-model text
            // state and its error state. The validator flags an error only after the field has had
            // focus and the value fails isValidPwd, so an untouched field shows no error.
            val trimmedPwd = remember {
                PwdField(
                    model.newPwd, model.newPwdError, validator = { it.focusedBefore && it.state.value.isValidPwd().not() }
                )
            }
            // The confirm validator reads the first field's current value and flags an error when
            // the values differ or the confirm value is blank. For example, "Abc12345" against
            // "Abc1234" is flagged once the confirm field has had focus.
            val trimmedConfirm = remember {
                PwdField(
                    model.confirmPwd,
                    model.confirmPwdError,
                    validator = {
                        it.focusedBefore && (it.state.value != trimmedPwd.state.value || it.state.value.isBlank())
                    }
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 30.dp, vertical = 38.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // The message depends on the value: a blank value shows the empty-input error, and
                // any other failure shows the invalid-password error.
                PwdFieldUI(
                    field = trimmedPwd,
                    placeholder = stringResource(Res.string.input_new_pwd_placeholder),
                    errorMessage = stringResource(if (trimmedPwd.state.value.isBlank()) Res.string.input_error_empty else Res.string.input_error_pwd_invalid)
                ) {
                    // This callback re-runs the confirm validator and stores the result, so
                    // editing the new password can raise or clear the mismatch error on the
                    // confirm field.
                    trimmedConfirm.errorState.value = trimmedConfirm.validator(trimmedConfirm)
                }
                // A blank value shows the empty-input error; otherwise the mismatch error is
                // shown.
                PwdFieldUI(
                    field = trimmedConfirm,
                    placeholder = stringResource(Res.string.input_confirm_new_pwd_placeholder),
                    errorMessage = stringResource(if (trimmedConfirm.state.value.isBlank()) Res.string.input_error_empty else Res.string.input_error_pwd_not_same),
                )
                // derivedStateOf reads both text states, so it recomputes when either changes.
                // Unlike the validators, it ignores focusedBefore: the button depends only on a
                // valid password and an exact match.
                val enableUpdate by remember {
                    derivedStateOf {
                        trimmedPwd.state.value.isValidPwd() && trimmedPwd.state.value == trimmedConfirm.state.value
                    }
                }
                Text(
                    text = stringResource(Res.string.reset_pwd),
                    textAlign = TextAlign.Center,
                    style = bold18,
                    color = if (enableUpdate) onPrimary else onSurfaceVariantGray400,
                    modifier = Modifier
                        .padding(top = 70.dp)
                        .fillMaxWidth()
                        .clip(stadiumShape)
                        .background(if (enableUpdate) primary else onSurfaceVariantDisable100)
                        .ifTrue(enableUpdate) {
                            lightClick {
                                focus.clearFocus()
                                // Focus is cleared so the keyboard closes before the reset
                                // request. Any move to onFinish goes through the uiEvent
                                // collector.
                                model.resetPwd()
                            }
                        }
                        .padding(horizontal = 13.dp, vertical = 15.dp)
                )
            }
        }
    }
}

/**
 * The preview builds the screen with its default Koin view model inside PreviewWrapper.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        ForgetPwdScreen()
    }
}
