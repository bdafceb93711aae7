/*
 * Builds the invoice home screen in Compose: a phone-carrier section, a row of two main-function
 * cards and a donation section, all inside one vertically scrolling column under a fixed app bar.
 * InvoiceScreen reads carrier state from InvoiceViewModel, asks the model to fetch data on every
 * ON_START lifecycle event, and hands the model's one-off UI events to InvoiceEventCollector.
 * Every tappable element calls the local onAction function. onAction sends each action to one of
 * three places: the root navigation controller, an external browser opened at a URL read from
 * PreferenceManager, or a coroutine that shows a dialog. Which carrier card appears depends on
 * whether carrier.carried is blank. The password-update banner and the donation-unit badge depend
 * on other fields of the same carrier object.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.bound
import briraren.composeapp.generated.resources.add_now
import briraren.composeapp.generated.resources.apply_phone_carrier
import briraren.composeapp.generated.resources.ic_invoice_donate
import briraren.composeapp.generated.resources.ic_invoice_enter
import briraren.composeapp.generated.resources.ic_invoice_list
import briraren.composeapp.generated.resources.ic_invoice_unit
import briraren.composeapp.generated.resources.ic_notice
import briraren.composeapp.generated.resources.invoice_donate_invoice
import briraren.composeapp.generated.resources.invoice_donate_unit
import briraren.composeapp.generated.resources.invoice_exchange
import briraren.composeapp.generated.resources.invoice_invoice_list
import briraren.composeapp.generated.resources.invoice_main_function
import briraren.composeapp.generated.resources.invoice_no_phone_carrier
import briraren.composeapp.generated.resources.invoice_not_yet_apply_phone_carrier
import briraren.composeapp.generated.resources.invoice_phone_carrier
import briraren.composeapp.generated.resources.invoice_pwd_update_message
import briraren.composeapp.generated.resources.invoice_pwd_update_title
import briraren.composeapp.generated.resources.invoice_self_enter_invoice
import briraren.composeapp.generated.resources.invoice_title
import briraren.composeapp.generated.resources.not_bind
import briraren.composeapp.generated.resources.unbind_short
import briraren.composeapp.generated.resources.update
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

/**
 * Entry composable for the invoice page. The model defaults to the Koin-provided InvoiceViewModel,
 * so callers normally pass nothing. All visible state is read from model.carrier during
 * composition, so the layout is rebuilt whenever the model exposes a new carrier.
 */
