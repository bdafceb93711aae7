/*
 * Snaps the type pager to the given page, then calls fetchData(true) on the view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToTypePage(
    typePagerState: PagerState,
    page: Int,
    viewModel: VoucherViewModel,
) {
    typePagerState.scrollToPage(page)
    viewModel.fetchData(true)
}
