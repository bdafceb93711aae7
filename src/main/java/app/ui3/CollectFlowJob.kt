/*
 * Runs one of two suspend jobs, chosen by which public constructor built it: mode 0 collects the
 * view model's event flow into a MessageSender, and mode 1 ends a stored press interaction. Each
 * constructor fills only the fields its mode reads and leaves the rest null, and invoke depends on
 * that pairing through non-null assertions.
 */
package app.ui3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.dialogs.DialogQueue

class CollectFlowJob private constructor(
    private val mode: Int,
    private val viewModel: SelectionResult?,
    private val dialogQueue: DialogQueue?,
    private val flag: Boolean,
    private val navController: NavHostController?,
    private val pressState: MutableState<PressInteraction.Press?>?,
    private val interactionSource: MutableInteractionSource?
) {

    constructor(
        viewModel: SelectionResult,
        dialogQueue: DialogQueue?,
        closeOnConfirm: Boolean,
        navController: NavHostController
    ) : this(0, viewModel, dialogQueue, closeOnConfirm, navController, null, null)

    constructor(
        pressState: MutableState<PressInteraction.Press?>,
        released: Boolean,
        interactionSource: MutableInteractionSource?
    ) : this(1, null, null, released, null, pressState, interactionSource)

    suspend fun invoke() {
        when (mode) {
            0 -> viewModel!!.eventFlow.collect(MessageSender(dialogQueue, flag, navController!!, viewModel))
            else -> {
                // With no stored press there is nothing to end, so the call returns without
                // emitting or clearing anything.
                val currentValue = pressState!!.value ?: return
                // Ends the pending press either as a release or as a cancel.
                val updatedValue = if (flag) PressInteraction.Release(currentValue) else PressInteraction.Cancel(currentValue)
                if (interactionSource != null) {
                    interactionSource.emit(updatedValue)
                }
                // Cleared even when no source is given, so a second call finds null and does
                // nothing.
                pressState.value = null
            }
        }
    }
}
