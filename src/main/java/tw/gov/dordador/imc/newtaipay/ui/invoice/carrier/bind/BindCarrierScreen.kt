/*
 * Builds a Compose form screen for binding an invoice carrier. The phone and password fields are
 * bound to state held by BindCarrierViewModel. The add button calls bindCarrier only when both
 * values are non-blank. The view model reports the outcome through its uiEvent flow, and a true
 * event shows a success toast whose callback pops this screen from the root navigation stack. A
 * side row sends the user to an external search page in the browser. The dialog host comes from a
 * composition local that may be absent, in which case success events produce neither a toast nor
 * navigation.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.carrier.bind

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.add
import briraren.composeapp.generated.resources.alert_add_success_title
import briraren.composeapp.generated.resources.bind_carrier_forget_pwd
import briraren.composeapp.generated.resources.bind_carrier_go_search
import briraren.composeapp.generated.resources.bind_carrier_title
import briraren.composeapp.generated.resources.input_bind_carrier_phone_placeholder
import briraren.composeapp.generated.resources.input_bind_carrier_phone_title
import briraren.composeapp.generated.resources.input_bind_carrier_pwd_placeholder
import briraren.composeapp.generated.resources.input_bind_carrier_pwd_subtitle
import briraren.composeapp.generated.resources.input_bind_carrier_pwd_title
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayPwdTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.openBrowser
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * The view model defaults to Koin resolution, so callers such as the preview can invoke the screen
 * with no arguments.
 */
@Composable
fun BindCarrierScreen(viewModel: BindCarrierViewModel = koinViewModel()) {
    val navController = LocalRootNavController.current
    val customDialog = LocalCustomDialog.current
    // This scope is tied to the composition and lets each success event run its suspending string
    // lookup and dialog call in its own coroutine while collection keeps going.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // Show a success toast once binding succeeds, then leave the screen when it is dismissed
    LaunchedEffect(Unit) {
        // Because the effect key is Unit, collection starts once and lasts for the life of the
        // composition; false events are ignored.
        viewModel.uiEvent.collect { success ->
            if (success) {
                scope.launch {
                    // If no dialog host is provided, the event is dropped here, so the user sees
                    // no toast and stays on the screen.
                    customDialog ?: return@launch
                    // The suspending getString is used because stringResource only works inside
                    // composition, not inside a coroutine.
                    val title = getString(Res.string.alert_add_success_title)
                    customDialog.showDialog(DialogType.SuccessToast(title) {
                        // Navigation back lives in the lambda given to the toast, so it happens
                        // only when the dialog invokes that callback.
                        navController.popBackStack()
                    })
                }
            }
        }
    }

    BaseColumnViewWrapper(viewModel, surface) {
        DefaultAppBar(stringResource(Res.string.bind_carrier_title), true)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 28.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = stringResource(Res.string.input_bind_carrier_phone_title),
                modifier = Modifier.fillMaxWidth(),
                color = onSurfaceVariantDarkGray700,
                style = normal16
            )
            // Typing writes straight into viewModel.phoneInput, which recomposes the screen and
            // re-evaluates isEnableGo. KeyboardType.Number only selects the on-screen keyboard and
            // does not filter what gets stored.
            GrayTextField(
                state = viewModel.phoneInput,
                modifier = Modifier.padding(top = 12.dp),
                placeholder = stringResource(Res.string.input_bind_carrier_phone_placeholder),
                keyboardType = KeyboardType.Number
            )

            Text(
                text = stringResource(Res.string.input_bind_carrier_pwd_title),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                color = onSurfaceVariantDarkGray700,
                style = normal16
            )
            Text(
                text = stringResource(Res.string.input_bind_carrier_pwd_subtitle),
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth(),
                color = onSurfaceVariantGray400,
                style = medium14
            )
            // The password state lives in viewModel.pwdInput and is read again by isEnableGo
            // below.
            GrayPwdTextField(
                state = viewModel.pwdInput,
                modifier = Modifier.padding(top = 12.dp),
                placeholder = stringResource(Res.string.input_bind_carrier_pwd_placeholder)
            )

            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes this label take the leftover width, which pushes the search
                // chip to the end of the row.
                Text(
                    text = stringResource(Res.string.bind_carrier_forget_pwd),
                    modifier = Modifier.weight(1f),
                    color = onSurfaceVariantDarkGray700,
                    style = normal14
                )

                // Modifier order matters here. The border and clip come before darkClick so the
                // tappable area follows the stadium shape. The padding comes last, so the inner
                // spacing is part of the tap target.
                Text(
                    text = stringResource(Res.string.bind_carrier_go_search),
                    modifier = Modifier
                        .border(1.dp, outlineVariant, stadiumShape)
                        .clip(stadiumShape)
                        .darkClick {
                            // Tapping the chip hands off to the browser through openBrowser
                            // instead of navigating within the app.
                            openBrowser("https://www.einvoice.nat.gov.tw/APCONSUMER/BTC511W/")
                        }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = onSurfaceVariantDarkGray700,
                    style = semiBold14
                )
            }

            // This is recomputed on each recomposition from both input states. For example, phone
            // "0912" with password "   " gives false, because isNullOrBlank treats whitespace-only
            // text as empty.
            val isEnableGo =
                !viewModel.phoneInput.value.isNullOrBlank() && !viewModel.pwdInput.value.isNullOrBlank()

            // When isEnableGo is false, ifTrue skips lightClick entirely, so the button has no
            // click handler and switches to the disabled background and text colors.
            Text(
                text = stringResource(Res.string.add),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth()
                    .clip(stadiumShape)
                    .background(if (isEnableGo) primary else onSurfaceVariantDisable100)
                    .ifTrue(isEnableGo) {
                        lightClick {
                            // Focus is dropped from the text fields before the request starts, so
                            // editing ends at the moment of submission.
                            focusManager.clearFocus()
                            // The result arrives later through uiEvent and is handled by the
                            // LaunchedEffect above, not here.
                            viewModel.bindCarrier()
                        }
                    }
                    .padding(vertical = 12.dp),
                color = if (isEnableGo) onPrimary else onSurfaceVariantGray400,
                textAlign = TextAlign.Center,
                style = bold18
            )
        }
    }
}

/**
 * The preview renders the screen inside PreviewWrapper using the default Koin-resolved view model.
 */
@Composable
private fun PagePreview() {
    PreviewWrapper {
        BindCarrierScreen()
    }
}
