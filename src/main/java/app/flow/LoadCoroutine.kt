package app.flow

import api.call.ApiResult

private object LoadCoroutine {
    // mode 0 loads the parking bills, any other mode the points
    suspend operator fun invoke(viewModel: ParkingViewModel, mode: Int, onError: (ApiResult) -> Unit) { when (mode) {
        // Only errors reach onError; success updates view model state instead.
        0 -> viewModel.fetchBill(onError)
        else -> viewModel.fetchPoints(onError)
    } }
}
