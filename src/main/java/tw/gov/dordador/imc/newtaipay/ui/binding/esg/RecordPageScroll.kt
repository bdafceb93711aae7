/*
 * Moves a pager straight to the given page without animation; the function suspends, so call it
 * from a coroutine.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollRecordPage(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page)
}
