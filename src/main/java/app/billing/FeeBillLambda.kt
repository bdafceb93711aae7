/*
 * Extensions on JalmeZaViewModel that load rent or fine records, by feeType, or points, passing
 * results to callback.
 */
package app.billing

import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType

suspend fun JalmeZaViewModel.feeBillRecords(callback: (Any?) -> Unit) {
  if (feeType == FeeType.RENT) {
    fetchRent(callback)
  } else {
    fetchFine(callback)
  }
  loading = false
}

suspend fun JalmeZaViewModel.feeBillPoint(callback: (Any?) -> Unit) {
  fetchPoint(callback)
}
