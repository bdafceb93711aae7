/*
 * Packs five small suspend callbacks into one function object, and a variant code fixed at
 * construction picks which one runs. Each run acts on the stored source or the argument and
 * returns Unit. Three constructors fix the variant: 0 for the payment handler, 1 for the request
 * flag and 4 for the dialog state. The fourth constructor takes the variant from the caller along
 * with a BaseViewModel.
 */
package app.lambda2

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.error2.ErrorAttributeKeys
import app.providers.DialogState
import app.tasks.SuspendTask
import app.ui.route.RootViewModel
import app.ui3.WorkerViewModel
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import kotlinx.coroutines.launch

internal class SuspendEffect private constructor(private val source: Any?, private val flag: Boolean, private val variant: Int) : suspend (Any?) -> Any? {

    constructor(handler: PaymentBackHandler, b: Boolean) : this(handler, b, 0)
    constructor(state: DialogState) : this(state, false, 4)
    constructor(b: Boolean) : this(null, b, 1)
    constructor(b: Boolean, source: BaseViewModel, variant: Int) : this(source, b, variant)

    override suspend fun invoke(p1: Any?): Any? {
        // Any variant outside 0 to 3 falls to the else branch, which reads p1 as a Boolean and
        // casts source to DialogState.
        when (variant) {
            0 -> {
                val handler = source as PaymentBackHandler
                val b = flag
                // Disabling an enabled callback that is not in progress cancels the pending back
                if (!b && !handler.inProgress && handler.visible) {
                    handler.progressHandle?.cancel()
                }
                // visible is assigned after the cancel check because that check must see the
                // previous value.
                handler.visible = b
                handler.onDismiss?.invoke()
            }
            1 -> {
                val b = flag
                (p1 as RequestBuilder).attributes.computeIfAbsent(ErrorAttributeKeys.flagKey) { b }
            }
            2 -> {
                if (!flag) {
                    (source as RootViewModel)._dismissed.value = true
                }
            }
            3 -> {
                if (!flag) {
                    val vm = source as WorkerViewModel
                    // The task is launched on the view model's own scope, so invoke returns
                    // without waiting for it.
                    vm.viewModelScope.launch(block = SuspendTask(vm, null, 28))
                }
            }
            else -> {
                // 4
                val b = p1 as Boolean
                // Unlike the other branches, this one uses the argument rather than flag: false
                // dismisses the dialog and true does nothing.
                if (!b) {
                    (source as DialogState).dismiss()
                }
            }
        }
        return Unit
    }
}
