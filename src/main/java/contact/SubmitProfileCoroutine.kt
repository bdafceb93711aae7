/*
 * Resolves the title, message, cancel and confirm texts for an alert, then adds one SystemAlert
 * carrying them to the supplied dialog queue. Kind picks the confirm action, while the texts and
 * the p_2(25) dialog handler are passed the same way in both branches.
 */
package contact

import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.resources.SecondaryStringResources
import app.resources.LibraryAndMailStrings
import app.resources.AlertStrings
import app.ui.support.ServiceFactory
import app.ui5.StringResolver
import com.multiplatform.webview.web.p_2

class SubmitProfileCoroutine(
    private val initialHandler: DialogQueue?,
    private val kind: Int
) {
    suspend fun submit() {
        // Nothing to show without a dialog queue
        val dialogHandler = initialHandler ?: return
        // Resolved once before the branch so both alerts use the same texts.
        val title = StringResolver.loadString(AlertStrings.alertLocationPermissionTitle)
        val message = StringResolver.loadString(AlertStrings.alertLocationPermissionSubtitle)
        val cancelText = StringResolver.loadString(SecondaryStringResources.secondaryResourceUpperF0)
        val confirmText = StringResolver.loadString(LibraryAndMailStrings.firstString)

        // Both kinds show the same alert and differ only in the confirm action
        if (kind == 0) {
            // Kind 0 confirms with BookAction(1).
            dialogHandler.addDialog(SystemAlert(
                title = title,
                message = message,
                cancelText = cancelText,
                confirmText = confirmText,
                dialogHandler = p_2(25),
                onConfirm = BookAction(1)
            ))
        } else {
            // Any other kind confirms with ServiceFactory(21).
            dialogHandler.addDialog(SystemAlert(
                title = title,
                message = message,
                cancelText = cancelText,
                confirmText = confirmText,
                dialogHandler = p_2(25),
                onConfirm = ServiceFactory(21)
            ))
        }
    }
}
