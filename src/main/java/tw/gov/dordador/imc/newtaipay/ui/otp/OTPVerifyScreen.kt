/*
 * Renders the one-time-password verification screen for an email or a phone account, using
 * OTPVerifyViewModel for all state and actions. When the screen enters composition, a
 * LaunchedEffect copies the page type, the account type and the prefilled account into the view
 * model, then asks its timer to resume a countdown for that account. Each recomposition reads
 * viewModel.remainTime. While it is above zero, the send button is gray, cannot be clicked and a
 * resend hint shows the remaining value. At zero or below, the button turns active and calls
 * sendOTP. The verify button clears focus, then calls viewModel.verify with the code held in
 * viewModel.verifyCode.
 */
package tw.gov.dordador.imc.newtaipay.ui.otp

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_verify_email
import briraren.composeapp.generated.resources.ic_verify_phone
import briraren.composeapp.generated.resources.otp_verify_email_title
import briraren.composeapp.generated.resources.otp_verify_sms_title
import briraren.composeapp.generated.resources.otp_verify_email_subtitle
import briraren.composeapp.generated.resources.otp_verify_sms_empty_subtitle
import briraren.composeapp.generated.resources.otp_verify_sms_subtitle
import briraren.composeapp.generated.resources.otp_verify_email_resend_hint
import briraren.composeapp.generated.resources.otp_verify_resend_hint
import briraren.composeapp.generated.resources.otp_verify_old_account_hint
import briraren.composeapp.generated.resources.input_register_email_placeholder
import briraren.composeapp.generated.resources.input_phone_taiwan_title
import briraren.composeapp.generated.resources.input_phone_taiwan_placeholder
import briraren.composeapp.generated.resources.input_verify_code_title
import briraren.composeapp.generated.resources.input_verify_code_placeholder
import briraren.composeapp.generated.resources.send_otp
import briraren.composeapp.generated.resources.verify
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.InnerTitleTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.VerifyTitleTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium36
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.utils.CountdownType
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * verifyType decides whether a prefilled account is locked and whether the old-account hint is
 * shown, accountType picks the email or phone texts, icon and input field, and account is the
 * prefilled value; viewModel defaults to the Koin-provided instance but a caller may pass its own.
 */
