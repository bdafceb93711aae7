/*
 * Stores the chosen tab index on the view model, then calls getPush.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

internal fun selectPushTab(
    viewModel: PushViewModel,
    index: Int,
) {
    viewModel.currentTabIndex = index
    viewModel.getPush()
}
