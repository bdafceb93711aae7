/*
 * Shows a two-page terms screen, terms of use first and privacy second, opening on the page chosen
 * by the type argument. The tab row and the horizontal pager share one pager state, so tapping a
 * tab moves the pager and swiping the pager moves the tab highlight. Page text comes from the view
 * model's useData and privacyData, and a page shows empty text while its data is null.
 */
package tw.gov.dordador.imc.newtaipay.ui.terms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.terms_tab_privacy
import briraren.composeapp.generated.resources.terms_tab_use
import briraren.composeapp.generated.resources.terms_title
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.tab.TextTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun TermsScreen(
    type: TermsType,
    viewModel: TermsViewModel = koinViewModel()
) {
    // Tab titles double as page headings, so this order fixes page indexes: index 0 is terms of
    // use and index 1 is privacy.
    val list = listOf(
        stringResource(Res.string.terms_tab_use),
        stringResource(Res.string.terms_tab_privacy),
    )
    // Any type other than USE opens on page 1, the privacy page.
    val initialPage = if (type == TermsType.USE) 0 else 1
    // The page count is read from the title list, so adding a title adds a page; the body text,
    // however, only tells index 0 (useData) from every other index (privacyData).
    val state = rememberPagerState(initialPage = initialPage) {
        list.size
    }
    // scrollToPage is a suspend call, so tab taps need a coroutine scope; this one is bound to the
    // composition and is cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()
    BaseColumnViewWrapper(viewModel, surface) {
        DefaultAppBar(stringResource(Res.string.terms_title))
        // 上方分頁TAB
        Box(modifier = Modifier.fillMaxWidth().background(color = surface), contentAlignment = Alignment.TopStart) {
            // Declared before the tabs in the Box, so it is drawn first and the tabs draw on top
            // of the bottom divider line.
            HorizontalDivider(
                thickness = 1.dp,
                color = outline,
                modifier = Modifier.align(alignment = Alignment.BottomCenter)
            )
            // selectedIndex reads currentPage, so a swipe updates the highlight with no extra
            // state to keep in sync.
            TextTab(
                tabs = list,
                selectedIndex = state.currentPage,
                modifier = Modifier.padding(horizontal = 8.dp),
                onSelected = {
                    scope.launch {
                        // Jumps straight to the tapped page without an animation, e.g. tapping
                        // index 1 on page 0 shows privacy immediately.
                        state.scrollToPage(it)
                    }
                },
            )
        }
        // 內容
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxSize(),
        ) {
            // 個別頁面
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 24.dp),
            ) {
                // 標題
                Text(text = list[it], modifier = Modifier.fillMaxWidth(), color = onSurfaceVariantDark800, style = semiBold24)
                // 內文
                Text(text = if (it == 0) viewModel.useData?.content.orEmpty() else viewModel.privacyData?.content.orEmpty(), modifier = Modifier.fillMaxWidth(), color = onSurfaceVariantUnedit600, style = normal16)
                // Adds 86dp of empty space after the body text at the end of the scrollable
                // column.
                Spacer(Modifier.height(86.dp))
            }
        }
    }
}

@Preview
@Composable
private fun PagePreview() {
    // Renders only the preview wrapper with no content; the screen itself is not previewed.
    PreviewWrapper {
    }
}
