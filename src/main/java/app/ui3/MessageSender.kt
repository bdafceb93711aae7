/*
 * Collects a Boolean flow and, for each true, loads the localized title, message and OK label,
 * then queues a system alert whose OK action is a MessageEffect built from the same screen
 * settings.
 */
package app.ui3

import androidx.navigation.NavHostController
import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.resources.AlertStringResources
import app.resources.EventAndEmptyStateStrings
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString

class MessageSender(
    private val dialogQueue: DialogQueue?,
    private val closeOnConfirm: Boolean,
    private val navController: NavHostController,
    private val viewModel: SelectionResult
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // False values and a null dialog queue both return before any string is loaded, so nothing
        // is queued.
        if (!value) return
        val dialogManager = dialogQueue ?: return
        val title = getString(AlertStringResources.alertTitle.value)
        val message = getString(AlertStringResources.alertMessage.value)
        val okLabel = getString(EventAndEmptyStateStrings.ok)

        dialogManager.addDialog(
            SystemAlert(
                title = title,
                message = message,
                okTitle = okLabel,
                onOkClick = MessageEffect(closeOnConfirm, navController, viewModel)
            )
        )
    }
}
