/*
 * Wraps one vendor request as a suspend function that takes an error callback. Variant 0 loads the
 * exchange rate, and any other variant loads vendor data.
 */
package app.vendor

import api.call.ApiResult

internal class VendorRefreshContinuation(
    private val viewModel: VendorViewModel,
    private val variant: Int
) : suspend ((ApiResult) -> Unit) -> Unit {
    override suspend fun invoke(callback: (ApiResult) -> Unit) {
        when (variant) {
            0 -> viewModel.loadExchangeRate(callback)
            else -> viewModel.loadVendor(callback)
        }
    }
}
