/*
 * Draws a points screen: a card showing a balance, a redeem button that opens the redeem route,
 * and a two-tab pager below them. IPassMoneyScreen gets its view model from Koin and hands it to
 * BaseColumnViewWrapper, whose column content shows the app bar and then RecordPage. RecordPage
 * takes that column's scope so its blocks stack in the wrapper's column. The tab row and the pager
 * share one pager state: a tab click scrolls the pager, and the tab row reads currentPage back, so
 * the highlighted tab follows the visible page.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.MenuAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.tab.BindingFixedTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.extraBold36
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.lightShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_bind_refresh
import briraren.composeapp.generated.resources.ic_bind_setting
import briraren.composeapp.generated.resources.ic_bind_swap
import briraren.composeapp.generated.resources.ipass_money_record_title
import briraren.composeapp.generated.resources.image_setting
import briraren.composeapp.generated.resources.unbind
import briraren.composeapp.generated.resources.ipass_money_record_tab_ntp
import briraren.composeapp.generated.resources.ipass_money_record_tab_info
import briraren.composeapp.generated.resources.image_refresh
import briraren.composeapp.generated.resources.money_redeem

/**
 * The model defaults to koinViewModel(), so callers usually pass nothing; an explicit argument
 * skips the Koin lookup.
 */
@Composable
fun IPassMoneyScreen(model: IPassMoneyViewModel = koinViewModel(), ) {
    val controller = localRootNavController.current
    BaseColumnViewWrapper(model, background) {
        // The app bar's menu list has a single entry, built from the unbind string resource.
        MenuAppBar(
            stringResource(Res.string.ipass_money_record_title),
            icon = Res.drawable.ic_bind_setting,
            iconDescription = stringResource(Res.string.image_setting),
            menuItems = listOf(stringResource(Res.string.unbind)),
        ) {
        }

        // Here this is the wrapper's ColumnScope. RecordPage runs its body inside with(scope), so
        // its column, tabs and pager become children of the wrapper's column in that order.
        RecordPage(this,model)
    }
}

@Composable
private fun RecordPage(
    scope: ColumnScope,
    model: IPassMoneyViewModel
) {
    val controller = localRootNavController.current
    val coroutineScope = rememberCoroutineScope()

    // These titles feed the tab row, and their count also sets the pager's page count, so adding a
    // title adds both a tab and a page.
    val list = listOf(
        stringResource(Res.string.ipass_money_record_tab_ntp),
        stringResource(Res.string.ipass_money_record_tab_info),
    )

    // pageCount is a lambda read by the pager; with the two titles above it yields 2 pages,
    // indexes 0 and 1.
    val state = rememberPagerState(pageCount = { list.size })

    with(scope) {
        // The 16dp spacedBy puts a fixed gap between the balance card and the redeem button. The
        // outer padding is 16dp horizontal and 20dp vertical.
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // clip comes before background, so the surface color fills only dialogShape. padding
            // comes last, so the inner spacing sits inside the shape.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(dialogShape)
                    .background(surface)
                    .padding(12.dp, 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Row (modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the label all the width the icon leaves over, which pushes
                    // the refresh icon to the row's end.
                    Text(
                        "減碳點 (104206702869)",
                        modifier = Modifier.weight(1f),
                        color = onSurfaceVariantMessage500,
                        style = semiBold16
                    )
                    Image(
                        painterResource(Res.drawable.ic_bind_refresh),
                        contentDescription = stringResource(Res.string.image_refresh),
                        modifier = Modifier.lightClick {  }
                    )
                }
                // The balance is a fixed literal in the code, not a value read from the model.
                Text(
                    "127590",
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = onSurfaceVariantDarkGray700,
                    style = extraBold36
                )
            }

            // The shadow comes before clip, so the clip does not cut it off. lightClick comes
            // before padding, so the whole padded area is the touch target.
            Row(
                Modifier
                    .fillMaxWidth()
                    .dropShadow(listCardShape, primaryShadow, 4.dp, 4.dp, 0.dp)
                    .clip(listCardShape)
                    .background(primary)
                    .lightClick {
                        // Navigation uses the root controller read from the composition local, so
                        // the redeem screen is pushed on the root graph.
                        controller.navigate(RootRoute.IPassMoneyRedeem)
                    }
                    .padding(20.dp, 18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                Text(
                    stringResource(Res.string.money_redeem),
                    modifier = Modifier
                        .weight(1f),
                    color = onPrimary,
                    style = semiBold20
                )
                // A null contentDescription marks this icon as decorative, so accessibility
                // services skip it. The button's text label carries the meaning.
                Image(
                    painterResource(Res.drawable.ic_bind_swap),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                )
            }
        }

        // Tabs switch the pager; swiping is disabled below
        BindingFixedTab(
            Modifier,
            currentIndex = state.currentPage,
            titles = list,
        ) {
            // scrollToPage is a suspend function, so it runs in the remembered scope. It jumps
            // straight to the tapped index without animating.
            coroutineScope.launch {
                state.scrollToPage(it)
            }
        }

        // Because userScrollEnabled is false, state.currentPage changes only through the tab
        // callback above. fillMaxSize lets the pager take the rest of the column's height.
        HorizontalPager(
            state,
            modifier = Modifier
                .fillMaxSize()
                .dropShadow(RectangleShape, lightShadow, 8.dp, 0.dp, 0.dp)
                .background(surface),
            userScrollEnabled = false,
            pageContent = { }
        )
    }
}

@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper { }
}
