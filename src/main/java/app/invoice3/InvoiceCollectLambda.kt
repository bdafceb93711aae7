package app.invoice3

/**
 * Suspend callback that hands the given callback to one of the view model's
 * loading functions, chosen by [kind].
 */
class InvoiceCollectLambda(private val viewModel: CarrierInvoiceViewModel, private val kind: Int) {

    /**
     * Only kind 0 selects loadCarrierData; every other value falls through to loadInvoices.
     */
    suspend operator fun invoke(value: (Any?) -> Unit) {
        when (kind) {
            0 -> viewModel.loadCarrierData(value)
            else -> viewModel.loadInvoices(value)
        }
    }
}
