/*
 * Shows one of two forgot-password screens, chosen by the position given at construction: a choice
 * of where to send a code, or a form for a new password. The choice screen shows a mobile row and
 * an email row, each only when that contact is present and non-blank, and enables "next" once a
 * send type is set. The form collects and confirms the new password and enables submit from
 * derived state. Both screens read state from ForgetPasswordModel and pass user events to action
 * objects built from the view model and an integer code.
 */
package app.forget

import action.ProceedAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.core.DispatchingLambda
import events.ValueChangeHandler
import input.InputField
import modifier.clickableWhen
import modifier.noIndicationClickable
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.DrawableResources
import app.resources.EventAndEmptyStateStrings
import resources.StringResourcesActions
import resources.StringResourcesErrors
import resources.StringResourcesPassword
import resources.StringResourcesReset
import resources.StringResourcesSend
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType
import ui.LoadingDialog
import ui.PrimaryButton
import ui.RadioCircle

/**
 * Holds only the view model and the position, so the screen shown by one instance stays fixed for
 * its lifetime.
 */
class ForgetPasswordContent(
    private val viewModel: ForgetPasswordModel,
    private val position: Int,
) {

    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Only 0 selects the send-type screen; every other value, negative ones included, shows
        // the new-password form.
        when (position) {
            0 -> SendTypeSelection()
            else -> NewPasswordForm()
        }
    }

    @Composable
    private fun SendTypeSelection() {
        // Wrapped in remember so the same dismiss handler is reused across recompositions instead
        // of being rebuilt each time.
        val onDismiss = remember { com.multiplatform.webview.web.p_2(25) }
        LoadingDialog(false, onDismiss)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 30.dp, vertical = 38.dp),
        ) {
            // When memberData() returns null, both mobile and email become null, so neither option
            // row is drawn and "next" stays disabled until a send type exists.
            val memberData = viewModel.memberData()
            val sendType = viewModel.sendType
            val mobile = memberData?.mobile
            // Null, empty and whitespace-only numbers such as "  " all hide the SMS row.
            if (!mobile.isNullOrBlank()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Checked when the current send type is SMS; the click handler is remembered
                    // with the view model as key, so it is rebuilt only if that instance changes.
                    RadioCircle(
                        sendType.value == ForgetSendType.SMS,
                        Modifier
                            .noIndicationClickable(remember(viewModel) { ForgetPwdActions(viewModel, 1) })
                            .padding(2.dp),
                        16.dp,
                        AppColors.radioTint,
                    )
                    // Reads memberData() again; the empty fallback only applies if that second
                    // call returns null.
                    Text(
                        text = stringResource(StringResourcesSend.sendToMobile, viewModel.memberData()?.mobile ?: ""),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.textPrimary,
                        style = AppTypography.body,
                    )
                }
            }
            val email = viewModel.memberData()?.email
            // Same rule as for the mobile row: a null or blank email hides the EMAIL option.
            if (!email.isNullOrBlank()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioCircle(
                        sendType.value == ForgetSendType.EMAIL,
                        Modifier
                            .noIndicationClickable(remember(viewModel) { ForgetPwdActions(viewModel, 2) })
                            .padding(2.dp),
                        16.dp,
                        AppColors.radioTint,
                    )
                    Text(
                        text = stringResource(StringResourcesSend.sendToEmail, viewModel.memberData()?.email ?: ""),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.textPrimary,
                        style = AppTypography.body,
                    )
                }
            }
            // Any non-null send type counts as selected, and this one flag drives the background,
            // the text colour and whether the click is active.
            val selected = sendType.value != null
            // clip comes before background so the fill is rounded, and the padding follows
            // clickableWhen so the whole padded area responds to taps.
            Text(
                text = stringResource(StringResourcesActions.next()),
                modifier = Modifier
                    .padding(top = 36.dp)
                    .fillMaxWidth()
                    .clip(AppShapes.rounded)
                    .background(if (selected) AppColors.buttonBackground else AppColors.buttonBackgroundDisabled)
                    .clickableWhen(selected, ProceedAction(viewModel, 3))
                    .padding(horizontal = 13.dp, vertical = 15.dp),
                color = if (selected) AppColors.buttonText else AppColors.buttonTextDisabled,
                textAlign = TextAlign.Center,
                style = AppTypography.button,
            )
        }
    }

    @Composable
    private fun NewPasswordForm() {
        val onDismiss = remember { com.multiplatform.webview.web.p_2(25) }
        LoadingDialog(false, onDismiss)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 30.dp, vertical = 10.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // weight(1f) gives the title the width left over after the 80 dp image and the 20
                // dp spacing.
                Text(
                    text = stringResource(StringResourcesReset.resetTitle),
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    style = AppTypography.title,
                )
                Image(
                    painter = painterResource(DrawableResources.resetPassword),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                )
            }
            Text(
                text = stringResource(StringResourcesReset.resetHint),
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 14.dp),
                color = AppColors.textSecondary,
                style = AppTypography.subtitle,
            )
            // Remembered once per composition; the same FocusRequester goes both to the first
            // field's change handler and to the confirm field, linking the two inputs.
            val focusRequester = remember { FocusRequester() }
            InputField(
                stringResource(StringResourcesPassword.newPassword),
                viewModel.password,
                Modifier,
                showPassword = false,
                onValueChange = remember(viewModel) { ValueChangeHandler(21, viewModel, focusRequester) },
            )
            // The mismatch message is paired with viewModel.confirmPasswordError, which the field
            // receives as its error state.
            InputField(
                stringResource(StringResourcesPassword.confirmPassword),
                viewModel.confirmPassword,
                Modifier.padding(top = 16.dp),
                viewModel.confirmPasswordError,
                stringResource(StringResourcesErrors.passwordMismatch()),
                showPassword = false,
                focusRequester = focusRequester,
                onValueChange = remember(viewModel) { DispatchingLambda(viewModel, 23) },
            )
            Text(
                text = stringResource(StringResourcesReset.passwordRule),
                modifier = Modifier.fillMaxWidth().padding(top = 9.dp),
                color = AppColors.textHint,
                textAlign = TextAlign.End,
                style = AppTypography.caption,
            )
            // Created once, with no remember key; the action object serves as the derivedStateOf
            // calculation, so reads inside it are tracked and the button updates when they change.
            val canSubmit = remember { derivedStateOf(ForgetPwdActions(viewModel, 3)) }
            // navigationBarsPadding and imePadding keep the button clear of the system navigation
            // bar and the on-screen keyboard.
            PrimaryButton(
                stringResource(EventAndEmptyStateStrings.submit()),
                Modifier
                    .padding(vertical = 20.dp)
                    .navigationBarsPadding()
                    .imePadding(),
                canSubmit.value as Boolean,
                onClick = remember(viewModel) { ForgetPwdActions(viewModel, 4) },
            )
        }
    }
}
