/*
 * While the scope is active, waits the interval for the current page's mapped index, falling back
 * to defaultInterval when there is none, then animates to the next page, wrapping to the first.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.banner

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun runAutoScroll(
    scope: CoroutineScope,
    intervals: List<Long>?,
    pageIndexMapping: (Int) -> Int,
    pagerState: PagerState,
    defaultInterval: Long,
) {
    while (scope.isActive) {
        val interval = intervals?.getOrNull(pageIndexMapping(pagerState.currentPage))
            ?: defaultInterval
        delay(interval)
        // Zero pages counts as one, so the modulo never divides by zero; with 5 pages, page 4
        // wraps to 0.
        val pageCount = if (pagerState.pageCount == 0) 1 else pagerState.pageCount
        val nextPage = (pagerState.currentPage + 1) % pageCount
        pagerState.animateScrollToPage(nextPage)
    }
}
