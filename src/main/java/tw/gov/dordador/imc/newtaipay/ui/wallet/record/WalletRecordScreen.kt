/*
 * Shows the user's wallet records as a paged list with a filter for record type.
 * WalletRecordScreen reads recordList and loadBefore from the view model and asks it for the next
 * page when the list's load-more state turns true. It passes the dropdown choice to filter and
 * opens the detail route with the record id when a row is tapped. RecordListCard draws one record:
 * its description, the TWD amount, the signed coin amount, the type name and the creation time,
 * then a divider.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.record

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.coin_unit
import briraren.composeapp.generated.resources.currency_unit
import briraren.composeapp.generated.resources.empty_wallet_record_title
import briraren.composeapp.generated.resources.filter_all
import briraren.composeapp.generated.resources.filter_donate
import briraren.composeapp.generated.resources.ic_coin
import briraren.composeapp.generated.resources.input_sender_gender_placeholder
import briraren.composeapp.generated.resources.wallet_record_title
import tw.gov.dordador.imc.newtaipay.model.WalletRecordItem
import tw.gov.dordador.imc.newtaipay.model.WalletRecordType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.input.FilterDropDown
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.state.rememberLoadMoreState
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.success
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * Keeps the selected filter label as local state. The view model owns the records, the paging and
 * the active filter.
 */
@Composable
fun WalletRecordScreen(viewModel: WalletRecordViewModel = koinViewModel()) {
    val nav = localRootNavController.current
    // The labels are rebuilt on each composition. Choices are matched by label text, so index 0
    // must stay the "all" option.
    val dropDownList = listOf(
        stringResource(Res.string.filter_all),
        stringResource(Res.string.filter_donate),
    )
    // The dropdown starts on the first label, and the remembered state keeps the choice across
    // recompositions.
    val selectedItem = remember { mutableStateOf(dropDownList[0]) }
    val listState = rememberLazyListState()
    val loadMore = listState.rememberLoadMoreState()
    // The effect is keyed on the flag, so it restarts whenever the flag changes and calls loadMore
    // only when it is true. A flag that stays true does not request another page until it goes
    // false and then true again.
    LaunchedEffect(loadMore.value) {
        if (loadMore.value) viewModel.loadMore()
    }

    BaseColumnViewWrapper(viewModel, surface) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
        ) {
            DefaultAppBar(stringResource(Res.string.wallet_record_title), true)
            // zIndex raises the dropdown above the app bar that shares this Box. CenterEnd puts it
            // at the right end of the bar.
            FilterDropDown(
                selectedItem,
                dropDownList,
                modifier = Modifier
                    .zIndex(.01f)
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 2.dp),
                placeholder = stringResource(Res.string.input_sender_gender_placeholder),
            ) {
                // The first option means no type filter.
                viewModel.filter(if (it == dropDownList[0]) null else WalletRecordType.donation)
            }
        }

        // The empty view needs both an empty list and loadBefore set. While loadBefore is false,
        // an empty list shows a blank LazyColumn instead.
        if (viewModel.recordList.isEmpty() && viewModel.loadBefore)
            EmptyView(
                stringResource(Res.string.empty_wallet_record_title),
                modifier = Modifier.fillMaxSize(),
            )
        else
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each card sends the record's own id to the detail route, so the detail screen
                // must resolve the record from that id alone.
                items(viewModel.recordList) { item ->
                    RecordListCard(item) {
                        nav.navigate(RootRoute.WalletRecordDetail(item.id))
                    }
                }
                // Adds 68dp of blank space after the last card. It is left out when there are no
                // rows.
                if (viewModel.recordList.isNotEmpty())
                    item {
                        Spacer(modifier = Modifier.height(68.dp))
                    }
            }
    }
}

/**
 * Lays out one record. Missing text fields show as empty strings and missing amounts show as "0",
 * so a partly filled item still renders.
 */
@Composable
fun RecordListCard(
    data: WalletRecordItem,
    onClick: () -> Unit = {},
) {
    // clip limits drawing by the later modifiers, including any click indication, to the card's
    // rectangle. The whole card, divider included, is the tap target.
    Column(
        Modifier
            .clip(RectangleShape)
            .darkClick(onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box takes its height from the Row. The date shares the Box and is pinned
        // bottom-left, so it sits in the free space under the description, beside the taller right
        // column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // weight(1f) gives the description the width left after the right column is
                // measured. It wraps to at most two lines, then ends with an ellipsis.
                Text(
                    text = data.description ?: "",
                    modifier = Modifier.weight(1f),
                    style = medium18,
                    color = onSurfaceVariantDarkGray700,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.End
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // A null TWD value shows as "0" rather than an empty field.
                        Text(
                            text = data.twd?.moneyFormat ?: "0",
                            style = medium18,
                            color = onSurfaceVariantDark800,
                        )
                        Text(
                            text = stringResource(Res.string.currency_unit),
                            style = medium18,
                            color = onSurfaceVariantGray400,
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        Image(
                            painterResource(Res.drawable.ic_coin),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                        )
                        // Only a strictly positive amount counts as a gain, and null is treated as
                        // 0. For example, 50 shows "+" before the formatted 50 in the success
                        // color, while 0 or null shows "0" with no sign in the normal color.
                        val plus = (data.amount ?: 0) > 0
                        Text(
                            text = "${if (plus) "+" else ""}${data.amount?.moneyFormat ?: "0"}",
                            style = medium18,
                            color = if (plus) success else onSurfaceVariantDark800,
                        )
                        Text(
                            text = stringResource(Res.string.coin_unit),
                            style = medium18,
                            color = onSurfaceVariantGray400,
                        )
                    }
                    // The type name comes from the item itself, not from WalletRecordType, so it
                    // can differ from the filter labels.
                    Text(
                        text = data.typeName ?: "",
                        style = normal14,
                        color = onSurfaceVariantGray400,
                    )
                }
            }
            // A null createdAt leaves the date line blank. Otherwise the ISO timestamp is shown
            // with the slash date-time-minute pattern.
            Text(
                text = data.createdAt?.isoToFormat(DatePattern.SLASH_DATE_TIME_MINUTE) ?: "",
                modifier = Modifier.align(Alignment.BottomStart),
                style = normal14,
                color = onSurfaceVariantGray400,
            )
        }

        // The divider is inset 8dp on each side and draws below the padded content box.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 8.dp),
            thickness = 1.dp,
            color = outlineVariant
        )
    }
}

/**
 * The preview renders PreviewWrapper with empty content, so no screen or card appears in it.
 */
@Composable
@Preview
private fun PagePreview() = PreviewWrapper {
}
