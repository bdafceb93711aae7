/*
 * Draws the wallet payment-password recovery flow as one composable that hosts a nested navigation
 * graph of four steps: identity number entry, choice of SMS or email delivery, verification code
 * entry and the new six-digit password. Each step reads and writes observable fields on
 * WalletForgetPwdViewModel and calls one of its actions (checkMember, sendOTP, verifyOTP,
 * checkPwd, resetPwd); nothing in this screen calls navigate itself. Moving between steps is left
 * to collectWalletForgetPwdUiEvents, which is started once and given the nested controller, the
 * dialog host and the root controller. The app bar title follows the nested back stack, and the
 * close button goes through showWalletForgetPwdExitDialog.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.forget

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.forget_password_email_subtitle
import briraren.composeapp.generated.resources.forget_password_email_title
import briraren.composeapp.generated.resources.forget_password_no_email_hint
import briraren.composeapp.generated.resources.forget_password_no_sms_hint
import briraren.composeapp.generated.resources.forget_password_send_email
import briraren.composeapp.generated.resources.forget_password_send_sms
import briraren.composeapp.generated.resources.forget_password_sms_subtitle
import briraren.composeapp.generated.resources.forget_password_sms_title
import briraren.composeapp.generated.resources.ic_set_pay_pwd
import briraren.composeapp.generated.resources.input_auth_id_number_placeholder
import briraren.composeapp.generated.resources.input_auth_id_number_title
import briraren.composeapp.generated.resources.input_error_pwd_not_same
import briraren.composeapp.generated.resources.input_wallet_pwd_confirm_title
import briraren.composeapp.generated.resources.input_wallet_pwd_title
import briraren.composeapp.generated.resources.progress_continue
import briraren.composeapp.generated.resources.resend
import briraren.composeapp.generated.resources.send
import briraren.composeapp.generated.resources.wallet_forget_pwd_enter_title
import briraren.composeapp.generated.resources.wallet_forget_pwd_reset_title
import briraren.composeapp.generated.resources.wallet_forget_pwd_send_title
import briraren.composeapp.generated.resources.wallet_forget_pwd_title
import briraren.composeapp.generated.resources.wallet_set_pwd_hint
import briraren.composeapp.generated.resources.wallet_set_pwd_subtitle
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.CloseAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.InnerTitleTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.OTPTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.TitleOTPTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium36
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.base.view.BasicRadioButton
import tw.gov.dordador.imc.newtaipay.ui.pwd.forget.ForgetStep
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * Takes its view model from Koin by default, so callers and the preview can pass none; every step
 * below shares this single instance, which is how the identity number, chosen channel, code and
 * passwords carry over from one destination to the next.
 */
