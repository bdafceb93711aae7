/*
 * Turns values collected from a flow into on-screen feedback. Each emitted value goes to the
 * branch for the kind fixed at construction, and that branch queues a dialog or toast on the sink
 * with loaded text. The navigation lambda is handed to the dialog, so the screen moves only if the
 * dialog invokes it.
 */
package app.coroutines2

import app.dialogs.DialogQueue
import app.dialogs.SuccessAlert
import app.dialogs.SuccessToast
import app.dialogs.SystemAlert
import app.dialogs.TitledMessage
import app.exchange.ViewEvent
import app.rates.StateEvent
import app.resources.DescriptorTableA
import app.resources.ImageResources
import app.resources.SecondaryStringResources
import app.resources.AccountAndAlertStrings
import app.resources.AlertStrings
import app.ui5.SuspendCalls
import errors.IllegalEnumException
import flow.j_2
import androidx.navigation.NavHostController as z_2

/**
 * kind never changes, so one instance always takes the same branch; any kind without its own
 * branch, such as 12 or -1, uses the else branch.
 */
class SignalEmitter(
    val kind: Int,
    val settings: z_2,
    val sink: DialogQueue?,
) : j_2<Any?> {
    /**
     * If sink is null, the safe call skips its argument, so no string is loaded and no dialog is
     * built, but the casts still run and can throw.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 4 accepts only StateEvent itself; a value of another type fails the cast, and
            // any other StateEvent value throws IllegalEnumException.
            4 ->
                when (value as StateEvent) {
                    StateEvent -> { sink?.addDialog(SuccessToast(SuspendCalls.loadString(AlertStrings.getAlertRedeemSuccessTitle())) { settings.popBackStack() }) }
                    else -> throw IllegalEnumException()
                }
            // Kind 7 maps First to a toast that opens SETTINGS and Second to a titled message that
            // has no navigation action.
            7 ->
                when (value as ViewEvent) {
                    ViewEvent.First -> { sink?.addDialog(SuccessToast(SuspendCalls.loadString(AlertStrings.getAlertRedeemSuccessTitle())) { settings.navigateWithState("", RootSubDestination.SETTINGS) }) }
                    ViewEvent.Second -> { sink?.addDialog(TitledMessage(title = SuspendCalls.loadString(AlertStrings.alertIpassDepositNotBindTitle), message = SuspendCalls.loadString(AlertStrings.alertIpassDepositNotBindSubtitle))) }
                    else -> throw IllegalEnumException()
                }
            5 -> {
                // A false value queues nothing; a null or non-Boolean value makes the cast throw.
                if (value as Boolean) {
                    // Unlike the bare popBackStack calls below, this one names DETAILS as the
                    // destination to pop back to.
                    sink?.addDialog(SuccessAlert(title = SuspendCalls.loadString(AlertStrings.alertMailAddSuccessTitle), message = SuspendCalls.loadString(AlertStrings.alertMailAddSuccessSubtitle), positiveButton = SuspendCalls.loadString(DescriptorTableA.descriptor17)) { settings.popBackStack(RootSubDestination.DETAILS) })
                }
            }
            0 -> {
                if (value as Boolean) {
                    sink?.addDialog(SuccessAlert(title = SuspendCalls.loadString(AccountAndAlertStrings.alertTitle), message = SuspendCalls.loadString(AccountAndAlertStrings.alertMessage), onPositive = { settings.navigate(RootSubDestination.SETTINGS) }))
                }
            }
            // Kind 9 never reads value, so every emission, null included, queues this alert.
            9 -> {
                sink?.addDialog(SystemAlert(SuspendCalls.loadString(DescriptorTableA.descriptor2)) { settings.navigate(RootSubDestination.QUEUE) })
            }
            1 -> {
                if (value as Boolean) {
                    sink?.addDialog(SuccessToast(SuspendCalls.loadString(AccountAndAlertStrings.toastMessage)) { settings.navigateUp() })
                }
            }
            11 -> {
                if (value as Boolean) {
                    // This alert also passes an image as its cancel button.
                    sink?.addDialog(SystemAlert(cancelButton = ImageResources.dialogImage(), title = SuspendCalls.loadString(AlertStrings.alertContactSuccessTitle), message = SuspendCalls.loadString(AlertStrings.alertContactSuccessSubtitle)) { settings.navigate("", DetailsRoute) })
                }
            }
            2 -> {
                if (value as Boolean) {
                    sink?.addDialog(SuccessToast(message = SuspendCalls.loadString(AlertStrings.alertSetWalletPwdSuccessTitle)) { settings.popBackStack() })
                }
            }
            3 -> {
                if (value as Boolean) {
                    sink?.addDialog(SuccessToast(message = SuspendCalls.loadString(AlertStrings.alertDeletePushSuccessTitle)) { settings.popBackStack() })
                }
            }
            6 -> {
                if (value as Boolean) {
                    sink?.addDialog(SuccessToast(SuspendCalls.loadString(AlertStrings.getAlertRedeemSuccessTitle())) { settings.navigateUp() })
                }
            }
            8 -> {
                if (value as Boolean) {
                    sink?.addDialog(SuccessToast(SuspendCalls.loadString(AlertStrings.alertTransferSuccessTitle), SuspendCalls.loadString(AlertStrings.alertTransferSuccessSubtitle)) { settings.navigate(DetailsRoute) })
                }
            }
            10 -> {
                if (value as Boolean) {
                    sink?.addDialog(SuccessToast(message = SuspendCalls.loadString(DescriptorTableA.descriptor6)) { settings.navigate("", DetailsRoute) })
                }
            }
            else -> {
                // The fallback shows the secondary toast text and goes up one level, the same
                // shape as kind 1.
                if (value as Boolean) {
                    sink?.addDialog(SuccessToast(message = SuspendCalls.loadString(SecondaryStringResources.toastMessage)) { settings.navigateUp() })
                }
            }
        }
    }
}
