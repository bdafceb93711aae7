/*
 * Shows the user's mail case records as a searchable list that grows page by page, with one
 * tappable card per record. MailRecordScreen gets its MailRecordViewModel from Koin and reads the
 * view model's list, keyword, total count and data flag on every recomposition. Scrolling toward
 * the end of the list fires loadMore, the search row's action calls search, and tapping a card
 * opens the detail route for that record's id. MailRecordItem draws a single card, and the preview
 * renders one such card from hand-built sample data.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.record

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.mail_record_create_time
import briraren.composeapp.generated.resources.mail_record_title
import briraren.composeapp.generated.resources.mail_record_total
import briraren.composeapp.generated.resources.empty_mail_record_title
import tw.gov.dordador.imc.newtaipay.model.MailListItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.input.SearchRow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.colorClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.state.rememberLoadMoreState
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onClickPrime
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.petShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun MailRecordScreen(
    viewModel: MailRecordViewModel = koinViewModel()
) {
    val navController = localRootNavController.current
    val lazyListState = rememberLazyListState()
    // The load-more value is a boolean read from the list's scroll state; keying LaunchedEffect on
    // it calls loadMore once each time it turns true, not on every recomposition while it stays
    // true.
    val loadMoreState = lazyListState.rememberLoadMoreState()
    LaunchedEffect(loadMoreState.value) {
        if (loadMoreState.value) viewModel.loadMore()
    }

    BaseColumnViewWrapper(viewModel, backgroundColor = surfaceVariantPrime) {
        DefaultAppBar(stringResource(Res.string.mail_record_title), true)
        // The empty view replaces everything only when the list is empty and hasData is false;
        // with an empty list but hasData true, the search row and total header still render, so
        // the user can change the keyword.
        if (viewModel.mailList.isEmpty() && !viewModel.hasData) {
            EmptyView(stringResource(Res.string.empty_mail_record_title), Modifier.fillMaxSize())
        } else {
            // The keyword state is handed to the row directly, so the search triggered below reads
            // whatever the user last typed into it.
            SearchRow(
                viewModel.keyword,
                false,
                Modifier
                    .fillMaxWidth()
                    .background(surface)
                    .padding(10.dp)
            ) {
                viewModel.search()
            }
            HorizontalDivider(thickness = 1.dp, color = outline)
            LazyColumn(
                Modifier.fillMaxSize(),
                lazyListState,
                PaddingValues(16.dp, 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The header sits at index 0 of the LazyColumn, so every mail card's list index is
                // one higher than its position in mailList.
                item {
                    Text(
                        text = stringResource(
                            Res.string.mail_record_total,
                            viewModel.totalItemCount.moneyFormat
                        ), modifier = Modifier.padding(bottom = 2.dp),
                        color = onSurfaceVariantUnedit600,
                        style = normal16
                    )
                }
                // Inside the click lambda, `it` still refers to the MailListItem from this items
                // block, because onClick takes no parameter.
                items(viewModel.mailList) {
                    MailRecordItem(it) {
                        navController.navigate(RootRoute.MailRecordDetail(it.id))
                    }
                }
                // The list fills the whole screen, so this trailing spacer keeps the last card
                // above the system navigation bar.
                item {
                    Spacer(Modifier.navigationBarsPadding())
                }
            }
        }
    }
}

/**
 * Modifier order matters: the shadow is drawn before clipping so it is not cut off, the clip
 * bounds the click background to the card shape, and padding comes last so the whole card, padding
 * included, is clickable.
 */
@Composable
private fun MailRecordItem(data: MailListItem, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(listCardShape, petShadow, 4.dp, 1.dp, 0.dp)
            .border(1.dp, outlinePrimeFocus, listCardShape)
            .clip(listCardShape)
            .colorClick(surface, onClickPrime, onClick)
            .padding(16.dp),
    ) {
        Row(
            Modifier.padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a weight of 1, the case number takes all leftover width and pushes the status
            // text to the right edge.
            Text(
                text = data.caseNo,
                style = semiBold18,
                color = onSurfaceVariantDarkGray700,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = data.statusText,
                modifier = Modifier,
                style = semiBold16,
                color = if (data.isCaseInProgress()) secondary else onSurfacePlaceholder300
            )
        }
        Text(
            text = data.caseType,
            modifier = Modifier,
            color = onSurfaceVariantDarkGray700,
            lineHeight = 24.sp,
            style = normal14
        )
        // The subject is limited to one line and ellipsized, so long subjects do not change the
        // card height.
        Text(
            text = data.subject,
            lineHeight = 20.sp,
            color = onSurfaceVariantDarkGray700,
            style = semiBold16,
            modifier = Modifier.padding(top = 2.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // createTime is converted with isoToFormat using the slash date-time pattern before being
        // inserted into the localized label.
        Text(
            text = stringResource(
                Res.string.mail_record_create_time,
                data.createTime.isoToFormat(DatePattern.SLASH_DATE_TIME)
            ),
            modifier = Modifier.padding(top = 16.dp),
            color = onSurfaceVariantGray400,
            style = medium14
        )
    }
}

@Composable
@Preview
private fun MailPreview() {
    PreviewWrapper {
        // Builds a sample item with positional arguments in MailListItem's constructor order and
        // renders one card with a click handler that does nothing.
        MailListItem(
            0, "1001", "1001", "原山街700巷滿都是狗", null,
            "待辦", "2024/10/1 10:01:33", "工務類/巷道道路"
        ).apply {
            MailRecordItem(this) {}
        }
    }
}
