/*
 * Selects one of the view model's five states by slot and passes it to syncState along with the
 * target state and callback.
 */
package app.ui3

import app.state.SharedState

class ActionRunner(
    private val slot: Int,
    private val viewModel: SelectionResult,
    private val targetState: SharedState
) {

    suspend fun invoke(callback: (Any?) -> Unit) {
        // Any slot outside 0 to 3 picks the fifth state.
        val selectedState = when (slot) {
            0 -> viewModel.firstState
            1 -> viewModel.secondState
            2 -> viewModel.thirdState
            3 -> viewModel.fourthState
            else -> viewModel.fifthState
        }
        viewModel.syncState(selectedState, targetState, callback)
    }
}
