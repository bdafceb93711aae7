/*
 * Jumps the given pager straight to page index without animation, suspending until the scroll
 * completes.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

import androidx.compose.foundation.pager.PagerState

internal class ScrollToPageAction(
    private val pagerState: PagerState,
    private val index: Int,
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(index)
    }
}
