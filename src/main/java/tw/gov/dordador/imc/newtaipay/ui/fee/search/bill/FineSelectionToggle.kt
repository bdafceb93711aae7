/*
 * Click handler that keeps at most one row selected.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search.bill

internal class FineSelectionToggle(
    private val selected: Boolean,
    private val viewModel: FeeBillViewModel,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        // With row 2 selected, tapping row 2 clears the selection, while tapping row 4 selects 4.
        if (selected) {
            viewModel.selectedIndex.value = null
        } else {
            viewModel.selectedIndex.value = index
        }
    }
}
