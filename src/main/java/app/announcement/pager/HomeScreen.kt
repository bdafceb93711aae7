/*
 * Builds the home screen: a point balance card with a refresh icon, a button that navigates to
 * EasyCardExchangeRoute, and a two-tab pager whose pages are drawn by HomePage. HomeScreen starts
 * the three HomeViewModel loads on every ON_START, while the refresh icon repeats only the point
 * load. The balance text reads the view model's pointData state, so it recomposes when a load
 * stores a new value. The tab bar and the pager share one pager state, so tapping a tab scrolls
 * the pager and swiping the pager moves the tab highlight.
 */
package app.announcement.pager

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.base.BaseScreen
import app.format.formatAmount
import app.navigation.EasyCardExchangeRoute
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import briraren.composeapp.generated.resources.Res
import app.resources.available_points_label
import app.resources.exchange_points
import app.resources.home_tab_announcement
import app.resources.home_tab_records
import app.resources.ic_arrow_right
import app.resources.ic_refresh
import app.resources.refresh_points
import app.ui.tabs.TabBar
import app.ui.theme.ButtonBackground
import app.ui.theme.ButtonShadowColor
import app.ui.theme.ButtonShape
import app.ui.theme.ButtonTextColor
import app.ui.theme.ButtonTextStyle
import app.ui.theme.CardBackground
import app.ui.theme.CardLabelColor
import app.ui.theme.CardLabelStyle
import app.ui.theme.CardShape
import app.ui.theme.PagerShadowColor
import app.ui.theme.PointAmountColor
import app.ui.theme.PointAmountStyle
import app.ui.theme.ScaffoldBackground
import app.util.customShadow
import app.util.noRippleClickable
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry composable; the view model defaults to one obtained through Koin, and BaseScreen wraps
 * HomeContent with the scaffold background.
 */
@Composable
fun HomeScreen(viewModel: HomeViewModel = koinViewModel()) {
    val navController = LocalNavController.current

    // Reload the screen data each time it comes back to the foreground
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        // Each load is its own launchRequest call and receives an onResult from it; a load calls
        // onResult only when its service returns an ErrorResult, otherwise it writes its state
        // value.
        viewModel.launchRequest { onResult -> viewModel.loadPointData(onResult) }
        viewModel.launchRequest { onResult -> viewModel.loadAnnouncement(onResult) }
        viewModel.launchRequest { onResult -> viewModel.loadRecords(onResult) }
    }

    BaseScreen(viewModel, ScaffoldBackground) {
        HomeContent(viewModel)
    }
}

@Composable
fun ColumnScope.HomeContent(viewModel: HomeViewModel) {
    val navController = LocalNavController.current
    val scope = rememberCoroutineScope()
    // The order of this list fixes the page indices: 0 is the records tab and 1 is the
    // announcement tab.
    val tabs = listOf(
        stringResource(Res.string.home_tab_records),
        stringResource(Res.string.home_tab_announcement)
    )
    // The page count is taken from tabs.size, here 2, so the pager and TabBar always agree on how
    // many pages exist.
    val pagerState = rememberPagerState { tabs.size }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Point balance card
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(CardShape)
                .background(CardBackground, RectangleShape)
                .padding(horizontal = 12.dp, vertical = 16.dp)
        ) {
            Row {
                Text(
                    text = stringResource(Res.string.available_points_label),
                    modifier = Modifier.weight(1f),
                    color = CardLabelColor,
                    style = CardLabelStyle
                )
                // Tapping refresh reruns only the point load; announcement and records keep their
                // current values.
                Image(
                    painter = painterResource(Res.drawable.ic_refresh),
                    contentDescription = stringResource(Res.string.refresh_points),
                    modifier = Modifier.noRippleClickable {
                        viewModel.launchRequest { onResult -> viewModel.loadPointData(onResult) }
                    }
                )
            }
            // Stays an empty string until both pointData and its points are non-null; for example,
            // right after first composition pointData is still null, so the text is blank until
            // the load succeeds.
            val amount = viewModel.pointData.value?.points?.let { formatAmount(it.amount) }
            Text(
                text = amount ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = PointAmountColor,
                style = PointAmountStyle
            )
        }

        // The clickable modifier comes before padding, so the padded area around the text and
        // arrow also triggers navigation.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .customShadow(ButtonShape, ButtonShadowColor, 4.dp, 4.dp, 0.dp)
                .clip(ButtonShape)
                .background(ButtonBackground, RectangleShape)
                .noRippleClickable { navController.navigate(EasyCardExchangeRoute) }
                .padding(horizontal = 20.dp, vertical = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.exchange_points),
                modifier = Modifier.weight(1f),
                color = ButtonTextColor,
                style = ButtonTextStyle
            )
            Image(
                painter = painterResource(Res.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
        }
    }

    // selectedIndex follows currentPage, so swipes update the highlight; animateScrollToPage
    // suspends, so tab taps launch it in the remembered coroutine scope.
    TabBar(
        selectedIndex = pagerState.currentPage,
        titles = tabs,
        onTabSelected = { index -> scope.launch { pagerState.animateScrollToPage(index) } }
    )

    // Each page index, 0 or 1, is passed to HomePage together with the shared view model.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .customShadow(RectangleShape, PagerShadowColor, 8.dp, 0.dp, 0.dp)
            .background(CardBackground, RectangleShape)
    ) { page ->
        HomePage(viewModel = viewModel, page = page)
    }
}
