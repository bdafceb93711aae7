package tw.gov.dordador.imc.newtaipay.ui.hospital.select

import androidx.compose.foundation.pager.PagerState

/**
 * 滑動頁面至指定 tab 並更新 ViewModel 狀態，最後觸發重新抓取資料
 *
 * @param pagerState 控制 HorizontalPager 滑動狀態
 * @param index 目標頁面 index
 * @param viewModel 用來設定當前 tab 與觸發資料抓取
 */
suspend fun scrollToTabAndFetch(
    pagerState: PagerState,
    index: Int,
    viewModel: HospitalSelectViewModel
) {
    // Jumps without animation and suspends until done, so the two updates below run only
    // afterwards.
    pagerState.scrollToPage(index)
    viewModel.currentTabIndex = index
    viewModel.fetchData()
}
