/*
 * Maps values from the vehicle screen's event flows onto the dialog queue. Each instance serves
 * one flow, and its kind code picks the cast and the handler that emit uses. Boolean flows either
 * show a notice alert on true or add and remove the loading or progress dialog. Action values and
 * add results become toasts or a system alert with localized text fetched through getString. Every
 * branch casts the incoming value, so a null or wrongly typed value for the chosen kind throws.
 */
package app.vehicle

import bridge.BridgeAction
import callback.AlertCallback
import com.multiplatform.webview.web.p_2
import app.dialogs.CustomToast
import app.dialogs.DialogQueue
import app.dialogs.FailToast
import dialog.LoadingDialog
import dialog.ProgressDialog
import app.dialogs.SuccessToast
import app.dialogs.SystemAlert
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString
import push.PushAction
import briraren.composeapp.generated.resources.Res
import resources.bridge_alert_message
import resources.bridge_alert_title
import resources.notice_title
import resources.push_cancel_message
import resources.push_done_message
import resources.push_reset_message
import resources.push_retry_message
import resources.search_clear_message
import resources.search_submit_message
import resources.vehicle_added_message
import scan.ScanIcon
import scan.ScanResult
import search.SearchAction
import app.invoice.AddFailure
import app.invoice.AddResult
import vehicleadd.AddResultCallback
import app.invoice.AddSuccess

/** Turns flow values into dialogs; [kind] selects how a value is handled. */
internal class VehicleEventCollector(
    private val sink: DialogQueue?,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Kinds 0 and 1 both go to onToggle, 6 and 7 differ only in which dialog they show, and any
     * kind outside 0..7 expects a ScanResult.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onToggle(value as Boolean)
            1 -> onToggle(value as Boolean)
            2 -> onDialogAction(value as SearchAction)
            3 -> onPageAction(value as PushAction)
            4 -> onSubmit(value as BridgeAction)
            5 -> onResult(value as AddResult)
            // True adds and false removes the same object, so the loading dialog stays up between
            // a true and the next false.
            6 -> { val l = value as Boolean; if (l) sink?.addDialog(LoadingDialog) else sink?.removeDialog(LoadingDialog) }
            7 -> { val l = value as Boolean; if (l) sink?.addDialog(ProgressDialog) else sink?.removeDialog(ProgressDialog) }
            else -> {
                // The cast only checks the type; the toast below is the same for every scan
                // result.
                value as ScanResult
                sink?.addDialog(CustomToast(hide = p_2(25), vector = ScanIcon))
            }
        }
    }

    /**
     * Submit and Clear each show a success toast with their own message text.
     */
    private suspend fun onDialogAction(it: SearchAction) {
        when (it) {
            SearchAction.Submit -> sink?.addDialog(SuccessToast(title = getString(Res.string.search_submit_message)))
            SearchAction.Clear -> sink?.addDialog(SuccessToast(title = getString(Res.string.search_clear_message)))
        }
    }

    /**
     * Each of the four push actions maps to a success toast with its own message.
     */
    private suspend fun onPageAction(it: PushAction) {
        when (it) {
            PushAction.Reset -> sink?.addDialog(
                SuccessToast(title = getString(Res.string.push_reset_message)),
            )

            PushAction.Retry -> sink?.addDialog(
                SuccessToast(title = getString(Res.string.push_retry_message)),
            )

            PushAction.Cancel -> sink?.addDialog(
                SuccessToast(title = getString(Res.string.push_cancel_message)),
            )

            PushAction.Done -> sink?.addDialog(
                SuccessToast(title = getString(Res.string.push_done_message)),
            )
        }
    }

    /**
     * Title and message are fetched first; the alert text is the same whichever BridgeAction
     * arrived.
     */
    private suspend fun onSubmit(it: BridgeAction) {
        val title = getString(Res.string.bridge_alert_title)
        val message = getString(Res.string.bridge_alert_message)
        sink!!.addDialog(
            SystemAlert(
                title = title,
                message = message,
                onConfirm = AlertCallback(4),
            ),
        )
    }

    /**
     * Success shows a fixed added message, failure shows the result's own msg; both hand the
     * result to AddResultCallback as onDismiss, with 0 for success and 1 for failure.
     */
    private suspend fun onResult(it: AddResult) {
        when (it) {
            is AddSuccess -> sink?.addDialog(
                SuccessToast(title = getString(Res.string.vehicle_added_message), onDismiss = AddResultCallback(it, 0)),
            )
            is AddFailure ->
                sink?.addDialog(FailToast(message = it.msg, onDismiss = AddResultCallback(it, 1)))
        }
    }

    /**
     * Both kind branches behave the same; false adds nothing and removes nothing.
     */
    private suspend fun onToggle(it: Boolean) {
        when (kind) {
            0 -> if (it) sink?.addDialog(SystemAlert(title = getString(Res.string.notice_title)))
            else -> if (it) sink?.addDialog(SystemAlert(title = getString(Res.string.notice_title)))
        }
    }
}
