/*
 * Sets the view model's current tab index and then calls fetchData, in that order.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

internal class SelectTabAndFetch(
    private val viewModel: HospitalViewModel,
    private val index: Int
) {
    suspend fun execute() {
        viewModel.currentTabIndex = index
        viewModel.fetchData()
    }
}
