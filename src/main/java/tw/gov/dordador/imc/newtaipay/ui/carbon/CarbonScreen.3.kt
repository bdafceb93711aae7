package tw.gov.dordador.imc.newtaipay.ui.carbon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.carbon_tab_activity
import briraren.composeapp.generated.resources.carbon_tab_carbon
import briraren.composeapp.generated.resources.carbon_tab_record
import briraren.composeapp.generated.resources.carbon_title
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.InfoAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.tab.CarbonFixedTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

// The carbon screen's column: the info app bar, the tab row and the
// horizontal pager whose pages are the carbon, activity and record pages.
@Composable
fun CarbonScreen(function: (CarbonActionType) -> Unit, model: CarbonViewModel) {
    val title = stringResource(Res.string.carbon_title)
    val items = listOf(
        stringResource(Res.string.carbon_tab_carbon),
        stringResource(Res.string.carbon_tab_activity),
        stringResource(Res.string.carbon_tab_record),
    )

    // Page count is fixed at 3 and must match the three tab titles in items and the three branches
    // of the when below.
    val pagerState = rememberPagerState(pageCount = { 3 })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // remember(function) keeps the same onClick lambda across recompositions until function
        // changes.
        InfoAppBar(title = title, onClick = remember(function) { { function(CarbonActionType.Info) } })

        // The tab row shows pagerState.currentPage as selected, but a tap only writes the page
        // index into model.scrollToPage; this code never scrolls the pager itself.
        CarbonFixedTab(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            selectedIndex = pagerState.currentPage,
            items = items,
        ) { page ->
            model.scrollToPage.value = page
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            when (page) {
                // The when has no else, so any page outside 0 to 2 renders nothing.
                0 -> CarbonPage(model, function)
                1 -> ActivityPage(model, function)
                2 -> RecordPage(model, function)
            }
        }
    }
}
