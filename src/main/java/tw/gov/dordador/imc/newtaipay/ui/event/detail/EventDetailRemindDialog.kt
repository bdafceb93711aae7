/*
 * Shows a confirmation alert before a challenge starts, with wording chosen by whether the prize
 * was already received. The continuation runs only if the user confirms, so the caller's next step
 * is gated on the OK button.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.detail

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_event_detail_challenge_before_subtitle
import briraren.composeapp.generated.resources.alert_event_detail_challenge_before_title
import briraren.composeapp.generated.resources.alert_event_detail_challenge_out_of_prize_subtitle
import briraren.composeapp.generated.resources.alert_event_detail_challenge_out_of_prize_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.challenge
import briraren.composeapp.generated.resources.challenge_again
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.EventDetailData
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * Suspends while the string resources load; when dialog is null, no alert appears and next is
 * never called.
 */
internal suspend fun showRemindDialog(
    data: EventDetailData,
    dialog: CustomDialog?,
    next: () -> Unit,
) {
    val dismiss = getString(Res.string.cancel)
    val title: String
    val content: String
    val confirm: String
    // This exhaustive when on a Boolean assigns title, content and confirm exactly once in each
    // branch, so the vals need no initial value.
    when (data.isReceived) {
        true -> {
            title = getString(Res.string.alert_event_detail_challenge_before_title)
            content = getString(Res.string.alert_event_detail_challenge_before_subtitle)
            confirm = getString(Res.string.challenge_again)
        }

        false -> {
            title = getString(Res.string.alert_event_detail_challenge_out_of_prize_title)
            content = getString(Res.string.alert_event_detail_challenge_out_of_prize_subtitle)
            confirm = getString(Res.string.challenge)
        }
    }
    // Only onOkClick is wired; cancelling simply closes the alert without calling next.
    dialog?.showDialog(
        DialogType.SystemAlert(
            title = title,
            message = content,
            cancelTitle = dismiss,
            okTitle = confirm,
            onOkClick = { next() },
        )
    )
}
