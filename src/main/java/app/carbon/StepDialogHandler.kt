/*
 * Callback bound to a carbon view model; mode picks its behaviour. Mode 0 takes a dismiss
 * callback; if the latest step is dated today, it launches a coroutine in the view model scope
 * with that step and the wrapped dismiss. Any other mode stores the integer argument as the dialog
 * state.
 */
package app.carbon

import androidx.lifecycle.viewModelScope
import app.coroutines6.SuspendBody
import app.points.DelegatingAction
import app.location.DateFormats
import app.location.currentZonedTime
import app.time.ZonedTime
import app.ui5.DateFormatter
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.Step

class StepDialogHandler(val viewModel: CarbonViewModel, val mode: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (mode) {
            0 -> {
                val dismissDialog = argument as () -> Unit
                val lastStep = (viewModel.steps.value as List<Step>).lastOrNull()
                // Today is formatted with the slash date format to match the step's date string;
                // an empty step list dismisses at once.
                if (lastStep != null && lastStep.date == DateFormatter.format(currentZonedTime(ZonedTime.Companion), DateFormats.slashDateFormat)) {
                    viewModel.viewModelScope.launch(block = SuspendBody(lastStep, viewModel, DelegatingAction(26, dismissDialog)))
                } else {
                    dismissDialog()
                }
            }

            else -> {
                val state = argument as Int
                viewModel.dialogState.value = state
            }
        }
    }
}
