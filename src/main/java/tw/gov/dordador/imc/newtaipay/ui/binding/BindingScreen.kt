/*
 * Shows a list of vendor binding cards and reacts to one-shot events from BindingViewModel by
 * popping system alert dialogs. BindingScreen collects viewModel.uiEvent in a coroutine tied to
 * the composition while drawing the card list from viewModel.bindingList. Tapping a card either
 * navigates through the root nav controller or calls getDDPayUrl on the view model. Links from the
 * two event types open in the browser only after the user presses the dialog's go-setting button.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_bind_ddpay_check_title
import briraren.composeapp.generated.resources.alert_bind_ipass_money_check_title
import briraren.composeapp.generated.resources.binding_title
import briraren.composeapp.generated.resources.go_setting
import briraren.composeapp.generated.resources.later
import tw.gov.dordador.imc.newtaipay.model.BindingVendorType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

@Composable
fun BindingScreen(viewModel: BindingViewModel = koinViewModel()) {
    // Routes are pushed on the root controller, not a nested one, so HAPPY_GO and IPASS_ESG open
    // as top-level destinations.
    val controller = LocalRootNavController.current
    // The dialog host is nullable; with no host provided, both event types are consumed and
    // nothing is shown.
    val dialog = LocalCustomDialog.current

    // The Unit key starts collection once when the screen enters composition and cancels it when
    // the screen leaves, so recomposition never starts a second collector.
    LaunchedEffect(Unit) {
        // getString is a suspend call, which is why the dialog texts are resolved here inside the
        // coroutine rather than with stringResource.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is BindingUiEvent.checkIPassMoney -> {
                    // An iPass money check that reports the account as already bound produces no
                    // dialog at all.
                    if (!event.data.isBinding) {
                        dialog?.showDialog(
                            DialogType.SystemAlert(
                                title = getString(Res.string.alert_bind_ipass_money_check_title),
                                cancelTitle = getString(Res.string.later),
                                okTitle = getString(Res.string.go_setting),
                                onOkClick = { event.data.url.openBrowser() },
                            )
                        )
                    }
                }

                is BindingUiEvent.showDDPayDialog -> {
                    // Unlike the iPass case, this alert is shown unconditionally for every
                    // showDDPayDialog event.
                    dialog?.showDialog(
                        DialogType.SystemAlert(
                            title = getString(Res.string.alert_bind_ddpay_check_title),
                            cancelTitle = getString(Res.string.later),
                            okTitle = getString(Res.string.go_setting),
                            onOkClick = { event.url.openBrowser() },
                        )
                    )
                }
            }
        }
    }

    BaseColumnViewWrapper(
        viewModel = viewModel,
        backgroundColor = background,
    ) {
        DefaultAppBar(
            title = stringResource(Res.string.binding_title),
            false,
        )

        // The 24dp content padding surrounds the whole list, while the 14dp spacing goes only
        // between items.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Each card's height follows its width at 98/327, so a 327dp-wide card is 98dp tall.
            items(viewModel.bindingList) { data ->
                ImageLoader(
                    url = data.img,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(327 / 98f)
                        .dropShadow(
                            shape = listCardShape,
                            color = btnShadow,
                            blur = 8.dp,
                            offsetX = 4.dp,
                            offsetY = 4.dp,
                        )
                        .clip(listCardShape)
                        .background(surface)
                        .darkClick {
                            // The shadow is drawn before clip so it falls outside the card shape,
                            // and background comes after clip so the fill follows listCardShape;
                            // the click handler sits last on the chain.
                            when (data.vendor) {
                                BindingVendorType.HAPPY_GO -> {
                                    controller.navigate(RootRoute.BindingHG)
                                }
                                BindingVendorType.IPASS_ESG -> {
                                    controller.navigate(RootRoute.IPassESG)
                                }
                                BindingVendorType.DD_PAY -> {
                                    // The tap does not open a URL itself; any DD Pay link reaching
                                    // this screen arrives later as a showDDPayDialog event on
                                    // uiEvent.
                                    viewModel.getDDPayUrl()
                                }
                                else -> {}
                            }
                        },
                    contentScale = ContentScale.Crop,
                )
            }

            // This item has no content, but as a separate list entry it still gets one 14dp
            // spacing gap after the last card.
            item {
                /* 這裡留空 */
            }
        }
    }
}

/**
 * Preview-only composable; it passes PreviewWrapper an empty body and never calls BindingScreen,
 * so no view model or Koin setup is needed to render it.
 */
@Composable
@Preview
private fun PagePreview() {
    PreviewWrapper {

    }
}
