/*
 * A function object that ignores the typed value and sets a single InvoiceState error flag to
 * false, chosen by an index fixed at construction.
 */
package app.invoice

// Clears the error flag of the field selected by index
class InvoiceFlagReset(private val state: InvoiceState, private val index: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (index) {
            0 -> {
                state.totalError.value = false
            }

            1 -> {
                state.storeNameError.value = false
            }

            2 -> {
                state.addressError.value = false
            }

            else -> {
                state.invoiceNumberError.value = false
            }
        }
    }
}
