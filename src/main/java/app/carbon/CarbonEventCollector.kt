/*
 * Collects carbon events from a flow and turns each one into a UI reaction. Quest updates add
 * alert dialogs, and lottery results call either the winning or the not-winning callback.
 * Reduction results either open the lottery or show a notice. Dialogs go through the optional
 * queue, so a null queue drops the quest alerts while the other callbacks still run. Any other
 * event subtype ends collection with an exception.
 */
package app.carbon

import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.points.DelegatingAction
import app.resources.EventAndEmptyStateStrings
import app.resources.HomeAndFilterStrings
import app.resources.AccountAndAlertStrings
import app.ui5.SuspendCalls
import kotlinx.coroutines.flow.FlowCollector
import tw.gov.dordador.imc.newtaipay.model.Lottery

class CarbonEventCollector(
    val dialogQueue: DialogQueue?,
    val onWinning: (Lottery) -> Unit,
    val onNotWinning: () -> Unit,
    val onCanLottery: () -> Unit,
    val showNotice: (DelegatingAction) -> Unit,
    val onNavigate: (Any?) -> Unit,
    val noticeAction: () -> Unit
) : FlowCollector<CarbonEvent> {
    override suspend fun emit(value: CarbonEvent) {
        if (value is QuestUpdate) {
            val checkCarbonData = value.data
            // An invalid quest shows only the invalid-quest alert and returns, so the new-quest
            // check is skipped.
            if (!checkCarbonData.hasValid) {
                dialogQueue?.addDialog(
                    SystemAlert(
                        SuspendCalls.resolve(AccountAndAlertStrings.invalidQuestTitle.value),
                        SuspendCalls.resolve(AccountAndAlertStrings.invalidQuestMessage.value),
                        null, null,
                        SuspendCalls.resolve(EventAndEmptyStateStrings.confirmText),
                        null,
                        null
                    )
                )
                return
            }
            // A valid new quest adds an alert whose action navigates through onNavigate.
            if (checkCarbonData.isNew) {
                dialogQueue?.addDialog(
                    SystemAlert(
                        SuspendCalls.resolve(AccountAndAlertStrings.newQuestTitle.value),
                        SuspendCalls.resolve(AccountAndAlertStrings.newQuestMessage.value),
                        null, null,
                        SuspendCalls.resolve(HomeAndFilterStrings.imageInvoiceNextPeriodKey.value),
                        null,
                        NavigationAction(onNavigate, 3)
                    )
                )
            }
        } else if (value is LotterySuccess) {
            val lottery = value.data
            if (lottery.isWinning) {
                onWinning(lottery)
            } else {
                onNotWinning()
            }
        } else if (value is ReduceSuccess) {
            val result = value.data
            if (result.canLottery) {
                onCanLottery()
            } else {
                // If no lottery is possible, noticeAction is wrapped in a delegating action and
                // passed to the notice.
                showNotice(DelegatingAction(29, noticeAction))
            }
        } else {
            // Each new CarbonEvent subtype needs its own branch here, or emitting it throws.
            throw NoWhenBranchMatchedException()
        }
    }
}
