/*
 * Shows the terms text that the view model loads, with an agree button below it, and reacts to
 * one-off view model events. The screen reads viewModel.termsData during composition. While it is
 * null, the text is empty and the button is grey with no click handler. Tapping agree calls
 * acceptTerms, and the view model answers through uiEvent: AgreeSuccess moves on to the deposit
 * screen and ShowAlert opens a failure dialog.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass.terms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.agree
import briraren.composeapp.generated.resources.alert_ipass_deposit_terms_update_subtitle
import briraren.composeapp.generated.resources.alert_ipass_deposit_terms_update_title
import briraren.composeapp.generated.resources.ipass_deposit_terms_title
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun IPassDepositTermsScreen(
    viewModel: IPassDepositTermsViewModel = koinViewModel()
) {
    val navController = localRootNavController.current
    // This can be null, and the ShowAlert branch checks for that before it shows anything.
    val dialog = localCustomDialog.current

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves, so recompositions never start a second collector.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                IPassDepositTermsUiEvent.AgreeSuccess -> {
                    navController.navigate(RootRoute.IPassDeposit) {
                        // Because inclusive removes the terms route as well, the deposit screen
                        // replaces it, and pressing back from deposit does not return here.
                        popUpTo(RootRoute.IPassDepositTerms) {
                            inclusive = true
                        }
                    }
                }

                IPassDepositTermsUiEvent.ShowAlert -> {
                    // With no dialog host, this event is dropped; return@collect ends only this
                    // event's handling, and collection of later events continues.
                    dialog ?: return@collect

                    // The strings come from the suspending getString, which works here because the
                    // handler runs inside the effect's coroutine.
                    dialog.showDialog(
                        DialogType.FailAlert(
                            title = getString(Res.string.alert_ipass_deposit_terms_update_title),
                            subTitle = getString(Res.string.alert_ipass_deposit_terms_update_subtitle)
                        )
                    )
                }
            }
        }
    }

    BaseColumnViewWrapper(viewModel = viewModel, backgroundColor = background) {
        DefaultAppBar(
            title = stringResource(Res.string.ipass_deposit_terms_title)
        )

        // weight(1f) gives the scrolling terms whatever height the parent column has left after
        // the app bar and the button, so long text scrolls instead of pushing the button off
        // screen. Padding comes before background, so the surface fill is inset 20dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(state = rememberScrollState())
                .padding(all = 20.dp)
                .background(surface)
        ) {
            val termsData = viewModel.termsData
            // Until the terms arrive, an empty string is shown rather than nothing.
            val content = termsData?.content ?: ""

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                text = content,
                color = onSurfaceVariantUnedit600,
                style = medium14
            )
        }

        // System-bar and keyboard insets plus the outer padding come before clip and background,
        // so the stadium fill sits inside them and stays above the keyboard. The last padding
        // spaces the label inside the fill.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = 22.dp, vertical = 20.dp)
                .clip(stadiumShape)
                .background(if (viewModel.termsData != null) primary else onSurfaceVariant200)
                .ifTrue(viewModel.termsData != null) {
                    lightClick { viewModel.acceptTerms() }
                }
                .padding(horizontal = 16.dp, vertical = 13.dp),
            textAlign = TextAlign.Center,
            text = stringResource(Res.string.agree),
            style = bold18,
            color = surface
        )
    }
}

@Composable
@Preview
private fun PagePreview() {
    PreviewWrapper {
        // The preview uses the default koinViewModel() argument, so it gets its view model the
        // same way the app does.
        IPassDepositTermsScreen()
    }
}
