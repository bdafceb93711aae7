/*
 * Builds a collector that turns each carbon UI event from the view model into one screen reaction:
 * an alert dialog, a lottery result, a lottery animation or a success toast. The screen passes in
 * every reaction as a callback, so the collector keeps no state of its own. All dialog text is
 * loaded inside emit with the suspending resource getString.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon

import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_carbon_no_event_subtitle
import briraren.composeapp.generated.resources.alert_carbon_no_event_title
import briraren.composeapp.generated.resources.alert_carbon_quest_update_subtitle
import briraren.composeapp.generated.resources.alert_carbon_quest_update_title
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.fill_in_now
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.Lottery
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

fun CarbonEventCollector(
    dialog: CustomDialog?,
    showWinLottery: (Lottery) -> Unit,
    showLoseLottery: () -> Unit,
    showLotteryAnimation: () -> Unit,
    showCarbonSuccessToast: (onDismiss: () -> Unit) -> Unit,
    action: (CarbonActionType) -> Unit,
    backToFirstTab: () -> Unit
): FlowCollector<CarbonViewModel.CarbonUiEvent> =
    object : FlowCollector<CarbonViewModel.CarbonUiEvent> {
        // Suspends while the alert strings load, so a dialog appears only after all of its strings
        // have resolved.
        override suspend fun emit(value: CarbonViewModel.CarbonUiEvent) {
            when (value) {
                is CarbonViewModel.CarbonUiEvent.QuestUpdate -> {
                    value.data.let {
                        // An invalid quest is checked before isNew, so it always gets the no-event
                        // alert. A valid quest that is not new shows nothing at all.
                        if (!it.hasValid) {
                            // When dialog is null, no alert is shown and no callback can fire.
                            dialog?.showDialog(
                                DialogType.SystemAlert(
                                    title = getString(Res.string.alert_carbon_no_event_title),
                                    message = getString(Res.string.alert_carbon_no_event_subtitle),
                                    okTitle = getString(Res.string.confirm)
                                )
                            )
                        } else if (it.isNew) {
                            // Confirming this alert is the only path here that leads to the carbon
                            // calculation action.
                            dialog?.showDialog(
                                DialogType.SystemAlert(
                                    title = getString(Res.string.alert_carbon_quest_update_title),
                                    message = getString(Res.string.alert_carbon_quest_update_subtitle),
                                    okTitle = getString(Res.string.fill_in_now),
                                    onOkClick = { action(CarbonActionType.CalculateCarbon) }
                                )
                            )
                        }
                    }
                }
                is CarbonViewModel.CarbonUiEvent.LotterySuccess -> {
                    value.data.let {
                        // Only a winning draw passes the lottery data on; a losing draw needs
                        // none.
                        if (it.isWinning) {
                            showWinLottery(it)
                        } else {
                            showLoseLottery()
                        }
                    }
                }
                is CarbonViewModel.CarbonUiEvent.ReduceSuccess -> {
                    value.data.let {
                        // A reduction that earns a draw goes straight to the lottery animation
                        // instead of the toast.
                        if (it.canLottery) {
                            showLotteryAnimation()
                        } else {
                            // The return to the first tab is handed to the toast as its dismiss
                            // callback, not called right away.
                            showCarbonSuccessToast { backToFirstTab() }
                        }
                    }

                }
            }
        }
    }
