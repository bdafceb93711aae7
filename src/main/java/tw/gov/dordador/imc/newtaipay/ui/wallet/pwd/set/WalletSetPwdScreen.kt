/*
 * Builds the screen where the user sets a wallet password and then confirms it. The two password
 * fields are bound to the view model's pwd and confirmPwd state, so typing writes straight into
 * the view model. Submitting either field calls checkPwd, and the confirm button calls setPwd. The
 * result does not come back from setPwd; it arrives later on the setPwdSuccess flow. A collector
 * started once per composition shows a success toast and pops the root navigation stack when that
 * toast finishes.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.set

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_set_wallet_pwd_success_title
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.ic_set_pay_pwd
import briraren.composeapp.generated.resources.input_error_pwd_not_same
import briraren.composeapp.generated.resources.input_wallet_pwd_confirm_title
import briraren.composeapp.generated.resources.input_wallet_pwd_title
import briraren.composeapp.generated.resources.wallet_set_pwd_hint
import briraren.composeapp.generated.resources.wallet_set_pwd_subtitle
import briraren.composeapp.generated.resources.wallet_set_pwd_title
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.TitleOTPTextField
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium36
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * The view model defaults to one resolved by koinViewModel, so callers and the preview can omit it
 * or pass their own instance.
 */
@Composable
fun WalletSetPwdScreen(
    viewModel: WalletSetPwdViewModel = koinViewModel(),
) {

    val nav = LocalRootNavController.current
    val dialog = LocalCustomDialog.current

    // Keyed on Unit, so recomposition does not restart the collection. It starts when the screen
    // enters composition and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.setPwdSuccess.collect {
            // Only a true emission leads anywhere; false values are dropped, so a failed attempt
            // leaves the screen as it is.
            if (!it) return@collect
            // The dialog host from the composition local can be null. In that case a success is
            // ignored entirely and the screen is never popped, because the pop happens only inside
            // the toast's callback.
            val showDialog = dialog ?: return@collect
            // getString is a suspend call, which is allowed here because the block runs in the
            // LaunchedEffect coroutine. Navigation waits for onFinished, so the toast stays
            // visible before the screen is removed.
            showDialog.showDialog(
                dialogType = DialogType.SuccessToast(
                    title = getString(Res.string.alert_set_wallet_pwd_success_title),
                    onFinished = {
                        nav.popBackStack()
                    }
                )
            )
        }
    }

    BaseViewWrapper(viewModel = viewModel) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(surface)
        ) {
            // An empty title keeps the app bar without any heading text; the large title is drawn
            // in the scrolling content below instead.
            DefaultAppBar(
                title = ""
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        horizontal = 30.dp,
                        vertical = 10.dp
                    )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(Res.string.wallet_set_pwd_title),
                        style = medium36,
                        color = onSurfaceVariantDark800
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
                        .padding(
                            top = 16.dp,
                            bottom = 14.dp
                        ),
                    style = normal16,
                    color = onSurfaceVariantUnedit600
                )

                // remember keeps one FocusRequester across recompositions. The same object is
                // attached to the confirm field and used by the first field's submit action, so
                // both must refer to the same instance.
                val nextFocusRequester = remember { FocusRequester() }

                TitleOTPTextField(
                    modifier = Modifier,
                    title = stringResource(Res.string.input_wallet_pwd_title),
                    textState = viewModel.pwd,
                    autoFocus = false,
                    onSubmit = {
                        viewModel.checkPwd()
                        nextFocusRequester.requestFocus()
                    }
                )

                TitleOTPTextField(
                    modifier = Modifier.padding(top = 16.dp),
                    title = stringResource(Res.string.input_wallet_pwd_confirm_title),
                    textState = viewModel.confirmPwd,
                    focusRequester = nextFocusRequester,
                    isError = viewModel.hasError,
                    errorMessage = stringResource(Res.string.input_error_pwd_not_same),
                    autoFocus = false,
                    onSubmit = {
                        viewModel.checkPwd()
                    }
                )

                Text(
                    text = stringResource(Res.string.wallet_set_pwd_hint),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 9.dp),
                    style = normal14,
                    color = onSurfaceVariantMessage500,
                    textAlign = TextAlign.End
                )

                // derivedStateOf reads both state values, so the result is recalculated whenever
                // either changes, but the button recomposes only when the boolean actually flips.
                // For example, pwd "123456" with confirmPwd "12345" gives false on length, and
                // with "123457" gives false on equality; only with "123456" does it give true.
                // hasError is not consulted, so the button can be enabled without checkPwd having
                // run.
                val enable by remember {
                    derivedStateOf {
                        viewModel.pwd.value.length == 6 && viewModel.confirmPwd.value.length == 6 && viewModel.pwd.value == viewModel.confirmPwd.value
                    }
                }

                // navigationBarsPadding and imePadding keep the button above the system bar and
                // the keyboard inside the scrolling column.
                ActionButton(
                    title = stringResource(Res.string.confirm),
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .navigationBarsPadding()
                        .imePadding(),
                    isEnable = enable,
                    onClick = {
                        viewModel.setPwd()
                    }
                )
            }
        }
    }
}

@Composable
@Preview
private fun PagePreview() {
    PreviewWrapper {
        WalletSetPwdScreen()
    }
}
