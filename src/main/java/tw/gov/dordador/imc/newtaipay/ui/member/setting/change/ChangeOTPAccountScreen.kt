/*
 * Shows a Compose screen for replacing the phone number or email address that receives one-time
 * codes. The caller passes the current account and its type, and a one-shot effect copies them
 * into the view model, whose text states (currentAccount, newAccount, verifyCode) back the input
 * fields. The user taps send, which calls sendOTP, types the code, then confirms, which calls
 * verify. The view model answers through its uiEvent flow, which the screen collects to show
 * either a "code sent" alert or a success dialog that marks the previous screen for refresh and
 * pops back. While remainTime is above zero, the send button is disabled and a hint shows that
 * value.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.change

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_otp_account_change_email_send_subtitle
import briraren.composeapp.generated.resources.alert_otp_account_change_email_send_title
import briraren.composeapp.generated.resources.alert_otp_account_change_sms_send_subtitle
import briraren.composeapp.generated.resources.alert_otp_account_change_sms_send_title
import briraren.composeapp.generated.resources.alert_otp_account_change_success_subtitle
import briraren.composeapp.generated.resources.alert_otp_account_change_success_title
import briraren.composeapp.generated.resources.change_otp_account_change_hint
import briraren.composeapp.generated.resources.change_otp_account_change_title
import briraren.composeapp.generated.resources.change_otp_account_current_account
import briraren.composeapp.generated.resources.change_otp_account_email
import briraren.composeapp.generated.resources.change_otp_account_phone
import briraren.composeapp.generated.resources.change_otp_account_send_mail
import briraren.composeapp.generated.resources.change_otp_account_send_sms
import briraren.composeapp.generated.resources.change_otp_account_title
import briraren.composeapp.generated.resources.confirm_change
import briraren.composeapp.generated.resources.input_phone_taiwan_placeholder
import briraren.composeapp.generated.resources.input_phone_taiwan_title
import briraren.composeapp.generated.resources.input_register_email_placeholder
import briraren.composeapp.generated.resources.input_verify_code_placeholder
import briraren.composeapp.generated.resources.input_verify_code_title
import briraren.composeapp.generated.resources.otp_verify_email_resend_hint
import briraren.composeapp.generated.resources.otp_verify_resend_hint
import briraren.composeapp.generated.resources.send_otp

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.SuccessAlertType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.InnerTitleTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.VerifyTitleTextField
import tw.gov.dordador.imc.newtaipay.ui.base.line.DashedDivider
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.isValidEmail
import tw.gov.dordador.imc.newtaipay.utils.isValidMobile

/**
 * The account and accountType parameters drive all the text and field choices below, and the view
 * model is resolved from Koin unless one is passed in.
 */
