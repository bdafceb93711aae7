/*
 * Jumps the status pager to the given page without animation, then calls fetchData(true) once the
 * jump returns.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToStatusPage(
    statusPagerState: PagerState,
    page: Int,
    viewModel: VoucherViewModel,
) {
    statusPagerState.scrollToPage(page)
    viewModel.fetchData(true)
}