@Composable
fun InvoiceScreen(model: InvoiceViewModel = koinViewModel()) {
    // Navigator and dialog host come from composition locals, so the provider above this screen
    // decides which controller handles navigation and which host shows dialogs.
    val controller = localRootNavController.current
    val dialog = localCustomDialog.current
    // Scope bound to this composition; dialogs launched from it are cancelled if the screen leaves
    // composition while they are suspended.
    val scope = rememberCoroutineScope()

    // lifeCycle
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        model.fetchData()
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and keeps
    // running until it leaves. The same scope and dialog host are handed to the collector so it
    // can handle emitted events with them.
    LaunchedEffect(Unit) {
        model.uiEvent.collect(InvoiceEventCollector(scope, dialog))
    }

    // Single dispatcher for every click on the page. It is a local function, so it captures the
    // current controller, dialog and scope. The UI only emits InvoiceActionType values and never
    // navigates or opens dialogs directly.
    fun onAction(type: InvoiceActionType) {
        when (type) {
            // ApplyCarrier and DonateEvent leave the app. The URL is read from PreferenceManager
            // at tap time, not captured at composition.
            InvoiceActionType.ApplyCarrier -> openBrowser(PreferenceManager.carrierUrl)
            InvoiceActionType.BindCarrier -> controller.navigate(RootRoute.BindCarrier)
            // RenewCarrierPwd and UnbindCarrier go through a dialog. The alert functions are
            // called inside scope.launch and receive the model, so any follow-up acts on the same
            // view model the screen reads from.
            InvoiceActionType.RenewCarrierPwd -> scope.launch {
                showCarrierPwdUpdateAlert(dialog, model)
            }
            InvoiceActionType.UnbindCarrier -> scope.launch {
                showUnbindCarrierAlert(dialog, model)
            }
            // List, EnterInvoice and SelectDonateUnit push a RootRoute, as BindCarrier does. The
            // ON_START fetch above refreshes data when the user comes back.
            InvoiceActionType.List -> controller.navigate(RootRoute.InvoiceList)
            InvoiceActionType.EnterInvoice -> controller.navigate(RootRoute.InvoiceAdd)
            InvoiceActionType.DonateEvent -> openBrowser(PreferenceManager.donateInvoiceGiftUrl)
            InvoiceActionType.SelectDonateUnit -> controller.navigate(RootRoute.DonateUnit)
        }
    }

    // The view model is passed to the wrapper. The app bar is a sibling of the scrolling column,
    // not inside it, so it stays fixed while the sections scroll.
    BaseColumnViewWrapper(viewModel = model, backgroundColor = background) {
        DefaultAppBar(title = stringResource(Res.string.invoice_title), showArrow = true)
        // Remembered so the scroll position survives recomposition when carrier data changes.
        val scrollState = rememberScrollState()
        // spacedBy(16.dp) places 16dp between every direct child: titles, cards, dividers and the
        // trailing spacer alike.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // 手機載具
            TitleView(Res.string.invoice_phone_carrier)
            // Comparing with true treats a null carrier, a null flag and false the same way: no
            // banner.
            if(model.carrier?.needUpdate == true) {
                // The whole banner row is the click target, so tapping anywhere on it starts the
                // password-renew dialog.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(primaryVariant100)
                        .lightClick {
                            onAction(InvoiceActionType.RenewCarrierPwd)
                        }
                        .padding(horizontal = 16.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title and message the remaining width, which pushes the
                    // update pill to the right edge regardless of text length.
                    Column(modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(Res.drawable.ic_notice),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                contentScale = ContentScale.Fit
                            )

                            Text(
                                stringResource(Res.string.invoice_pwd_update_title),
                                color = primary,
                                style = medium14
                            )
                        }
                        Text(
                            stringResource(Res.string.invoice_pwd_update_message),
                            color = onSurfaceVariantUnedit600,
                            style = medium12
                        )
                    }

                    // The update pill has no click handler of its own; taps on it land on the
                    // row's lightClick above.
                    Text(
                        stringResource(Res.string.update),
                        modifier = Modifier.clip(stadiumShape)
                            .background(primary)
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        color = onPrimary,
                        style = semiBold14
                    )
                }
            }


            // isNullOrBlank covers a null carrier, a null carried value, an empty string and
            // whitespace-only text. For example, carried = "   " falls to the else branch and
            // shows the "no carrier" card with the apply row.
            if (!model.carrier?.carried.isNullOrBlank()) {
                // The outer padding comes before clip and background, so the card is inset 16dp
                // from the screen edges. The inner 12dp padding then sits inside the surface
                // colour.
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .padding(horizontal = 16.dp)
                        .clip(listCardShape)
                        .background(surface)
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The barcode painter is built from the carrier string. The elvis only keeps
                    // the argument non-null, since this branch is entered only when the value is
                    // non-blank.
                    Image(
                        painter = Utils.getBarCode(model.carrier?.carried ?: ""),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 10.dp)
                            .height(60.dp),
                        contentScale = ContentScale.Fit,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The carrier text and the unbind pill sit side by side. The pill applies
                        // border, then clip, then darkClick, then padding, so the click feedback
                        // fills the whole stadium shape including its padding.
                        Text(
                            model.carrier?.carried ?: "",
                            color = onSurfaceVariantDark800,
                            style = semiBold16
                        )
                        // 解除綁定載具
                        Text(stringResource(Res.string.unbind_short),
                            modifier = Modifier.border(1.dp, outlineVariant, stadiumShape)
                                .clip(stadiumShape)
                                .darkClick {
                                    // Unbinding is not immediate; it opens a confirmation dialog
                                    // through onAction.
                                    onAction(InvoiceActionType.UnbindCarrier)
                                }.padding(horizontal = 12.dp, vertical = 4.dp),
                            style = semiBold14,
                            color = onSurfaceVariantDarkGray700)
                    }

                }
            } else {
                // The empty-state card uses larger padding (20dp) and spacing (12dp) than the
                // bound card, and carries a call-to-action pill instead of a barcode.
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .padding(horizontal = 16.dp)
                        .clip(listCardShape)
                        .background(surface)
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 尚未取得任何手機載具
                    Text(
                        stringResource(Res.string.invoice_no_phone_carrier),
                        modifier = Modifier.fillMaxWidth(),
                        color = onSurfaceVariantDark800,
                        style = normal16,
                        textAlign = TextAlign.Center
                    )
                    // 直接綁定

                    Text(stringResource(Res.string.add_now),
                        modifier = Modifier.border(1.4.dp, outlineVariant, stadiumShape)
                            .clip(stadiumShape)
                            .darkClick {
                                // Navigates to the bind screen. When the user returns, the
                                // ON_START fetch reloads the carrier so this branch can switch to
                                // the barcode card.
                                onAction(InvoiceActionType.BindCarrier)
                            }
                            .padding(horizontal = 40.dp, vertical = 13.dp),
                        color = onSurfaceVariantDarkGray700,
                        style = medium16)
                }
                // 尚未申辦手機載具
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets this explanation wrap across lines while the apply pill
                    // keeps its natural width on the right.
                    Text(
                        stringResource(Res.string.invoice_not_yet_apply_phone_carrier),
                        modifier = Modifier.weight(1f),
                        color = onSurfaceVariantDarkGray700,
                        style = normal14)
                    // Opens the carrier application page in a browser via ApplyCarrier, not an
                    // in-app route.
                    Text(stringResource(Res.string.apply_phone_carrier),
                        modifier = Modifier.border(1.dp, outlineVariant, stadiumShape)
                            .clip(stadiumShape)
                            .darkClick {
                                onAction(InvoiceActionType.ApplyCarrier)
                            }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold14)
                }
            }
            // The divider has no horizontal padding, so it spans the full width while the cards
            // are inset.
            HorizontalDivider(thickness = 1.dp, color = outlineVariant)

            TitleView(Res.string.invoice_main_function)
            // height(IntrinsicSize.Min), combined with fillMaxHeight on both cards, gives the two
            // cards the height of the taller one. If one label wraps to two lines, both cards
            // grow. weight(1f) on each splits the width equally after the 12dp gap and the 36dp
            // side padding.
            Row(modifier = Modifier.padding(horizontal = 36.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // 發票明細
                Column(
                    modifier = Modifier.weight(1f)
                        .fillMaxHeight()
                        .dropShadow(listCardShape, btnShadow, 6.dp, 4.dp, 0.dp)
                        .clip(listCardShape)
                        .background(surface)
                        .darkClick {
                            // dropShadow runs before clip, so the shadow is not cut off by the
                            // card's clip. darkClick runs before padding, so the whole card,
                            // padding included, is the tap area that opens the invoice list.
                            onAction(InvoiceActionType.List)
                        }
                        .padding(horizontal = 12.dp, vertical = 18.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Icon and label are centred. The label fills the width so that centred text
                    // alignment applies across the card.
                    Image(painter = painterResource(Res.drawable.ic_invoice_list),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp),
                        contentScale = ContentScale.Fit)
                    Text(stringResource(Res.string.invoice_invoice_list),
                        modifier = Modifier.fillMaxWidth(),
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold16,
                        textAlign = TextAlign.Center)
                }
                // 自行輸入發票
                Column(
                    modifier = Modifier.weight(1f)
                        .fillMaxHeight()
                        .dropShadow(listCardShape, btnShadow, 6.dp, 4.dp, 0.dp)
                        .clip(listCardShape)
                        .background(surface)
                        .darkClick {
                            // Same card structure as the list card; a tap routes to the manual
                            // invoice-entry screen.
                            onAction(InvoiceActionType.EnterInvoice)
                        }
                        .padding(horizontal = 12.dp, vertical = 18.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(painter = painterResource(Res.drawable.ic_invoice_enter),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp),
                        contentScale = ContentScale.Fit)
                    Text(stringResource(Res.string.invoice_self_enter_invoice),
                        modifier = Modifier.fillMaxWidth(),
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold16,
                        textAlign = TextAlign.Center)
                }
            }
            HorizontalDivider(thickness = 1.dp, color = outlineVariant)

            // The donation section holds two full-width cards: an external event page and the
            // donation-unit picker.
            TitleView(Res.string.invoice_donate_invoice)
            Column(
                modifier = Modifier.padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .dropShadow(listCardShape, btnShadow, 6.dp, 4.dp, 0.dp)
                        .clip(listCardShape)
                        .background(surface)
                        .darkClick {
                            // DonateEvent opens the gift-exchange URL from PreferenceManager in a
                            // browser.
                            onAction(InvoiceActionType.DonateEvent)
                        }
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(stringResource(Res.string.invoice_exchange),
                        modifier = Modifier.weight(1f),
                        color = onSurfaceVariantDark800,
                        style = semiBold16)
                    Image(painter = painterResource(Res.drawable.ic_invoice_donate),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp),
                        contentScale = ContentScale.Fit)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .dropShadow(listCardShape, btnShadow, 6.dp, 4.dp, 0.dp)
                        .clip(listCardShape)
                        .background(surface)
                        .darkClick {
                            // A tap always navigates to the donation-unit screen, whether or not a
                            // unit is already bound.
                            onAction(InvoiceActionType.SelectDonateUnit)
                        }
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Bound only when both loveCode and loveName are non-empty. orEmpty turns a
                    // null carrier or null field into "". For example, loveCode "123" with
                    // loveName null gives false, so the badge shows not_bind and the name slot
                    // shows "--".
                    val bound = model.carrier?.loveCode.orEmpty().isNotEmpty() && model.carrier?.loveName.orEmpty().isNotEmpty()
                    Column(modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start) {
                        Text(
                            stringResource(Res.string.invoice_donate_unit),
                            color = onSurfaceVariantDark800,
                            style = semiBold16)
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Badge text, background and text colour all switch on the same bound
                            // flag, so the three always agree.
                            Text(
                                if(bound) stringResource(Res.string.bound) else stringResource(Res.string.not_bind),
                                modifier = Modifier
                                    .clip(stadiumShape)
                                    .background(if(bound) primaryVariant100 else onSurfaceVariantDisable100)
                                    .padding(horizontal = 6.dp, vertical = 2.dp),
                                color = if(bound) primaryVariant800  else onSurfaceVariantUnedit600,
                                style = medium12
                            )

                            // The bound name is limited to one line with an ellipsis. weight(1f)
                            // keeps a long name from pushing the icon out of the row.
                            Text(
                                if(bound) (model.carrier?.loveName.orEmpty()) else "--",
                                modifier = Modifier.weight(1f),
                                color = onSurfaceVariantGray400,
                                style = normal14,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                    // A fixed 36dp icon, matching the size of the other function icons on the
                    // page.
                    Image(painter = painterResource(Res.drawable.ic_invoice_unit),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp),
                        contentScale = ContentScale.Fit)
                }
            }
            // Adds extra scroll room after the last card. With the 16dp arrangement gap before it
            // and the column's 20dp bottom padding after it, 16 + 86 + 20 = 122dp of empty space
            // follows the donation-unit card.
            Spacer(Modifier.height(86.dp))
        }
    }
}


/**
 * Section header: a 6dp square in the secondary colour, then the title text. Both sit in a row
 * inset 16dp to match the cards below, and weight(1f) lets the title take the rest of the width.
 */
@Composable
private fun TitleView(resource: StringResource) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box (Modifier.size(6.dp).background(secondary))
        Text(
            stringResource(resource),
            modifier = Modifier.weight(1f),
            color = onSurfaceVariantMessage500,
            style = semiBold16
        )
    }
}

/**
 * IDE preview that renders InvoiceScreen with its default koinViewModel() model inside
 * PreviewWrapper.
 */
@Preview
@Composable
private fun PagePreview(){
    PreviewWrapper {
        InvoiceScreen()
    }
}