@Composable
fun ChangeOTPAccountScreen(
    account: String,
    accountType: OTPAccountType,
    viewModel: ChangeOTPAccountViewModel = koinViewModel()
) {
    // Only SMS counts as phone here, so every other type gets the email strings and email
    // validation. The field choices further down test for EMAIL instead.
    val isPhone = accountType == OTPAccountType.SMS
    // accountTitle is passed as a format argument into most of the titles, hints and dialog texts
    // on this screen, so it sets whether they read as phone or email.
    val accountTitleStrRes = if (isPhone) Res.string.change_otp_account_phone else Res.string.change_otp_account_email
    val accountTitle = stringResource(accountTitleStrRes)
    val sendTextStrRes =
        if (isPhone) Res.string.change_otp_account_send_sms else Res.string.change_otp_account_send_mail
    val sendText = stringResource(sendTextStrRes)

    val coroutineScope = rememberCoroutineScope()
    val navController = localRootNavController.current
    val customDialog = localCustomDialog.current
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so this runs once when the screen enters composition. A later change to
    // account or accountType is not copied into the view model, and until it runs the read-only
    // field shows whatever currentAccount already held.
    LaunchedEffect(Unit) {
        viewModel.currentAccount.value = account
        viewModel.accountType = accountType
    }

    // The collector lives as long as this screen stays in composition and is cancelled when it
    // leaves. getString is a suspend call, so it can be used inside this coroutine.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect {
            when (it) {
                // On OK, "refreshData" is set to true on the previous back stack entry before
                // popping, so that entry can read it and reload. If there is no previous entry,
                // the set is skipped but popBackStack still runs.
                ChangeOTPAccountUiEvent.ChangeSuccess -> {
                    // customDialog is nullable, and when no dialog host is provided the event is
                    // dropped without any UI.
                    customDialog?.showDialog(
                        dialogType = DialogType.SuccessAlert(
                            title = getString(Res.string.alert_otp_account_change_success_title, accountTitle),
                            message = getString(Res.string.alert_otp_account_change_success_subtitle, accountTitle),
                            type = SuccessAlertType.small,
                            onOkClick = {
                                navController.previousBackStackEntry?.savedStateHandle?.set("refreshData", true)
                                navController.popBackStack()
                            },
                        )
                    )
                }

                // Picks the SMS or email wording by isPhone, so the alert always matches the
                // channel the code was sent through.
                ChangeOTPAccountUiEvent.ShowSendAlert -> {
                    val title =
                        if (isPhone) {
                            getString(Res.string.alert_otp_account_change_sms_send_title)
                        } else {
                            getString(Res.string.alert_otp_account_change_email_send_title)
                        }
                    val msg =
                        if (isPhone) {
                            getString(Res.string.alert_otp_account_change_sms_send_subtitle)
                        } else {
                            getString(Res.string.alert_otp_account_change_email_send_subtitle)
                        }
                    customDialog?.showDialog(DialogType.SystemAlert(title = title, message = msg))
                }
            }
        }
    }

    BaseColumnViewWrapper(viewModel, backgroundColor = surface) {
        DefaultAppBar(title = stringResource(Res.string.change_otp_account_title, accountTitle), true)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 24.dp),
        ) {
            // The current-account block and its divider appear only for a non-blank account. For
            // example, an empty account string skips straight to the "change to" title and the
            // new-account input.
            if (account.isNotBlank()) {
                Text(
                    text = stringResource(Res.string.change_otp_account_current_account, accountTitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 6.dp),
                    color = onSurfaceVariantUnedit600,
                    style = medium16
                )

                // Both branches bind to the same currentAccount state with readOnly set, so the
                // user sees the stored value but cannot edit it.
                if (accountType == OTPAccountType.EMAIL) {
                    GrayTextField(
                        state = viewModel.currentAccount,
                        modifier = Modifier,
                        readOnly = true,
                    )
                } else {
                    InnerTitleTextField(
                        title = stringResource(Res.string.input_phone_taiwan_title),
                        text = viewModel.currentAccount,
                        modifier = Modifier,
                        readOnly = true,
                        contentPadding = PaddingValues(start = 64.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    )
                }
                DashedDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp),
                    color = outlineVariant,
                    strokeWidth = 1.dp,
                    dashLength = 2.dp,
                    gapLength = 2.dp,
                )
            }

            Text(
                text = stringResource(Res.string.change_otp_account_change_title, accountTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                color = onSurfaceVariantUnedit600,
                style = medium16
            )

            Text(
                text = stringResource(Res.string.change_otp_account_change_hint, sendText, accountTitle),
                modifier = Modifier.fillMaxWidth(),
                color = onSurfaceVariantGray400,
                style = normal14
            )

            // Sending is allowed once remainTime is zero or negative. For example, remainTime 30
            // greys the button, removes its click handler and shows the hint with "30", while 0
            // restores the active colours and the click.
            val isOKToSend = viewModel.remainTime <= 0

            Row(
                modifier = Modifier.padding(top = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The new account goes into viewModel.newAccount in both branches. The phone
                // branch asks for a numeric keyboard, and the email branch leaves the default
                // keyboard.
                if (accountType == OTPAccountType.EMAIL) {
                    GrayTextField(
                        state = viewModel.newAccount,
                        modifier = Modifier.weight(1f),
                        placeholder = stringResource(Res.string.input_register_email_placeholder),
                    )
                } else {
                    InnerTitleTextField(
                        title = stringResource(Res.string.input_phone_taiwan_title),
                        text = viewModel.newAccount,
                        modifier = Modifier.weight(1f),
                        placeholder = stringResource(Res.string.input_phone_taiwan_placeholder),
                        maxLines = 2,
                        keyboardType = KeyboardType.Number,
                        contentPadding = PaddingValues(start = 64.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    )
                }

                val sendEnableBGColor = if (isOKToSend) secondary else onSurfaceVariantDisable100
                val sendEnableTextColor = if (isOKToSend) onPrimary else onSurfaceVariantGray400

                // This row stands in for a button. Its colours come from isOKToSend, and its click
                // is attached only through ifTrue, so a disabled state has no click handler at
                // all, not just grey styling.
                Row(
                    modifier = Modifier
                        .clip(dialogShape)
                        .background(sendEnableBGColor)
                        .defaultMinSize(minHeight = 44.dp)
                        .ifTrue(isOKToSend) {
                            lightClick {
                                viewModel.sendOTP()
                            }
                        }
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(Res.string.send_otp),
                        modifier = Modifier,
                        color = sendEnableTextColor,
                        fontSize = 14.sp,
                        style = bold14
                    )

                }
            }

            // While sending is allowed, a fixed 20dp spacer takes the place of the countdown hint
            // so the verify field keeps a gap above it.
            if (isOKToSend) {
                Spacer(modifier = Modifier.height(20.dp))
            } else {
                // The remaining time is passed as plain text into the resend hint. The email and
                // SMS hint strings differ only by resource, and both take this one argument.
                val hintStr = viewModel.remainTime.toString()
                Text(
                    text = stringResource(
                        if (accountType == OTPAccountType.EMAIL) {
                            Res.string.otp_verify_email_resend_hint
                        } else {
                            Res.string.otp_verify_resend_hint
                        },
                        hintStr
                    ),
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth(),
                    color = onSurfaceVariantUnedit600,
                    textAlign = TextAlign.End,
                    fontSize = 14.sp,
                    style = normal14
                )
            }

            // The code typed here feeds viewModel.verifyCode, which both the isValid check and
            // verify() read.
            VerifyTitleTextField(
                title = stringResource(Res.string.input_verify_code_title),
                text = viewModel.verifyCode,
                placeholder = stringResource(Res.string.input_verify_code_placeholder),
            )

            // remember has no keys, so isPhone is captured from the first composition.
            // derivedStateOf recomputes whenever newAccount.value or verifyCode.value changes,
            // because it reads those states.
            val isValid by remember {
                derivedStateOf {
                    // A blank new account returns false before either validator runs. For example,
                    // newAccount "" and verifyCode "123456" keep the confirm button disabled.
                    if (viewModel.newAccount.value.isBlank()) return@derivedStateOf false
                    // The phone or email validator is chosen by isPhone. With a non-blank account,
                    // the result is true only when the validator accepts it and verifyCode is not
                    // blank.
                    val isValidateAccount =
                        if (isPhone) viewModel.newAccount.value.isValidMobile() else viewModel.newAccount.value.isValidEmail()
                    viewModel.verifyCode.value.isNotBlank() && isValidateAccount
                }
            }
            // The confirm button is enabled only by isValid. It does not check remainTime, so it
            // can be pressed while the resend countdown is still running.
            ActionButton(
                title = stringResource(Res.string.confirm_change),
                modifier = Modifier.padding(top = 20.dp),
                isEnable = isValid,
            ) {
                // Clearing focus first dismisses the keyboard before verify() starts, so a result
                // dialog is not covered by it.
                focusManager.clearFocus()
                viewModel.verify()
            }
            // Leaves blank scroll room below the confirm button at the end of the column.
            Spacer(modifier = Modifier.height(86.dp))
        }
    }
}

/**
 * Renders the screen in SMS mode with a masked sample number inside PreviewWrapper. It uses the
 * default koinViewModel argument, so that wrapper has to make the view model resolvable.
 */
@Composable
private fun PagePreview() {
    PreviewWrapper {
        ChangeOTPAccountScreen(account = "0900-***-000", OTPAccountType.SMS)
    }
}
