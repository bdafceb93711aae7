package app.shop.detail

import app.push3.PushViewModel

/** Loads the points through [viewModel] only when [PushViewModel.hasToken] is true. */
suspend fun loadShopPoints(viewModel: ShopDetailViewModel, onResult: (Any?) -> Unit) {
    // Without a token, onResult is never called and no points load.
    if (PushViewModel.hasToken()) viewModel.loadPoints(onResult)
}

suspend fun loadShopDetail(viewModel: ShopDetailViewModel, onResult: (Any?) -> Unit) {
    viewModel.loadProductDetail(onResult)
}
