/*
 * Bundles seven no-argument actions behind one function object; variant chooses the action and
 * flag steers what it does. Most branches run for side effects and return Unit. Variant 4 instead
 * returns a Boolean that tells whether the OTP form is complete. Both constructors store the same
 * three values and differ only in argument order.
 */
package app.lambda2

import androidx.lifecycle.viewModelScope
import app.dispatch2.DispatchHolder
import app.location.isTaiwanMobileNumber
import app.navigation.RootNavigator
import app.otp.OtpViewModel
import app.push.PushListViewModel
import app.push.PushRefreshLambda
import app.releasable.Releasable
import flow.EventSink
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

internal class SwitchAction(private val flag: Boolean, private val target: Any?, private val variant: Int) : () -> Any? {

    constructor(target: Any?, flag: Boolean, variant: Int) : this(flag, target, variant)

    override fun invoke(): Any? {
        val k: Any?
        when (variant) {
            0 -> {
                val vm = target as FeePaymentViewModel
                // This matches variant 0 of SuspendEffect except that no pending progress handle
                // is cancelled.
                vm.visible = flag
                vm.onDismiss?.invoke()
                k = Unit
            }
            1 -> {
                val vm = target as PushListViewModel
                // Nothing happens unless videoUri holds true, and its value must be a Boolean for
                // the cast to succeed.
                if (vm.videoUri.value as Boolean) {
                    val source: List<*> = if (flag) {
                        vm.pushItems
                    } else {
                        vm.pushItems
                    }
                    // Only items whose isChecked value is true are kept. Their ids go to
                    // PushRefreshLambda with code 3 when flag is set and code 1 otherwise.
                    val selected = source.filter { (it as PushListItem).isChecked.value as Boolean }
                    if (flag) {
                        val ids = selected.map { (it as PushListItem).id }
                        vm.viewModelScope.launch(block = PushRefreshLambda(vm, ids, null, 3))
                    } else {
                        val ids = selected.map { (it as PushListItem).id }
                        vm.viewModelScope.launch(block = PushRefreshLambda(vm, ids, null, 1))
                    }
                }
                k = Unit
            }
            2 -> {
                val nav = target as RootNavigator
                // back() runs in every case, and when flag is true the navigation to WalletCheck
                // follows it.
                nav.back()
                if (flag) {
                    RootNavigator.navigate(nav, RootRoute.WalletCheck())
                }
                k = Unit
            }
            3 -> {
                val q = target as Releasable
                if (flag) {
                    Releasable.release(q)
                }
                k = Unit
            }
            4 -> {
                val vm = target as OtpViewModel
                val input = vm.accountInput.value as String
                // Blank account input returns false without looking at the code field.
                if (!input.isBlank()) {
                    val matched = if (flag) {
                        isTaiwanMobileNumber(input)
                    } else {
                        Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$").matcher(input).matches()
                    }
                    // Both fields must hold text, so a valid account with a blank code still gives
                    // false.
                    k = matched && !(vm.codeInput.value as CharSequence).isBlank()
                } else {
                    k = false
                }
            }
            5 -> {
                val sink = target as EventSink
                if (flag) {
                    sink.emit(Unit)
                }
                k = Unit
            }
            else -> {
                val holder = target as DispatchHolder
                if (flag) {
                    val sink = holder.eventSink()
                    // eventSink() may return null, and then nothing is emitted.
                    sink?.emit(Unit)
                }
                k = Unit
            }
        }
        return k
    }
}
