/*
 * Suspending wrapper that moves the pager straight to a fixed page index without animation.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.borrow

import androidx.compose.foundation.pager.PagerState

class BookBorrowScrollToPage(
    private val pagerState: PagerState,
    private val index: Int
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(index)
    }
}
