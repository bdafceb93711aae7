/*
 * Renders the account-deletion form and turns events from MemberDeleteViewModel into dialogs and
 * navigation. The user enters an ID number and password. The delete button is enabled only when
 * both are non-blank, and tapping it clears focus and calls checkDelete. The view model answers
 * through uiEvent with one of three events. The wallet event shows a confirmation whose OK opens a
 * wallet-verify route. The no-wallet event shows a confirmation whose OK deletes directly. The
 * success event clears login data and shows a toast that leads to login. A string result observed
 * under "verifiedResult" is decoded and passed to deleteUser, which is the only way this file
 * reaches deletion with verify data.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.delete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.account_delete_hint
import briraren.composeapp.generated.resources.account_delete_subtitle
import briraren.composeapp.generated.resources.account_setting_title
import briraren.composeapp.generated.resources.alert_delete_confirm_no_wallet_subtitle
import briraren.composeapp.generated.resources.alert_delete_confirm_title
import briraren.composeapp.generated.resources.alert_delete_confirm_wallet_subtitle
import briraren.composeapp.generated.resources.alert_delete_success_subtitle
import briraren.composeapp.generated.resources.alert_delete_success_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm_delete_account
import briraren.composeapp.generated.resources.input_auth_id_number_title
import briraren.composeapp.generated.resources.input_pwd_title
import briraren.composeapp.generated.resources.ok

import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayPwdTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayTextField
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.backToHome
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull

/**
 * The view model defaults to one resolved by Koin, so callers and the preview can invoke this
 * screen with no arguments.
 */
@Composable
fun MemberDeleteScreen(
    model: MemberDeleteViewModel = koinViewModel()
) {
    val navController = LocalRootNavController.current
    val dialog = LocalCustomDialog.current
    val focusManager = LocalFocusManager.current

    // The result arrives as a string and is decoded into CommonVerifyData. Only a non-null decode
    // reaches deleteUser, so a malformed payload is dropped without feedback. The key must match
    // the one the verifying screen writes.
    navController.ObserveNavResult<String>("verifiedResult") { result ->
        val data: CommonVerifyData? = result.decodeFromStringOrNull<CommonVerifyData>()
        data?.let { model.deleteUser(it) }
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. getString is a suspend call, which is why dialog text is resolved inside
    // this coroutine instead of with stringResource.
    LaunchedEffect(Unit) {
        model.uiEvent.collect { event ->
            when (event) {
                is MemberDeleteUiEvent.ToWalletPwd -> {
                    // dialog comes from a composition local and may be null. In that case the safe
                    // call shows nothing, and this event has no visible effect.
                    dialog?.showDialog(
                        DialogType.SystemAlert(
                            title = getString(Res.string.alert_delete_confirm_title),
                            message = getString(Res.string.alert_delete_confirm_wallet_subtitle, event.amount),
                            cancelTitle = getString(Res.string.cancel),
                            okTitle = getString(Res.string.ok)
                        ) {
                            navController.navigate(RootRoute.WalletVerify())
                        }
                    )
                }
                is MemberDeleteUiEvent.ShowConfirmDialog -> {
                    dialog?.showDialog(
                        DialogType.SystemAlert(
                            title = getString(Res.string.alert_delete_confirm_title),
                            message = getString(Res.string.alert_delete_confirm_no_wallet_subtitle),
                            cancelTitle = getString(Res.string.cancel),
                            okTitle = getString(Res.string.ok)
                        ) {
                            // On the no-wallet path, deleteUser is called with no verify data,
                            // straight from the OK action.
                            model.deleteUser()
                        }
                    )
                }
                // This branch compares DeleteSuccess by equality rather than with is, so it
                // matches a single value and carries no fields.
                MemberDeleteUiEvent.DeleteSuccess -> {
                    // Login data is cleared before the toast is shown, so the session is gone even
                    // if the toast's callback never runs.
                    Utils.clearLoginData()
                    dialog?.showDialog(
                        DialogType.SuccessToast(
                            title = getString(Res.string.alert_delete_success_title),
                            message = getString(Res.string.alert_delete_success_subtitle)
                        ) {
                            // Login is pushed only after backToHome has run on the same
                            // controller, and that order decides which destinations sit beneath
                            // Login.
                            navController.backToHome()
                            navController.navigate(RootRoute.Login)
                        }
                    )
                }
            }
        }
    }

    BaseColumnViewWrapper(
        viewModel = model,
        backgroundColor = surface
    ){
        DefaultAppBar(
            title = stringResource(Res.string.account_setting_title),
            showArrow = true
        )

        // The column scrolls vertically so the fields and button stay reachable on short screens
        // or while the keyboard takes space.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(Res.string.account_delete_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = error,
                textAlign = TextAlign.Center,
                style = bold18
            )

            Text(
                text = stringResource(Res.string.account_delete_hint),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                color = onSurfaceVariantDarkGray700,
                textAlign = TextAlign.Center,
                style = bold16
            )

            // The field binds directly to the view model's idNumber state, so typing updates the
            // model, and isNext below reads the same state.
            GrayTextField(
                state = model.idNumber,
                modifier = Modifier.padding(bottom = 14.dp),
                placeholder = stringResource(Res.string.input_auth_id_number_title),
                keyboardType = KeyboardType.Ascii,  // 哪一種鍵盤類型
                keyboardCapitalization = KeyboardCapitalization.Characters // 是否直接大寫
            )

            // The password field likewise writes into model.pwd, the second input checked for
            // enabling the button.
            GrayPwdTextField(
                state = model.pwd,
                modifier = Modifier.padding(bottom = 64.dp),
                placeholder = stringResource(Res.string.input_pwd_title)
            )

            // derivedStateOf reads both field states, so isNext recomputes when either value
            // changes and only triggers recomposition when the boolean flips. For example, an ID
            // of "A123" with a password of "   " gives false, because isNotBlank rejects
            // whitespace-only text.
            val isNext = remember {
                derivedStateOf {
                    model.idNumber.value.isNotBlank() && model.pwd.value.isNotBlank()
                }
            }

            // The button uses the error colour as its enabled background. navigationBarsPadding
            // and imePadding keep it clear of the system bar and keyboard.
            ActionButton(
                title = stringResource(Res.string.confirm_delete_account),
                isEnable = isNext.value,
                enabledBgColor = error,
                modifier = Modifier
                    .navigationBarsPadding()
                    .imePadding()
            ) {
                // Focus is cleared before checkDelete so the keyboard is dismissed before any
                // dialog the resulting event opens.
                focusManager.clearFocus()
                model.checkDelete()
            }

            // Extra space below the button gives the scroll area room, so the button can be
            // scrolled above the bottom edge.
            Spacer(modifier = Modifier.height(86.dp))
        }
    }
}

/**
 * The preview calls the screen with its default koinViewModel, so rendering relies on whatever
 * PreviewWrapper provides.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        MemberDeleteScreen()
    }
}
