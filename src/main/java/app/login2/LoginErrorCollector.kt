/*
 * Turns each Boolean from a flow into an optional dialog. A true value queues a SuccessToast whose
 * title and message come from alert string resources and whose confirm action is a
 * RootNavigationActions built over the held controller. A false value, or a null queue, adds
 * nothing.
 */
package app.login2

import androidx.navigation.NavHostController
import app.compose.StringResources
import app.dialogs.DialogQueue
import app.dialogs.SuccessToast
import app.route.RootNavigationActions
import app.resources.AlertStrings
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收到 true 時加入對話框，確認後執行導覽動作
 */
class LoginErrorCollector(
    val navController: NavHostController,
    val dialogQueue: DialogQueue?,
) : FlowCollector<Boolean> {

    suspend fun showErrorDialog(bigError: Boolean) {
        if (!bigError) return
        // Without a queue there is nowhere to show the dialog, so the value is dropped rather than
        // failing.
        val h = dialogQueue ?: return
        val title = StringResources.getString(
            AlertStrings.dialogTitle.value
        ) as String
        val message = StringResources.getString(
            AlertStrings.dialogMessage.value
        ) as String
        val onConfirm = RootNavigationActions(navController, 21)
        h.addDialog(
            SuccessToast(
                title,
                message,
                onConfirm,
            )
        )
    }

    /**
     * Every emitted value goes straight through, so repeated true values queue one dialog each.
     */
    override suspend fun emit(value: Boolean) {
        showErrorDialog(value)
    }
}
