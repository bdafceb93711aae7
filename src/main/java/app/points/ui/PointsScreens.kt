/*
 * Builds the points screen: a summary card with a title and the formatted point amount, a tappable
 * link row, and a two-tab bar over a pager that cannot be swiped. PointsRoute gets the view model
 * from Koin and runs a remembered action every time the lifecycle reaches ON_START. It then lets
 * ViewModelScreen host PointsContent, which recomposes when a loader stores new pointData. Tab
 * selection and page content go through handler objects built from the coroutine scope, the pager
 * state and the view model.
 */
package app.points.ui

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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import components.TabBar
import format.formatAmount
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import modifiers.clickableItem
import modifiers.dropShadow
import navigation.NavigateAction
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import pages.PageContent
import pages.PageSelector
import briraren.composeapp.generated.resources.Res
import resources.points_link_icon
import resources.points_link_text
import resources.points_tab_first
import resources.points_tab_second
import resources.points_title
import resources.points_title_icon
import resources.points_title_icon_description
import tabs.TabCount
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import ui.ViewModelScreen

/**
 * The default argument resolves the view model through Koin, so callers normally pass nothing.
 */
@Composable
fun PointsRoute(
    viewModel: PointsViewModel = koinViewModel(),
) {
    val navController = LocalNavController.current
    // This fires on every ON_START, not just the first, so returning to the screen runs the action
    // again; remember(viewModel) keeps one action instance across recompositions.
    LifecycleEventEffect(
        Lifecycle.Event.ON_START,
        onEvent = remember(viewModel) { PointsAction(viewModel, 1) },
    )
    // The content lambda's receiver is passed on as the ColumnScope parameter of PointsContent.
    ViewModelScreen(viewModel, AppColors.screenBackground) {
        PointsContent(this, viewModel)
    }
}

@Composable
fun PointsContent(
    columnScope: ColumnScope,
    viewModel: PointsViewModel,
) {
    val navController = LocalNavController.current
    val coroutineScope = rememberCoroutineScope()

    val tabs =
        listOf(
            stringResource(Res.string.points_tab_first),
            stringResource(Res.string.points_tab_second),
        )
    // TabCount serves as the pager's page-count provider. The tabs list is rebuilt on each
    // composition, but it compares equal while the labels are unchanged, so the remember key
    // yields a new provider only when the labels change.
    val pagerState = rememberPagerState(pageCount = remember(tabs) { TabCount(8, tabs) })

    // This is a delegated read of Compose state, so this composable recomposes when loadPointData
    // assigns a new value.
    val pointData by viewModel.pointData

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(AppShapes.cardShape)
                    .background(AppColors.panelBackground)
                    .padding(horizontal = 12.dp, vertical = 16.dp),
        ) {
            Row {
                Text(
                    text = stringResource(Res.string.points_title),
                    modifier = Modifier.weight(1f),
                    color = AppColors.titleText,
                    style = AppTypography.titleStyle,
                )
                // The icon is the tap target; its action is remembered per view model like the
                // ON_START one, but built with kind 0.
                Image(
                    painter = painterResource(Res.drawable.points_title_icon),
                    contentDescription = stringResource(Res.string.points_title_icon_description),
                    modifier = Modifier.clickableItem(remember(viewModel) { PointsAction(viewModel, 0) }),
                )
            }

            // The text is empty until both pointData and its points are non-null, for example
            // before the first load completes, so the line stays in the card but shows nothing.
            val amount = pointData?.points?.let { formatAmount(it.amount) } ?: ""
            Text(
                text = amount,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.amountText,
                style = AppTypography.amountStyle,
            )
        }

        // Modifier order matters here: the shadow is drawn before clipping so it can fall outside
        // the shape, the background follows the clipped shape, and clickable comes before padding
        // so the padded area is part of the touch target.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .dropShadow(AppShapes.linkShape, AppColors.linkShadow, 4.dp, 4.dp)
                    .clip(AppShapes.linkShape)
                    .background(AppColors.linkBackground)
                    .clickableItem(remember(navController) { NavigateAction(navController, 14) })
                    .padding(horizontal = 20.dp, vertical = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(Res.string.points_link_text),
                modifier = Modifier.weight(1f),
                color = AppColors.linkText,
                style = AppTypography.linkStyle,
            )
            Image(
                painter = painterResource(Res.drawable.points_link_icon),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
        }
    }

    // The bar highlights pagerState.currentPage; its selection handler is remembered until the
    // coroutine scope or the pager state changes.
    TabBar(
        pagerState.currentPage,
        tabs,
        onTabSelected = remember(coroutineScope, pagerState) { PageSelector(coroutineScope, pagerState, 2) },
    )

    // This is created on every recomposition rather than remembered; each pager page renders
    // through it with its page index.
    val pageContent = PageContent(viewModel, 4)
    // Pages change only through the tab bar
    HorizontalPager(
        state = pagerState,
        modifier =
            Modifier
                .fillMaxSize()
                .dropShadow(RectangleShape, AppColors.pagerShadow, 8.dp, 0.dp)
                .background(AppColors.panelBackground),
        userScrollEnabled = false,
    ) { page ->
        pageContent.invoke(this, page, currentComposer, 0)
    }
}