@Composable
fun OTPVerifyScreen(
    verifyType: OTPVerifyPageType,
    accountType: OTPAccountType,
    account: String,
    viewModel: OTPVerifyViewModel = koinViewModel<OTPVerifyViewModel>(),
) {
    // Read here because a CompositionLocal can only be read in composable code, not inside the
    // non-composable click lambda of the verify button below.
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so this runs once each time the screen enters composition; later changes to
    // the parameters while it stays composed are not copied into the view model.
    LaunchedEffect(Unit) {
        viewModel.type = verifyType
        viewModel.accountType = accountType
        val accountField = if (accountType == OTPAccountType.EMAIL) viewModel.email else viewModel.phone
        accountField.value = account
        // Runs after the fields are set; the countdown is identified by the MOBILE_VERIFY type and
        // the account string, and remainTime read below comes from the view model.
        viewModel.timer.tryResume(CountdownType.MOBILE_VERIFY, account)
    }

    BaseViewWrapper(viewModel) {
        // The background is applied before the system-bar and keyboard paddings, so the surface
        // color also fills the areas those paddings reserve, while the content itself moves above
        // the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(surface)
                .navigationBarsPadding()
                .imePadding()
        ) {
            // The app bar gets an empty title; the large heading below serves as the page title.
            DefaultAppBar("")
            // Scrolling keeps the fields and the verify button reachable when imePadding shrinks
            // the available height.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 30.dp, vertical = 10.dp)
            ) {
                // Declared without values and assigned exactly once in each branch, which Kotlin
                // checks as definite assignment.
                val titleRes: StringResource
                val subtitleRes: StringResource
                val iconRes: DrawableResource
                if (accountType == OTPAccountType.EMAIL) {
                    titleRes = Res.string.otp_verify_email_title
                    subtitleRes = Res.string.otp_verify_email_subtitle
                    iconRes = Res.drawable.ic_verify_email
                } else {
                    titleRes = Res.string.otp_verify_sms_title
                    // Only the phone case has an empty-account variant, for example an account of
                    // "  " is blank and selects otp_verify_sms_empty_subtitle, while any email
                    // account uses the single email subtitle.
                    subtitleRes = if (account.isBlank()) {
                        Res.string.otp_verify_sms_empty_subtitle
                    } else {
                        Res.string.otp_verify_sms_subtitle
                    }
                    iconRes = Res.drawable.ic_verify_phone
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) gives the title whatever width remains after the fixed 80dp icon
                    // and the 20dp gap, so a long title wraps instead of pushing the icon out.
                    Text(
                        text = stringResource(titleRes),
                        modifier = Modifier.weight(1f),
                        color = onSurfaceVariantDark800,
                        style = medium36,
                    )
                    // Decorative only, so it has no content description for accessibility
                    // services.
                    Image(
                        modifier = Modifier.size(80.dp),
                        painter = painterResource(iconRes),
                        contentDescription = null,
                    )
                }

                Text(
                    text = stringResource(subtitleRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    color = onSurfaceVariantUnedit600,
                    style = normal16,
                )
                // Any value of zero or below counts as expired, for example remainTime 0 gives
                // true and 37 gives false; this one flag drives the button colors, its
                // clickability and the hint below.
                val timeUp = viewModel.remainTime <= 0
                Row(
                    modifier = Modifier.padding(top = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A prefilled account is read-only except during registration
                    val lockAccount = (account.isNotBlank() && verifyType != OTPVerifyPageType.REGISTER)
                    // Following the lock rule above, a prefilled account with a MEMBER page is
                    // read-only, the same account on a REGISTER page stays editable, and a blank
                    // account is editable on any page.
                    if (accountType == OTPAccountType.EMAIL) {
                        GrayTextField(
                            viewModel.email,
                            Modifier.weight(1f),
                            placeholder = stringResource(Res.string.input_register_email_placeholder),
                            readOnly = lockAccount,
                        )
                    } else {
                        // The phone field uses a numeric keyboard, allows up to two lines and uses
                        // a start padding much wider than its end padding.
                        InnerTitleTextField(
                            stringResource(Res.string.input_phone_taiwan_title),
                            viewModel.phone,
                            Modifier.weight(1f),
                            stringResource(Res.string.input_phone_taiwan_placeholder),
                            maxLines = 2,
                            keyboardType = KeyboardType.Number,
                            contentPadding = PaddingValues(start = 64.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                            readOnly = lockAccount,
                        )
                    }
                    // Both colors switch on timeUp, so the button looks disabled for exactly as
                    // long as it cannot be clicked.
                    val buttonBackground = if (timeUp) {
                        secondary
                    } else {
                        onSurfaceVariantDisable100
                    }
                    val contentColor = if (timeUp) {
                        onPrimary
                    } else {
                        onSurfaceVariantGray400
                    }
                    // clip comes before background so the fill takes dialogShape, and the click
                    // handler is added before padding, so the whole padded area reacts; while
                    // counting down, ifTrue leaves out the click handler entirely instead of only
                    // graying the button.
                    Row(
                        modifier = Modifier
                            .clip(dialogShape)
                            .background(buttonBackground)
                            .defaultMinSize(minHeight = 44.dp)
                            .ifTrue(timeUp) {
                                // Reachable only when remainTime is zero or below.
                                lightClick { viewModel.sendOTP() }
                            }
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The explicit fontSize overrides any size that bold14 carries.
                        Text(
                            text = stringResource(Res.string.send_otp),
                            color = contentColor,
                            style = bold14,
                            fontSize = 14.sp,
                        )
                    }
                }
                // The hint is shown only during the countdown, and the 20dp spacer keeps a gap
                // above the code field once time is up.
                if (timeUp) {
                    Spacer(modifier = Modifier.height(20.dp))
                } else {
                    // remainTime is passed as a string format argument, for example 45 becomes
                    // "45" inside the email or SMS hint text.
                    Text(
                        text = if (accountType == OTPAccountType.EMAIL) {
                            stringResource(Res.string.otp_verify_email_resend_hint, viewModel.remainTime.toString())
                        } else {
                            stringResource(Res.string.otp_verify_resend_hint, viewModel.remainTime.toString())
                        },
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .fillMaxWidth(),
                        color = onSurfaceVariantUnedit600,
                        fontSize = 14.sp,
                        textAlign = TextAlign.End,
                        style = normal14,
                    )
                }
                // Bound to viewModel.verifyCode, which verify() works from.
                VerifyTitleTextField(
                    stringResource(Res.string.input_verify_code_title),
                    viewModel.verifyCode,
                    placeholder = stringResource(Res.string.input_verify_code_placeholder),
                )
                ActionButton(
                    stringResource(Res.string.verify),
                    Modifier.padding(top = 20.dp),
                ) {
                    // Clearing focus first closes the keyboard before the verification starts.
                    focusManager.clearFocus()
                    viewModel.verify()
                }
                // The old-account hint appears only on MEMBER pages, never for REGISTER or other
                // types.
                if (verifyType == OTPVerifyPageType.MEMBER) {
                    Text(
                        text = stringResource(Res.string.otp_verify_old_account_hint),
                        modifier = Modifier.padding(top = 20.dp),
                        color = onSurfaceVariantGray400,
                        style = normal16,
                        textAlign = TextAlign.Center,
                    )
                }
                // Extra space at the end of the scroll so the last content can scroll clear of the
                // bottom edge.
                Spacer(modifier = Modifier.height(86.dp))
            }
        }
    }
}

/**
 * The content lambda is empty, so this preview does not render OTPVerifyScreen or create a view
 * model.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper { }
}
