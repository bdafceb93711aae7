/*
 * Adds a step summary alert showing the day's total steps and an amount formatted to two decimals,
 * with secondary and confirm labels and an action that wraps onAction. update suspends while the
 * strings resolve.
 */
package app.carbon

import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.location.formatDecimal
import app.resources.EventAndEmptyStateStrings
import app.resources.StepStringResources
import app.ui5.SuspendCalls
import tw.gov.dordador.imc.newtaipay.model.StepStatistics

class StepSummaryUpdater(
    val dialogQueue: DialogQueue?,
    val statistics: StepStatistics,
    val amount: Double,
    val onAction: () -> Unit
) {
    suspend fun update() {
        // With no dialog queue, update returns before it resolves any strings, so no dialog is
        // shown.
        val manager = dialogQueue ?: return
        manager.addDialog(
            SystemAlert(
                SuspendCalls.resolve(StepStringResources.stepSummaryTitle.value),
                SuspendCalls.resolve(StepStringResources.stepSummaryMessage.value, arrayOf(statistics.dailyTotalSteps.toString(), formatDecimal(amount, 2))),
                null,
                SuspendCalls.resolve(StepStringResources.stepSummarySecondary),
                SuspendCalls.resolve(EventAndEmptyStateStrings.confirmText),
                null,
                UrlActionWrapper(0, onAction)
            )
        )
    }
}
