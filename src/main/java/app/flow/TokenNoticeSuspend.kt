/*
 * Queues a system alert with the noBillSelected string, or does nothing when no queue is given.
 */
package app.flow

import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.resources.HomeAndFilterStrings
import org.jetbrains.compose.resources.getString

internal suspend fun tokenNotice(label: DialogQueue?) {
    if (label == null) return
    label.addDialog(SystemAlert(getString(HomeAndFilterStrings.noBillSelected)))
}
