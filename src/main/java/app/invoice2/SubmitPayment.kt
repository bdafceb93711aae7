package app.invoice2

import app.dialogs.DialogQueue
import app.dialogs.SuccessToast
import app.dialogs.SystemAlert
import org.jetbrains.compose.resources.getString
import app.resources.StringResourcesSecondary

// n selects the formatter used for each list entry.
internal suspend fun SubmitPayment(checkboxValues: ArrayList<String>, dialogQueue: DialogQueue?, n: Int) {
    // An empty selection still shows a dialog, a toast rather than an alert. With a null queue,
    // nothing is shown in either case.
    when {
        checkboxValues.isEmpty() -> {
            dialogQueue?.addDialog(
                SuccessToast(
                    title = getString(StringResourcesSecondary.emptyTitle.value),
                    message = getString(StringResourcesSecondary.emptyMessage.value)
                )
            )
        }
        else -> {
            // Each entry goes on its own line. A limit of -1 means no truncation, so the truncated
            // text is never appended.
            dialogQueue?.addDialog(
                SystemAlert(
                    title = getString(StringResourcesSecondary.listTitle.value),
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
