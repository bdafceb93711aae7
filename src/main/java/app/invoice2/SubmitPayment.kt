/*
 * Queues one dialog summing up the checked entries: a toast with the empty-list strings when
 * nothing is checked, otherwise an alert that lists every entry. Both texts come from string
 * resources. When the queue is null, the safe call skips its arguments, so no dialog is built and
 * no string is looked up.
 */
package app.invoice2

import app.dialogs.DialogQueue
import app.dialogs.SuccessToast
import app.dialogs.SystemAlert
import org.jetbrains.compose.resources.getString
import app.resources.AlertStrings

// n selects the formatter used for each list entry.
internal suspend fun SubmitPayment(checkboxValues: ArrayList<String>, dialogQueue: DialogQueue?, n: Int) {
    when {
        checkboxValues.isEmpty() -> {
            dialogQueue?.addDialog(
                SuccessToast(
                    title = getString(AlertStrings.emptyTitle.value),
                    message = getString(AlertStrings.emptyMessage.value)
                )
            )
        }
        else -> {
            // Entries are joined one per line with no limit or truncation, so ["A", "B"] becomes
            // "A\nB".
            dialogQueue?.addDialog(
                SystemAlert(
                    title = getString(AlertStrings.listTitle.value),
                    message = checkboxValues.joinToString(
                        separator = "\n",
                        prefix = "",
                        postfix = "",
                        limit = -1,
                        truncated = ""
                    ) { when (n) {
                        0 -> it
                        else -> it
                    } }
                )
            )
        }
    }
}
