package app.invoice2

import api.call.ApiResult

// n selects what to load: 0 for the carrier, otherwise the invoice detail.
internal suspend fun LoadCoroutine(viewModel: InvoiceViewModel, onError: (ApiResult) -> Unit, n: Int) = when (n) {
    // Every n other than 0, including negatives, loads the invoice.
    0 -> {
        viewModel.loadCarrier(onError)
    }
    else -> viewModel.loadInvoice(onError)
}
