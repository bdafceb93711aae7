/*
 * Builds a preview lambda that shows two banner layouts in one vertically scrollable column spaced
 * 20 dp apart. Both layouts get the same list, made by wrapping each Mock.imageList entry in
 * BannerData with that entry passed twice. Banner takes the list directly, while CardBanner is
 * driven by a pager state created inside the column.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.utils.Mock

internal object ComposableSingletonsBannerKt {
    @JvmField
    val bannerStylesPreview: @Composable (() -> Unit) = {
        val scrollState = rememberScrollState()
        val images = Mock.imageList
        val bannerDataList = images.map { BannerData(it, it) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Banner(
                bannerDataList,
                true,
                5000L,
                onClicked = {}
            )
            // The page count comes from the list size, so three entries give three pages and an
            // empty list gives a pager with no pages.
            val pagerState = rememberPagerState { bannerDataList.size }

            CardBanner(
                pagerState,
                bannerDataList,
                onClicked = {},
            )
        }
    }

}
