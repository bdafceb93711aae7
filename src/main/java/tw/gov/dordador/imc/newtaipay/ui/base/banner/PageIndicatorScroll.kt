package tw.gov.dordador.imc.newtaipay.ui.base.banner

import androidx.compose.foundation.pager.PagerState

// Moves from the current (possibly looped) page to the page showing the given indicator index.
suspend fun PagerState.scrollToPageIndex(pageIndexMapping: (Int) -> Int, targetPageIndex: Int) {
    // Stays in the current loop cycle. For example, page 7 mapping to 2 with target 0 gives 5.
    val currentIndex = currentPage - pageIndexMapping(currentPage) + targetPageIndex
    animateScrollToPage(currentIndex)
}