@Composable
fun WalletForgetPwdScreen(
    model: WalletForgetPwdViewModel = koinViewModel()
) {
    // App-level controller, distinct from forgetNav below; here it is only handed to the exit
    // dialog helper and the event collector, never used directly.
    val rootNavController = LocalRootNavController.current
    val customDialog = LocalCustomDialog.current
    // Scope tied to this composition, so the exit-dialog helper runs inside a coroutine launched
    // from the close click and is cancelled if the screen leaves composition first.
    val scope = rememberCoroutineScope()

    // Nested controller owning only the four ForgetStep destinations; the title, the NavHost and
    // the event collector all read this same remembered instance.
    val forgetNav = rememberNavController()
    // Captured here so step actions can clear focus, dropping the text field focus before a
    // request is sent.
    val focusManager = LocalFocusManager.current

    BaseColumnViewWrapper(model, Surface) {
        // Observed as state so the title recomputes whenever the nested graph changes destination,
        // including the null entry before the NavHost has set its start destination.
        val currentBackStackEntry by forgetNav.currentBackStackEntryAsState()
        // Type-safe routes are compared against each step's qualified class name; for example,
        // once ForgetStep.Send is current its route string matches the second branch. The Reset
        // step, a null entry and any route that does not match all give an empty title.
        val title = when (currentBackStackEntry?.destination?.route) {
            ForgetStep.Id::class.qualifiedName -> stringResource(Res.string.wallet_forget_pwd_title)
            ForgetStep.Send::class.qualifiedName -> stringResource(Res.string.wallet_forget_pwd_send_title)
            ForgetStep.Code::class.qualifiedName -> stringResource(Res.string.wallet_forget_pwd_enter_title)
            ForgetStep.Reset::class.qualifiedName -> ""
            else -> ""
        }

        // The close callback is remembered with its three captured values as keys, so CloseAppBar
        // receives the same lambda instance across recompositions unless one of them changes.
        CloseAppBar(
            title,
            remember(scope, customDialog, rootNavController) {
                {
                    scope.launch {
                        showWalletForgetPwdExitDialog(customDialog, rootNavController)
                    }
                }
            }
        )

        // Keyed on Unit so the collector starts once when this content enters composition and is
        // cancelled when it leaves; recomposition does not restart it, so events are never
        // collected twice at once.
        LaunchedEffect(Unit) {
            // Moves through the steps the view model asks for and leaves once the password is reset
            collectWalletForgetPwdUiEvents(model, forgetNav, customDialog, rootNavController)
        }

        // Start destination is the identity step, and each destination change fades in and out
        // over 500 ms.
        NavHost(
            modifier = Modifier.fillMaxSize(),
            navController = forgetNav,
            startDestination = ForgetStep.Id,
            enterTransition = { fadeIn(animationSpec = tween(500)) },
            exitTransition = { fadeOut(animationSpec = tween(500)) }
        ) {
            // First step: the user types an identity number into a field bound to model.idNumber.
            composable<ForgetStep.Id> {
                BackHandler(false) {}
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 30.dp, vertical = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Ascii keyboard with character capitalisation; the field is bound to the
                    // idNumber state itself rather than a local copy, so checkMember sees what was
                    // typed.
                    InnerTitleTextField(
                        title = stringResource(Res.string.input_auth_id_number_title),
                        text = model.idNumber,
                        modifier = Modifier,
                        placeholder = stringResource(Res.string.input_auth_id_number_placeholder),
                        keyboardType = KeyboardType.Ascii,
                        keyboardCapitalization = KeyboardCapitalization.Characters
                    )

                    // Enabled only when the number has a non-whitespace character, e.g. "  " keeps
                    // the button grey and without a click handler; no format check happens here,
                    // so any validation is left to checkMember.
                    val isEnable = model.idNumber.value.isNotBlank()
                    Text(
                        text = stringResource(Res.string.send),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(StadiumShape)
                            .background(if (isEnable) Primary else OnSurfaceVariantDisable100)
                            .ifTrue(isEnable) {
                                // Clears focus before checkMember runs, so the field is no longer
                                // being edited when the request starts.
                                lightClick {
                                    focusManager.clearFocus()
                                    model.checkMember()
                                }
                            }
                            .padding(horizontal = 13.dp, vertical = 15.dp),
                        color = if (isEnable) OnPrimary else OnSurfaceVariantGray400,
                        textAlign = TextAlign.Center,
                        style = Bold18
                    )
                }
            }

            // Second step: offers only the channels the member lookup returned. With a mobile
            // number and a blank email, only the SMS row shows, and the user must tap it before
            // sending.
            composable<ForgetStep.Send> {
                BackHandler(false) {}
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 30.dp, vertical = 38.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // takeIf on the nullable string drops both null and blank values, so a missing
                    // memberData, a null mobile or "   " hides the row entirely.
                    model.memberData?.mobile.takeIf { !it.isNullOrBlank() }?.let { phone ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Checked state is derived from selectedType and the tap target is the
                            // radio button itself through clearClick; both rows share that one
                            // field, so picking one unchecks the other.
                            BasicRadioButton(
                                checked = model.selectedType.value == ForgetSendType.SMS,
                                modifier = Modifier
                                    .clearClick {
                                        model.selectedType.value = ForgetSendType.SMS
                                    }
                                    .padding(2.dp), color = PrimaryVariant500,
                                size = 16.dp,
                            )

                            // The number is read again from memberData with an empty fallback
                            // rather than from the row's lambda parameter; both give the same
                            // value whenever this row is shown.
                            Text(
                                text = stringResource(
                                    Res.string.forget_password_send_sms,
                                    model.memberData?.mobile ?: ""
                                ),
                                modifier = Modifier.fillMaxWidth(),
                                color = (OnSurfaceVariantDark800),
                                style = Medium16
                            )
                        }
                    }

                    // Same rule as the mobile row: a null or blank email leaves no EMAIL choice.
                    model.memberData?.email.takeIf { !it.isNullOrBlank() }?.let { email ->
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
                                        // Selecting EMAIL replaces any earlier SMS choice, since
                                        // selectedType holds one value at a time.
                                        model.selectedType.value = ForgetSendType.EMAIL
                                    }
                                    .padding(2.dp), color = PrimaryVariant500,
                                size = 16.dp,
                            )

                            Text(
                                text = stringResource(
                                    Res.string.forget_password_send_email,
                                    model.memberData?.email ?: ""
                                ),
                                modifier = Modifier.fillMaxWidth(),
                                color = (OnSurfaceVariantDark800),
                                style = Medium16
                            )
                        }
                    }

                    // Send stays grey and unclickable while selectedType is null; tapping one of
                    // the rows is the only way this screen sets it.
                    val isEnable = model.selectedType.value != null
                    Text(
                        text = stringResource(Res.string.send),
                        modifier = Modifier
                            .padding(top = 36.dp)
                            .fillMaxWidth()
                            .clip(StadiumShape)
                            .background(if (isEnable) Primary else OnSurfaceVariantDisable100)
                            .ifTrue(isEnable) {
                                lightClick {
                                    // sendOTP takes no argument, so the chosen channel reaches the
                                    // view model only through selectedType.
                                    model.sendOTP()
                                }
                            }
                            .padding(horizontal = 13.dp, vertical = 15.dp),
                        color = if (isEnable) OnPrimary else OnSurfaceVariantGray400,
                        textAlign = TextAlign.Center,
                        style = Bold18
                    )
                }
            }

            // Third step: code entry, with texts that follow the channel chosen on the previous
            // step.
            composable<ForgetStep.Code> {
                BackHandler(false) {}
                // Shared by the keyboard submit action and the continue button, so both paths
                // clear focus before verifyOTP.
                val submit = {
                    focusManager.clearFocus()
                    model.verifyOTP()
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 30.dp, vertical = 24.dp),
                ) {
                    // Every choice below tests only for EMAIL, so SMS and a null selectedType both
                    // pick the SMS strings; e.g. selectedType = EMAIL gives the email title,
                    // subtitle, address and no-email hint together.
                    val title =
                        if (model.selectedType.value == ForgetSendType.EMAIL) Res.string.forget_password_email_title else Res.string.forget_password_sms_title
                    val subTitle =
                        if (model.selectedType.value == ForgetSendType.EMAIL) Res.string.forget_password_email_subtitle else Res.string.forget_password_sms_subtitle
                    // Formatted into the subtitle; a missing memberData or contact gives an empty
                    // string rather than null.
                    val contactInfo =
                        if (model.selectedType.value == ForgetSendType.EMAIL) model.memberData?.email
                            ?: "" else model.memberData?.mobile ?: ""
                    val description =
                        if (model.selectedType.value == ForgetSendType.EMAIL) Res.string.forget_password_no_email_hint else Res.string.forget_password_no_sms_hint

                    Text(
                        text = stringResource(title),
                        modifier = Modifier.fillMaxWidth(),
                        color = OnSurfaceVariantDark800,
                        style = SemiBold20
                    )

                    Text(
                        text = stringResource(
                            subTitle,
                            contactInfo
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 18.dp),
                        color = OnSurfaceVariantUnedit600,
                        style = Normal14
                    )

                    // Bound to model.verifyCode with autoFocus passed as false; its keyboard
                    // submit runs the same submit lambda as the button below.
                    OTPTextField(
                        textState = model.verifyCode,
                        autoFocus = false,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 22.dp, vertical = 40.dp),
                        onSubmit = {
                            submit()
                        }
                    )

                    // Exactly six characters enable the button: "12345" or a seven-character value
                    // both leave it grey and without a click handler.
                    val isEnable = model.verifyCode.value.length == 6
                    Text(
                        text = stringResource(Res.string.progress_continue),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(StadiumShape)
                            .background(if (isEnable) Primary else OnSurfaceVariantDisable100)
                            .ifTrue(isEnable) {
                                lightClick {
                                    submit()
                                }
                            }
                            .padding(horizontal = 13.dp, vertical = 15.dp),
                        textAlign = TextAlign.Center,
                        style = Bold18,
                        color = if (isEnable) OnPrimary else OnSurfaceVariantGray400
                    )

                    Text(
                        text = stringResource(description),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        color = OnSurfaceVariantDark800,
                        style = Normal14
                    )

                    // Resend has no enabled check and calls sendOTP again with the current
                    // selectedType on each tap.
                    Text(
                        text = stringResource(Res.string.resend),
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .clearClick {
                                model.sendOTP()
                            },
                        color = PrimaryVariant500,
                        style = Normal14,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }

            // Last step: the new password and its confirmation.
            composable<ForgetStep.Reset> {
                BackHandler(false) {}
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 30.dp, vertical = 10.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(20.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) gives the title the width left after the 80 dp image and the
                        // 20 dp gap, so a long title wraps instead of pushing the image off
                        // screen.
                        Text(
                            text = stringResource(Res.string.wallet_forget_pwd_reset_title),
                            modifier = Modifier.weight(1f),
                            color = OnSurfaceVariantDark800,
                            style = Medium36
                        )
                        Image(
                            painter = painterResource(Res.drawable.ic_set_pay_pwd),
                            contentDescription = null,
                            modifier = Modifier.size(80.dp)
                        )
                    }

                    Text(
                        text = stringResource(Res.string.wallet_set_pwd_subtitle),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 14.dp),
                        color = OnSurfaceVariantUnedit600,
                        style = Normal16
                    )

                    // Remembered so the same requester stays attached to the confirmation field
                    // across recompositions; the first field's submit uses it to move focus down.
                    val confirmPwdFocus = remember { FocusRequester() }
                    // On submit it runs checkPwd and then moves focus to the confirmation field,
                    // whatever the check produced.
                    TitleOTPTextField(
                        title = stringResource(Res.string.input_wallet_pwd_title),
                        textState = model.newPwd,
                        modifier = Modifier,
                        autoFocus = false,
                        onSubmit = {
                            model.checkPwd()
                            confirmPwdFocus.requestFocus()
                        }
                    )

                    // Shows the mismatch message whenever model.hasError is true; this screen only
                    // reads that flag and never sets it.
                    TitleOTPTextField(
                        title = stringResource(Res.string.input_wallet_pwd_confirm_title),
                        textState = model.confirmPwd,
                        modifier = Modifier.padding(top = 16.dp),
                        isError = model.hasError,
                        errorMessage = stringResource(
                            Res.string.input_error_pwd_not_same
                        ),
                        autoFocus = false,
                        onSubmit = {
                            model.checkPwd()
                        },
                        focusRequester = confirmPwdFocus
                    )

                    Text(
                        text = stringResource(Res.string.wallet_set_pwd_hint),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 9.dp),
                        color = OnSurfaceVariantMessage500,
                        textAlign = TextAlign.End,
                        style = Normal14
                    )

                    // derivedStateOf reads both password states and only notifies when the boolean
                    // flips, so typing recomposes the button only when its enablement changes.
                    val isEnable by remember {
                        derivedStateOf {
                            // Example: "123456" with "123456" enables; "123456" with "123465", or
                            // with "12345", does not. This check is separate from hasError.
                            model.newPwd.value.length == 6 && model.confirmPwd.value.length == 6 &&
                                    model.newPwd.value == model.confirmPwd.value
                        }
                    }
                    // navigationBarsPadding and imePadding keep the button clear of the system
                    // navigation bar and the keyboard.
                    ActionButton(
                        stringResource(Res.string.confirm),
                        modifier = Modifier
                            .padding(vertical = 20.dp)
                            .navigationBarsPadding()
                            .imePadding(),
                        isEnable = isEnable
                    ) {
                        // Reachable only when both entries are six equal characters, per the
                        // derived isEnable above.
                        model.resetPwd()
                    }
                }
            }
        }
    }
}

/**
 * The screen is called with no arguments, so in the preview the view model also comes from
 * koinViewModel.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        WalletForgetPwdScreen()
    }
}
