/*
 * Sets the view model's eventId, then runs loading and the optional token check-in in
 * viewModelScope, with the loading flag raised around both.
 */
package app.event2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 設定 [eventId] 後於 ViewModel 的 Coroutine 中載入活動資料，
 * 若資料存在、有 [token] 且尚未簽到則以 [token] 進行簽到
 */
internal class ScanResultHandler(
    private val viewModel: EventDetailViewModel,
    private val eventId: Int,
    private val token: String?,
) {

    fun start() {

        viewModel.run {

            // The id is set synchronously, before the coroutine that loads the detail is launched.
            this.eventId = this@ScanResultHandler.eventId

            // viewModelScope keeps this work running even when the LaunchedEffect that called
            // start is cancelled.
            viewModelScope.launch {
                process()
            }
        }
    }

    suspend fun process() {

        val loadingState = viewModel.loadingState

        loadingState.isLoading.value = true

        viewModel.loadEventDetail()

        if (viewModel.detailState.value != null && !viewModel.hasCheckedIn && token != null) {
            // The flag is set before checkIn is called, so a later run skips check-in whatever its
            // outcome.
            viewModel.hasCheckedIn = true
            viewModel.checkInToken = token
            viewModel.checkIn()
        }

        loadingState.isLoading.value = false
    }
}
