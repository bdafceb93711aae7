/*
 * Builds a change-password screen with three password fields tied to the view model's state and a
 * finish button. The button is enabled only when every input passes. Each PwdField bundles a view
 * model value, its error flag and a validator that reports an error only after the field has been
 * focused once. PwdFieldUI sets that flag and clears the error when focus arrives, and runs the
 * validator when focus leaves. Finish clears focus and calls changePwd. A true emission on
 * changeSuccess shows a success toast, and when the toast finishes, login data is cleared, the app
 * returns home and then opens the login route.
 */
package tw.gov.dordador.imc.newtaipay.ui.pwd.change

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_reset_password_success_subtitle
import briraren.composeapp.generated.resources.alert_reset_password_success_title
import briraren.composeapp.generated.resources.change_pwd_title
import briraren.composeapp.generated.resources.finish
import briraren.composeapp.generated.resources.input_confirm_new_pwd_placeholder
import briraren.composeapp.generated.resources.input_error_empty
import briraren.composeapp.generated.resources.input_error_pwd_invalid
import briraren.composeapp.generated.resources.input_error_pwd_not_same
import briraren.composeapp.generated.resources.input_new_pwd_placeholder
import briraren.composeapp.generated.resources.input_old_pwd_placeholder

import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayPwdTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.backToHome
import tw.gov.dordador.imc.newtaipay.utils.isValidPwd

@Composable
fun ChangePwdScreen(viewModel: ChangePwdViewModel = koinViewModel()) {
    val navController = LocalRootNavController.current
    val focusManager = LocalFocusManager.current
    val dialog = LocalCustomDialog.current

    // Keyed on Unit, so the collection starts once and lives as long as this composition.
    // Emissions of false are ignored.
    LaunchedEffect(Unit) {
        viewModel.changeSuccess.collect {
            // The dialog is optional. When it is null, no toast is shown, and the logout and
            // navigation inside onFinished never run.
            if (it) dialog?.showDialog(
                DialogType.SuccessToast(
                    title = getString(Res.string.alert_reset_password_success_title),
                    message = getString(Res.string.alert_reset_password_success_subtitle),
                    onFinished = {
                        Utils.clearLoginData()
                        navController.backToHome()
                        navController.navigate(RootRoute.Login)
                    })
            )
        }
    }

    BaseColumnViewWrapper(
        viewModel = viewModel,
        backgroundColor = surface,
    ) {
        DefaultAppBar(
            stringResource(Res.string.change_pwd_title),
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState())
                .padding(
                    horizontal = 22.dp,
                    vertical = 24.dp,
                )
                .padding(bottom = 86.dp),
            verticalArrangement = Arrangement.spacedBy(28.dp)
        ) {
            // remember keeps the same PwdField across recompositions, so focusedBefore survives
            // typing. The old password is only checked for being blank.
            val oldPwdField = remember {
                PwdField(
                    viewModel.oldPwd, viewModel.oldPwdError, validator =
                    {
                        (it.focusedBefore && it.state.value.isBlank())
                    })
            }

            // Acceptance follows isValidPwd, the same check the finish button uses.
            val newPwdField = remember {
                PwdField(
                    viewModel.newPwd,
                    viewModel.newPwdError,
                    validator = {
                        (it.focusedBefore && !it.state.value.isValidPwd())
                    }
                )
            }
            // The validator reads newPwdField's current value, so it depends on newPwdField being
            // declared first. For example, new "abc123" and confirm "abc12" differ, so once
            // confirm has been focused, its blur sets the error.
            val confirmPwdField = remember {
                PwdField(
                    viewModel.confirmPwd,
                    viewModel.confirmPwdError,
                    validator = {
                        (it.focusedBefore && (it.state.value != newPwdField.state.value || it.state.value.isBlank()))
                    })
            }

            PwdFieldUI(
                field = oldPwdField,
                placeholder = stringResource(Res.string.input_old_pwd_placeholder),
                errorMessage = stringResource(Res.string.input_error_empty),
            )
            // The message is chosen from the current value: blank shows the empty error, anything
            // else shows the invalid one. Leaving this field also re-checks confirm, so editing
            // the new password after confirm was filled updates confirm's mismatch error.
            PwdFieldUI(
                field = newPwdField,
                placeholder = stringResource(Res.string.input_new_pwd_placeholder),
                errorMessage = stringResource(if (newPwdField.state.value.isBlank()) Res.string.input_error_empty else Res.string.input_error_pwd_invalid),
                onUnfocusExtra = {
                    confirmPwdField.errorState.value = confirmPwdField.validator(confirmPwdField)
                }
            )
            // An empty confirm shows the empty error. Otherwise the only failure left is a
            // mismatch, so that message is used.
            PwdFieldUI(
                field = confirmPwdField,
                placeholder = stringResource(Res.string.input_confirm_new_pwd_placeholder),
                errorMessage = stringResource(if (confirmPwdField.state.value.isBlank()) Res.string.input_error_empty else Res.string.input_error_pwd_not_same)
            )

            // derivedStateOf re-evaluates only when one of the three values changes. It ignores
            // the error flags and focusedBefore, so the button can be enabled before any field has
            // shown validation.
            val state by remember {
                derivedStateOf {
                    !oldPwdField.state.value.isBlank() && newPwdField.state.value.isValidPwd() && newPwdField.state.value == confirmPwdField.state.value
                }
            }

            Text(
                text = stringResource(Res.string.finish),
                modifier = Modifier
                    .padding(top = 30.dp)
                    .fillMaxWidth()
                    .clip(shape = stadiumShape)
                    .background(color = if (state) primary else onSurfaceVariantDisable100)
                    .ifTrue(state) {
                        // The click handler is attached only while the inputs are valid, so a
                        // disabled button ignores taps.
                        lightClick {
                            // Clearing focus makes the focused field run its unfocus branch and
                            // update its error before the request is sent.
                            focusManager.clearFocus()
                            viewModel.changePwd()
                        }
                    }
                    .padding(
                        horizontal = 13.dp,
                        vertical = 15.dp,
                    ),
                color = if (state) onPrimary else onSurfaceVariantGray400,
                textAlign = TextAlign.Center,
                style = bold18
            )
        }
    }
}

/**
 * Connects one PwdField to a GrayPwdTextField. The field's state drives the text, and errorState
 * drives the error display. The caller passes in the error text, already chosen for the current
 * value. onUnfocusExtra lets a field re-validate a dependent field after its own check.
 */
@Composable
fun PwdFieldUI(field: PwdField, placeholder: String, errorMessage: String, onUnfocusExtra:(() ->Unit)? = null){
    GrayPwdTextField(
        state = field.state,
        modifier = Modifier.onFocusChanged {
            // Gaining focus marks the field as touched and hides any error while the user edits.
            if(it.isFocused) {
                field.focusedBefore = true
                field.errorState.value = false
            } else {
                // Losing focus runs this field's validator first, then the extra hook. A field
                // that was never focused yields no error, because each validator requires
                // focusedBefore.
                field.errorState.value = field.validator(field)
                onUnfocusExtra?.invoke()
            }
        },
        placeholder = placeholder,
        isError = field.errorState.value,
        errorText = errorMessage
    )
}

/**
 * The preview builds ChangePwdScreen with its default koinViewModel argument, so it needs a view
 * model that Koin can resolve.
 */
@Preview
@Composable
private fun PagePreview() = PreviewWrapper {
    ChangePwdScreen()
}
