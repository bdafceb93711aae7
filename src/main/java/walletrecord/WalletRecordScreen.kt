/*
 * Renders the wallet transaction history. RecordItem draws one record row, and WalletRecordScreen
 * hosts the list and pulls further pages from WalletRecordViewModel as the user scrolls. The
 * screen passes its list state, tab selection, tab labels and nav controller to
 * WalletRecordContent, while the paging state (isLoading, lastPage) lives in the view model. A
 * page request fires only when the scroll position reaches the end, no load is in flight, and
 * lastPage is non-null.
 */
package walletrecord

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import app.location.DateFormats
import app.location.formatDateWith
import app.location.formatThousands
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import briraren.composeapp.generated.resources.Res
import app.resources.amount_unit
import app.resources.ic_amount
import app.resources.records_tab_primary
import app.resources.records_tab_secondary
import app.resources.twd_unit
import app.theme.ColorBackground
import app.theme.ColorDivider
import app.theme.ColorPositive
import app.theme.ColorTextAmount
import app.theme.ColorTextPrimary
import app.theme.ColorTextSecondary
import app.theme.TextStyleBody
import app.theme.TextStyleCaption
import app.ui.clickableModifier
import app.util.BaseScreen
import app.util.rememberReachedEnd
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.WalletRecordItem

@Composable
fun RecordItem(data: WalletRecordItem, onClick: () -> Unit) {
    Column(modifier = Modifier.clip(RectangleShape).clickableModifier(onClick)) {
        // The Box lets the timestamp be pinned to its bottom-start corner independently of the
        // Row, instead of stacking it below the Row.
        Box(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Takes the remaining width through weight, so the amounts column on the right
                // keeps its natural width; long descriptions are cut at two lines with an
                // ellipsis.
                Text(
                    text = data.description ?: "",
                    modifier = Modifier.weight(1f),
                    color = ColorTextPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyleBody
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A missing TWD value is shown as "0" rather than left blank.
                        Text(data.twd?.formatThousands() ?: "0", color = ColorTextAmount, style = TextStyleBody)
                        Text(stringResource(Res.string.twd_unit), color = ColorTextSecondary, style = TextStyleBody)
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.ic_amount),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                        val amount = data.amount
                        // A null amount counts as 0, so it is not treated as positive. Only
                        // amounts above zero get an added "+" and the positive colour: 50 gets "+"
                        // before its formatted digits, while 0 or a negative value gets no added
                        // sign.
                        val isPositive = (amount ?: 0) > 0
                        val sign = if (isPositive) "+" else ""
                        Text(
                            text = sign + (amount?.formatThousands() ?: ""),
                            color = if (isPositive) ColorPositive else ColorTextAmount,
                            style = TextStyleBody
                        )
                        Text(stringResource(Res.string.amount_unit), color = ColorTextSecondary, style = TextStyleBody)
                    }
                    Text(data.typeName ?: "", color = ColorTextSecondary, style = TextStyleCaption)
                }
            }
            // A sibling of the Row inside the Box and aligned to the Box's bottom-left, so it
            // shares the Row's area rather than being laid out after it.
            Text(
                text = data.createdAt?.formatDateWith(DateFormats.DateTime) ?: "",
                modifier = Modifier.align(Alignment.BottomStart),
                color = ColorTextSecondary,
                style = TextStyleCaption
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 8.dp),
            thickness = 1.dp,
            color = ColorDivider
        )
    }
}

@Composable
fun WalletRecordScreen(contentProvider: WalletRecordViewModel = koinViewModel()) {
    val navController = LocalNavController.current
    val tabs = listOf(
        stringResource(Res.string.records_tab_primary),
        stringResource(Res.string.records_tab_secondary)
    )
    // Remembered without keys, so the selection starts as the first tab's label resolved on first
    // composition and survives recomposition.
    val selectedTab = remember { mutableStateOf(tabs[0]) }
    val listState = rememberLazyListState()
    val reachedEnd = rememberReachedEnd(listState)
    // Load the next page once the list is scrolled to its end
    LaunchedEffect(reachedEnd.value) {
        // isLoading blocks a second request while one is running. lastPage is null once the server
        // reports no further pages, which stops paging. For example, after page 2 of 3 loads,
        // lastPage is 2 and page 3 is requested; loading page 3 then sets lastPage to null.
        // Because the effect is keyed on the boolean, it reruns only when reachedEnd flips, not on
        // every scroll.
        if (reachedEnd.value && !contentProvider.isLoading) {
            contentProvider.lastPage?.let { contentProvider.loadRecords(it + 1) }
        }
    }
    BaseScreen(contentProvider, ColorBackground) {
        WalletRecordContent(contentProvider, listState, navController, selectedTab, tabs)
    }
}
