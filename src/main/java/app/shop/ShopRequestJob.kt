package app.shop

import api.call.ApiResult

class ShopRequestJob(
    private val viewModel: ShopViewModel,
    private val variant: Int,
) {
    /**
     * Variant 0 refreshes the point balance (only with a token), variant 1
     * the categories, and any other variant the first page of shops.
     */
    suspend operator fun invoke(onError: (ApiResult) -> Unit) {
        // Callers pick the load by number: 0 loads the point balance, 1 loads the categories, and
        // any other value loads the shop list.
        when (variant) {
            0 -> {
                // Without a token this returns quietly and never calls onError.
                if (!viewModel.hasToken()) return
                viewModel.loadPoints(onError)
            }
            1 -> {
                viewModel.loadCategories(onError)
            }
            else -> {
                // Page 1 replaces the shop list instead of adding to it.
                viewModel.loadShops(1, onError)
            }
        }
    }
}
