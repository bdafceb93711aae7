/*
 * Runs as the alert's OK action, popping one back stack entry only when closeOnConfirm is true.
 */
package app.ui3

import androidx.navigation.NavHostController

class MessageEffect(
    private val closeOnConfirm: Boolean,
    private val navController: NavHostController,
    private val viewModel: SelectionResult
) : () -> Unit {

    override fun invoke() {
        if (closeOnConfirm) {
            navController.popBackStack()
        }
    }
}
