/*
 * Jumps the pager to a page at once, without animation.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollCarbonPagerTo(
    pagerState: PagerState,
    page: Int,
) {
    pagerState.scrollToPage(page)
}
