/*
 * Renders the detail view for one invoice as a single scrolling list: a header card with status
 * tags, dates, seller and carrier fields, a table of line items, a total line, an optional donate
 * button and a bottom spacer. On entering composition it stores the requested invoice number on
 * the view model, calls fetchData, and separately collects the view model's uiEvent flow through
 * InvoiceDetailEventCollector. Every field is read from viewModel.invoice and viewModel.carrier,
 * and each has a fallback when they are null, so the screen draws before data arrives. Delete and
 * donate actions launch dialog helpers on a composition-scoped coroutine scope.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.donate_invoice
import briraren.composeapp.generated.resources.ic_invoice_donate
import briraren.composeapp.generated.resources.invoice_detail_address
import briraren.composeapp.generated.resources.invoice_detail_carrier
import briraren.composeapp.generated.resources.invoice_detail_carrier_origin
import briraren.composeapp.generated.resources.invoice_detail_create_time
import briraren.composeapp.generated.resources.invoice_detail_invoice_no
import briraren.composeapp.generated.resources.invoice_detail_item_count
import briraren.composeapp.generated.resources.invoice_detail_item_name
import briraren.composeapp.generated.resources.invoice_detail_item_price
import briraren.composeapp.generated.resources.invoice_detail_random_number
import briraren.composeapp.generated.resources.invoice_detail_store_name
import briraren.composeapp.generated.resources.invoice_detail_title
import briraren.composeapp.generated.resources.invoice_detail_total_price
import briraren.composeapp.generated.resources.invoice_list_donate_tag
import briraren.composeapp.generated.resources.invoice_list_not_verify_tag
import briraren.composeapp.generated.resources.invoice_list_verified_tag
import briraren.composeapp.generated.resources.invoice_list_win_tag
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.InvoiceCardType
import tw.gov.dordador.imc.newtaipay.model.InvoiceSourceType
import tw.gov.dordador.imc.newtaipay.model.InvoiceWinnerType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DeleteAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPCoin400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPGreen
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal10
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold10
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.orDash

/**
 * Screen entry point, taking the invoice number to show. The view model defaults to one resolved
 * from Koin, and a caller can pass its own.
 */
