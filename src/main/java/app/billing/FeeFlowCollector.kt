/*
 * Pops the navigation back stack once for each event collected, suspending while collection runs.
 */
package app.billing

import androidx.navigation.NavHostController

class FeeFlowCollector(
    private val viewModel: JalmeZaViewModel,
    private val navigator: NavHostController,
) {
    suspend operator fun invoke() {
        viewModel.events.collect {
            navigator.popBackStack()
        }
    }
}
