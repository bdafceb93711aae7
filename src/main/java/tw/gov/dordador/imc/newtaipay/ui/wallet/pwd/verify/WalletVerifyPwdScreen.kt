/*
 * Shows a wallet password entry screen whose text field writes straight into the view model's pwd
 * state. The confirm button turns on only at six characters and calls verifyPwd. Its outcome comes
 * back as uiEvent items, which WalletVerifyEventCollector turns into a "verifiedResult" hand-off
 * and a pop. Back presses and the app bar's icon go through one cancel path instead, which sets
 * "cancelVerify" on the previous entry. When the view model raises pwdError, a forget-password
 * link appears that clears the input and opens the forget flow.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.verify

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.ic_set_pay_pwd
import briraren.composeapp.generated.resources.input_wallet_pwd_title
import briraren.composeapp.generated.resources.wallet_verify_forget_link
import briraren.composeapp.generated.resources.wallet_verify_forget_text
import briraren.composeapp.generated.resources.wallet_verify_pwd_subtitle
import briraren.composeapp.generated.resources.wallet_verify_pwd_title
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.input.TitleOTPTextField
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium36
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.base.view.StringLink
import tw.gov.dordador.imc.newtaipay.ui.base.view.LinkText
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun WalletVerifyPwdScreen(
    message: String = "",

    viewModel: WalletVerifyPwdViewModel = koinViewModel()
) {
    val navController = LocalRootNavController.current
    val focusManager = LocalFocusManager.current
    // The cancel flag is set before popping so the previous screen can tell a cancel apart from a
    // "verifiedResult". The trailing Unit gives the lambda the type () -> Unit instead of
    // returning the NavHostController that apply yields.
    val onCancel = {
        navController.apply {
            previousBackStackEntry?.savedStateHandle?.set("cancelVerify", true)
            popBackStack()
        }
        Unit
    }

    // System back is routed through onCancel so a back press also sets the cancel flag rather than
    // doing a bare pop.
    BackHandler {
        onCancel()
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and lasts until
    // it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(WalletVerifyEventCollector(navController))
    }
    BaseColumnViewWrapper(
        viewModel = viewModel, backgroundColor = surface
    ) {
        // The bar has an empty title, and its navigation click uses the same cancel path as system
        // back.
        DefaultAppBar(title = "") {
            onCancel()
        }

        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                .padding(horizontal = 30.dp, vertical = 10.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(Res.string.wallet_verify_pwd_title),
                    color = onSurfaceVariantDark800, style = medium36
                )
                Image(
                    modifier = Modifier.size(80.dp),
                    painter = painterResource(Res.drawable.ic_set_pay_pwd),
                    contentDescription = null
                )
            }
            Text(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 14.dp),
                text = stringResource(Res.string.wallet_verify_pwd_subtitle),
                color = onSurfaceVariantUnedit600, style = normal16

            )
            // The requester is remembered so the same instance survives recomposition, and it is
            // shared with the field so onSubmit can request focus on it.
            val focusRequester = remember { FocusRequester() }
            // The field reads and writes viewModel.pwd directly, so the view model sees every
            // keystroke. The same pwdError state drives the field's error look and the link below.
            // autoFocus is false, so the keyboard is not raised on entry.
            TitleOTPTextField(
                title = stringResource(Res.string.input_wallet_pwd_title),
                textState = viewModel.pwd,
                modifier = Modifier.padding(bottom = 20.dp),
                isError = viewModel.pwdError,
                errorMessage = viewModel.pwdErrorMessage.value,
                textAlign = TextAlign.Start,
                focusRequester = focusRequester,
                autoFocus = false,
                onSubmit = {
                    focusRequester.requestFocus()
                })
            // Reading pwdError.value here makes the link appear or disappear whenever the view
            // model flips the error flag.
            if (viewModel.pwdError.value) {
                LinkText(
                    text = stringResource(Res.string.wallet_verify_forget_text),
                    stringLink = listOf(
                        StringLink(
                            stringResource(Res.string.wallet_verify_forget_link), "", style = SpanStyle(
                                color = primaryVariant500, textDecoration = TextDecoration.Underline
                            )
                        )
                    ),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    style = TextStyle(
                        color = error,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 18.sp
                    )
                ) {
                    // The typed digits are cleared before navigating, because navigate pushes on
                    // top of this screen and returning to it would otherwise show the old input.
                    viewModel.pwd.value = ""
                    navController.navigate(RootRoute.WalletForget)
                }
            }
            // The message defaults to "", so this block shows only when a caller passes non-blank
            // text.
            if (message.isNotBlank()) {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(top = 9.dp),
                    text = message,
                    color = onSurfaceVariantMessage500, style = medium18

                )
            }

            // derivedStateOf recomputes on pwd changes but only triggers recomposition when the
            // boolean flips. For example, going from 5 to 6 characters enables the button, and
            // going from 6 to 7 or back to 5 disables it.
            val isEnabled by remember {
                derivedStateOf { viewModel.pwd.value.length == 6 }
            }
            ActionButton(
                modifier = Modifier.padding(vertical = 20.dp).navigationBarsPadding().imePadding(),
                title = stringResource(Res.string.confirm),
                isEnable = isEnabled
            ) {
                // Clearing focus hides the keyboard first. verifyPwd reports its outcome later
                // through uiEvent rather than through a return value.
                focusManager.clearFocus()
                viewModel.verifyPwd()
            }
        }
    }
}

/**
 * The preview uses the default empty message, so the optional message text is not rendered.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        WalletVerifyPwdScreen()
    }
}