@Composable
fun InvoiceDetailScreen(
    invoiceNo: String,
    viewModel: InvoiceDetailViewModel = koinViewModel()
) {
    // The root nav controller, dialog host and coroutine scope are read once here and then shared
    // by the event collector, the delete action and the donate action.
    val nav = localRootNavController.current
    val dialog = localCustomDialog.current
    // This scope belongs to the composition, so coroutines launched from the app bar or the donate
    // button are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val state = rememberLazyListState()
    // The Unit key runs this effect once per entry into composition, so a later change to the
    // invoiceNo argument does not refetch. The number is assigned before fetchData because
    // fetchData takes no argument and gets the number only from the property.
    LaunchedEffect(Unit) {
        viewModel.invoiceNo = invoiceNo
        viewModel.fetchData()
    }
    // Event collection has its own effect so that a long-lived collect neither waits on the fetch
    // nor holds it up. Collection stops when the effect is cancelled as the screen leaves
    // composition.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(InvoiceDetailEventCollector(scope, dialog, nav))
    }
    BaseColumnViewWrapper(viewModel, surfaceVariantGray) {
        DeleteAppBar(stringResource(Res.string.invoice_detail_title), onSurfaceVariantGray400) {
            // ShowDeleteConfirmDialog returns a function, and the trailing () calls that function
            // inside the launched coroutine.
            scope.launch { ShowDeleteConfirmDialog(viewModel, dialog)() }
        }
        // The invoice is read once into a local so that every null check and smart cast below
        // applies to the same value during this composition pass.
        val invoice = viewModel.invoice
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A single list item holds the whole header card and the table's column header, so
            // both scroll together and are never recycled apart.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(surface)
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 20.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // The title takes its number from viewModel.invoiceNo, not from invoice,
                        // so it shows as soon as the first effect has set the number, before data
                        // loads.
                        Text(
                            text = stringResource(
                                Res.string.invoice_detail_invoice_no,
                                viewModel.invoiceNo
                            ),
                            modifier = Modifier.padding(end = 6.dp),
                            color = onSurfaceVariantDark800,
                            style = semiBold18
                        )
                        // All status tags depend on loaded data, so the row shows only the title
                        // until invoice is non-null.
                        if (invoice != null) {
                            Text(
                                text = invoice.sourceName,
                                modifier = Modifier
                                    .clip(stadiumShape)
                                    .background(NTPGreen)
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                color = onPrimary,
                                style = normal10,
                                maxLines = 1
                            )
                            // Verification tags appear only for the Scan card type. A valid
                            // invoice gets an outlined tag in the error colour, and an invalid one
                            // gets a filled error-coloured tag with surface-coloured text.
                            if (invoice.cardType == InvoiceCardType.Scan) {
                                if (invoice.isValid) {
                                    Text(
                                        text = stringResource(Res.string.invoice_list_verified_tag),
                                        modifier = Modifier
                                            .border(1.dp, error, stadiumShape)
                                            .padding(horizontal = 8.dp, vertical = 4.dp),
                                        color = error,
                                        style = normal10,
                                        maxLines = 1
                                    )
                                } else {
                                    Text(
                                        text = stringResource(Res.string.invoice_list_not_verify_tag),
                                        modifier = Modifier
                                            .clip(stadiumShape)
                                            .background(error)
                                            .padding(horizontal = 8.dp, vertical = 4.dp),
                                        color = surface,
                                        style = normal10,
                                        maxLines = 1
                                    )
                                }
                            }
                            // The win tag is chosen by comparing the isWinner code against the
                            // typeId of two winner types. Either of WIN or CLOUD_WIN shows the
                            // same tag, and any other code shows none.
                            if (invoice.isWinner == InvoiceWinnerType.WIN.typeId ||
                                invoice.isWinner == InvoiceWinnerType.CLOUD_WIN.typeId
                            ) {
                                Text(
                                    text = stringResource(Res.string.invoice_list_win_tag),
                                    modifier = Modifier
                                        .clip(stadiumShape)
                                        .background(NTPCoin400)
                                        .padding(horizontal = 8.dp, vertical = 4.dp),
                                    color = onPrimary,
                                    style = semiBold10,
                                    maxLines = 1
                                )
                            }
                            // The donated tag depends only on isDonated, so it can appear next to
                            // the win and verification tags.
                            if (invoice.isDonated) {
                                Text(
                                    text = stringResource(Res.string.invoice_list_donate_tag),
                                    modifier = Modifier
                                        .clip(stadiumShape)
                                        .background(primaryVariant100)
                                        .padding(horizontal = 8.dp, vertical = 4.dp),
                                    color = primaryVariant800,
                                    style = semiBold10,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                    // Detail lines are spaced by 4dp. Missing values fall back to empty strings
                    // instead of hiding the line, except for the random number.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp, bottom = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // The date format depends on the source. A Manual invoice shows a slash
                        // date only, and every other source also shows hours and minutes. If
                        // invoice or invoiceAt is null, createTime is an empty string and the
                        // label still renders.
                        val createTime = invoice?.invoiceAt?.let {
                            it.isoToFormat(
                                if (invoice.source == InvoiceSourceType.Manual.typeId) {
                                    DatePattern.SLASH_DATE
                                } else {
                                    DatePattern.SLASH_DATE_TIME_MINUTE
                                }
                            )
                        } ?: ""
                        Text(
                            text = stringResource(
                                Res.string.invoice_detail_create_time,
                                createTime
                            ),
                            color = onSurfaceVariantUnedit600,
                            style = normal14,
                            maxLines = 1
                        )
                        // The random number line is left out entirely when the value is null,
                        // empty or only whitespace.
                        val randomNumber = invoice?.randomNumber
                        if (!randomNumber.isNullOrBlank()) {
                            Text(
                                text = stringResource(
                                    Res.string.invoice_detail_random_number,
                                    randomNumber
                                ),
                                color = onSurfaceVariantUnedit600,
                                style = normal14
                            )
                        }
                        // Seller name and address always render, with an empty string as the
                        // fallback when invoice or the field is null.
                        Text(
                            text = stringResource(
                                Res.string.invoice_detail_store_name,
                                invoice?.sellerName ?: ""
                            ),
                            color = onSurfaceVariantUnedit600,
                            style = normal14
                        )
                        Text(
                            text = stringResource(
                                Res.string.invoice_detail_address,
                                invoice?.sellerAddress ?: ""
                            ),
                            color = onSurfaceVariantUnedit600,
                            style = normal14
                        )
                    }
                    // The carrier field and the carrier origin field share the row equally through
                    // weight(1f) on each.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The carried value is kept only when invoice is loaded, the value itself
                        // is non-null and the invoice source is Carrier. In any other case takeIf
                        // yields null, and that null goes to orDash.
                        Text(
                            text = stringResource(
                                Res.string.invoice_detail_carrier,
                                viewModel.carrier?.carried.takeIf {
                                    invoice != null &&
                                        it != null &&
                                        invoice.source == InvoiceSourceType.Carrier.typeId
                                }.orDash()
                            ),
                            modifier = Modifier.weight(1f),
                            color = primaryVariant500,
                            style = normal14
                        )
                        // The carrier origin shows cardTypeName, which is empty while invoice is
                        // null.
                        Text(
                            text = stringResource(
                                Res.string.invoice_detail_carrier_origin,
                                invoice?.cardTypeName ?: ""
                            ),
                            modifier = Modifier.weight(1f),
                            color = primaryVariant500,
                            style = normal14
                        )
                    }
                }
                // Column header for the item table. Its weights of 4, 1 and 2 match the line-item
                // rows below, so the name, count and price columns line up.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(surfaceVariantGray)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(
                        text = stringResource(Res.string.invoice_detail_item_name),
                        modifier = Modifier.weight(4f),
                        color = onSurfaceVariantDarkGray700,
                        style = medium14,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = stringResource(Res.string.invoice_detail_item_count),
                        modifier = Modifier.weight(1f),
                        color = onSurfaceVariantDarkGray700,
                        style = medium14,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(Res.string.invoice_detail_item_price),
                        modifier = Modifier.weight(2f),
                        color = onSurfaceVariantDarkGray700,
                        style = medium14,
                        textAlign = TextAlign.End
                    )
                }
            }
            // Line items are added only when invoice and its details list are both non-null, so an
            // unloaded invoice shows no item rows.
            invoice?.details?.let { details ->
                itemsIndexed(details) { index, detail ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max)
                            .background(if (index % 2 == 0) surface else surfaceVariantGray)
                            .padding(
                                start = 16.dp,
                                top = if (index == 0) 8.dp else 12.dp,
                                end = 16.dp,
                                bottom = if (index == details.size - 1) 8.dp else 12.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The description is cut to one line so each row keeps a single-line
                        // height.
                        Text(
                            text = detail.description,
                            modifier = Modifier.weight(4f),
                            color = onSurfaceVariantGray600,
                            style = normal14,
                            textAlign = TextAlign.Start,
                            maxLines = 1
                        )
                        // A quantity prints as an x prefix plus the number, for example 3 becomes
                        // "x3". A null quantity prints a single space instead.
                        Text(
                            text = if (detail.quantity != null) {
                                "x${detail.quantity}"
                            } else {
                                " "
                            },
                            modifier = Modifier.weight(1f),
                            color = onSurfaceVariantGray600,
                            style = normal14,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                        // The first $ is a literal currency sign and the second opens the
                        // template. Output is "$" followed by moneyFormat's text.
                        Text(
                            text = "$${detail.amount.moneyFormat}",
                            modifier = Modifier.weight(2f),
                            color = onSurfaceVariantGray600,
                            style = normal14,
                            textAlign = TextAlign.End,
                            maxLines = 1
                        )
                    }
                }
            }
            // The 8dp spacer is added only when the item count is even. With four items the last
            // index is 3, an odd row on surfaceVariantGray, and the spacer follows it. With three
            // items the last index is 2, a surface row, and no spacer is added. While details are
            // null the size counts as 0, which is even, so the spacer is shown.
            val size = invoice?.details?.size ?: 0
            if (size % 2 == 0) {
                item {
                    Spacer(Modifier.height(8.dp))
                }
            }
            // The total line gets two arguments: the number of detail rows and the invoice's own
            // amount. The amount is not summed from the rows. While invoice is null it shows 0
            // items and the string "0".
            item {
                Text(
                    text = stringResource(
                        Res.string.invoice_detail_total_price,
                        invoice?.details?.size ?: 0,
                        invoice?.let { it.amount.moneyFormat } ?: "0"
                    ),
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 22.dp)
                        .fillMaxWidth(),
                    color = onSurfaceVariantDarkGray700,
                    style = bold16,
                    textAlign = TextAlign.End
                )
            }
            // The donate button appears only for a loaded invoice whose invoiceDonatable value is
            // non-zero. Any non-zero value counts, not only 1.
            if (invoice != null) {
                if (invoice.invoiceDonatable != 0) {
                    item {
                        // Modifier order matters here. The clip and background come before
                        // lightClick, so the click area follows the stadium shape, and the
                        // trailing padding sits inside the clickable area.
                        Row(
                            modifier = Modifier
                                .padding(top = 58.dp)
                                .clip(stadiumShape)
                                .background(primary)
                                .lightClick {
                                    // Each tap launches a new coroutine on the composition scope
                                    // to show the donate dialog, so it ends if the screen leaves
                                    // composition.
                                    scope.launch { showDonateInvoiceDialog(viewModel, dialog) }
                                }
                                .padding(horizontal = 40.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon has no content description, and the text next to it carries
                            // the label. The tint forces the icon to onPrimary so it matches the
                            // text on the primary background.
                            Image(
                                painter = painterResource(Res.drawable.ic_invoice_donate),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                colorFilter = ColorFilter.tint(onPrimary)
                            )
                            Text(
                                text = stringResource(Res.string.donate_invoice),
                                color = onPrimary,
                                style = semiBold18,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
            // A fixed 32dp spacer always ends the list, whether or not the donate button is shown.
            item {
                Spacer(Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Preview composes PreviewWrapper with empty content, so it draws only what the wrapper itself
 * provides and none of the screen.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
    }
}
