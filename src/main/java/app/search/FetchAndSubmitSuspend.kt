/*
 * Queues one dialog picked by caseIndex: 0 gives a SystemAlert, 1 gives a MessageToast with a null
 * duration, and any other index gives a SuccessToast. Each dialog's text is resolved from a string
 * resource when the dialog is posted. When the queue is null, no branch posts anything.
 */
package app.search

import app.dialogs.DialogQueue
import app.dialogs.MessageToast
import app.dialogs.SuccessToast
import app.dialogs.SystemAlert
import app.resources.DescriptorTableA
import app.resources.StringResourcesExtra
import app.resources.AlertStrings
import app.ui5.StringResolver

class FetchAndSubmitSuspend(
    private val sink: DialogQueue?,
    private val caseIndex: Int,
) {
    suspend operator fun invoke() {
        when (caseIndex) {
            0 -> {
                // The null check comes before the string lookup in every branch, so no resource is
                // resolved when there is no queue.
                val mgr = sink ?: return
                val message = StringResolver.getString(StringResourcesExtra.errorMessage4.value)
                mgr.addDialog(
                    SystemAlert(
                        
                        title = message,
                    ),
                )
            }
            1 -> {
                val mgr = sink ?: return
                val message = StringResolver.getString(AlertStrings.toastMessage.value)
                mgr.addDialog(
                    MessageToast(
                        
                        message = message,
                        duration = null,
                    ),
                )
            }
            else -> {
                // This branch covers every index other than 0 and 1, including negative ones.
                val mgr = sink ?: return
                val message = StringResolver.getString(DescriptorTableA.successTitle.value)
                mgr.addDialog(
                    SuccessToast(
                        
                        title = message,
                    ),
                )
            }
        }
    }
}
