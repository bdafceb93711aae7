/*
 * Routes every value from a collected flow to one behaviour, picked by the integer kind fixed at
 * construction. The behaviours are navigation for forgot-password, reset and verify events,
 * request results shown as a toast or a confirm dialog, predictive-back progress, and generic flow
 * operators: distinct-until-changed, drop-while, take and context switching. The untyped holder,
 * source and target fields carry whatever that kind needs and are cast back in emit, so a kind
 * paired with the wrong objects fails at its first emission. The secondary constructors fix both
 * the kind and the field layout, while the primary one leaves both to the caller.
 */
package app.pwd.forget

import account.AccountFormState
import actions.NavigatorAction
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import callbacks.ResultCallback
import dialog.ConfirmDialog
import dialog.DialogHost
import dialog.MessageDialog
import forgetflow.ForgetEvent
import handlers.NavigatorCallback
import json.JsonProvider
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAbort
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import listeners.RetryAction
import androidx.navigation.Navigator
import org.jetbrains.compose.resources.getString
import otp.OtpSendViewModel
import requestflow.RequestResult
import requestflow.RequestViewModel
import resetflow.ResetEvent
import resetflow.ResetResult
import startup.StartupViewModel
import strings.ActionStrings
import strings.AppStrings
import strings.CommonStrings
import submit.SubmitViewModel
import toast.Toaster
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.RegisterVerifiedData
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.pwd.forget.ForgetStep
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import verifyflow.VerifyAction
import verifyflow.VerifyEvent
import verifyflow.VerifyViewModel

/**
 * Shared collector; [kind] selects which of the flow handlers below runs on each emitted value.
 */
@Suppress("UNCHECKED_CAST")
class ForgetPwdFlowCollector : FlowCollector<Any?> {

    /**
     * Kinds 0 to 11 each have a branch in emit, and any other value is handled as a verify event.
     */
    val kind: Int
    /**
     * The meaning of holder, source and target depends on kind; for example, kind 11 keeps the
     * back stack in target, the predictive-back flag in holder and the progress in source.
     */
    val holder: Any?
    val source: Any?
    val target: Any?

    constructor(holder: Any?, source: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.source = source
        this.target = target
    }

    /**
     * For kind 6, holder is the flag that is set once the predicate first fails, source is the
     * downstream collector and target is the predicate.
     */
    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        kind = 6
        holder = matched
        source = downstream
        target = predicate
    }

    constructor(backStack: MutableState<*>, inPredictiveBack: MutableState<Boolean>, progress: MutableFloatState) {
        kind = 11
        target = backStack
        holder = inPredictiveBack
        source = progress
    }

    /**
     * Kind 8 computes the thread-context elements of the context once here rather than on every
     * emission, and wraps the downstream emit in a suspend function that withContextUndispatched
     * invokes.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 8
        holder = context
        source = threadContextElements(context)
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        target = emitRef
    }

    /**
     * Step events navigate to the matching ForgetStep; ShowNotice needs a DialogHost in source and
     * the dialog's navigator in target.
     */
    suspend fun handleForgetEvent(event: ForgetEvent) {
        val navigator = holder as Navigator
        when (event) {
            ForgetEvent.GoToSend -> Navigator.navigateTo(navigator, ForgetStep.Send)
            ForgetEvent.GoToCode -> Navigator.navigateTo(navigator, ForgetStep.Code)
            ForgetEvent.GoToReset -> Navigator.navigateTo(navigator, ForgetStep.Reset)
            ForgetEvent.ShowNotice -> {
                // With no dialog host, the notice is skipped and nothing else happens.
                val dialogHost = source as DialogHost? ?: return
                val message = getString(AppStrings.forgetNotice.value)
                val dialogNavigator = target as Navigator
                val onConfirm = NavigatorAction(dialogNavigator, 10)
                dialogHost.show(MessageDialog(message, null, onConfirm, 2))
            }
        }
    }

    /**
     * holder is the navigator and source is the result callback; Finish reports
     * ResetResult.Success at once, while ShowDialog routes the user's choice to the same callback
     * through its confirm and cancel actions.
     */
    suspend fun handleResetEvent(event: ResetEvent) {
        val navigator = holder as Navigator
        val onResult = source as (ResetResult) -> Unit
        when (event) {
            ResetEvent.GoToSend -> Navigator.navigateTo(navigator, ForgetStep.Send)
            ResetEvent.GoToCode -> Navigator.navigateTo(navigator, ForgetStep.Code)
            ResetEvent.GoToReset -> Navigator.navigateTo(navigator, ForgetStep.Reset)
            ResetEvent.Finish -> onResult(ResetResult.Success)
            ResetEvent.ShowDialog -> {
                // A null host in target means no dialog is shown and no result is reported.
                val dialogHost = target as DialogHost? ?: return
                val title = getString(AppStrings.resetDialogTitle.value)
                val message = getString(AppStrings.resetDialogMessage.value)
                val confirmText = getString(CommonStrings.confirm())
                val cancelText = getString(ActionStrings.cancel.value)
                val onConfirm = ResultCallback(onResult, 26)
                val onCancel = ResultCallback(onResult, 27)
                dialogHost.show(ConfirmDialog(title, message, null, confirmText, cancelText, onConfirm, onCancel, 28))
            }
        }
    }

    /**
     * Both notices need a non-null DialogHost in holder; source supplies the navigator for the
     * exit confirmation and target supplies the view model for the retry confirmation.
     */
    suspend fun handleVerifyEvent(event: VerifyEvent) {
        val dialogHost = holder as DialogHost?
        when (event) {
            VerifyEvent.ShowExitNotice -> {
                if (dialogHost == null) {
                    return
                }
                val message = getString(AppStrings.verifyExitMessage.value)
                val navigator = source as Navigator
                val onConfirm = NavigatorCallback(navigator, 25)
                dialogHost.show(ConfirmDialog(message, null, null, null, null, null, onConfirm, 254))
            }
            VerifyEvent.ShowRetryNotice -> {
                if (dialogHost == null) {
                    return
                }
                val message = getString(AppStrings.verifyRetryMessage.value)
                val viewModel = target as VerifyViewModel
                val onConfirm = VerifyAction(viewModel, 0)
                dialogHost.show(ConfirmDialog(message, null, null, null, null, null, onConfirm, 254))
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The produced state becomes true only when the exit has finished and the stored
            // predicate accepts the transition's current and target states; a false value resets
            // it to false.
            0 -> {
                val exitFinished = value as Boolean
                val transition = source as Transition<Any?>
                (holder as ProduceStateScope<Boolean>).value = if (exitFinished) {
                    (target as MutableState<(Any?, Any?) -> Boolean>).value(transition.currentState, transition.targetState)
                } else {
                    false
                }
            }
            1 -> {
                val navigator = source as Navigator
                // Navigation happens only when the value is true and the startup view model's
                // pending value is false; the current entry is popped first, then the route is
                // opened if one was given.
                if (value as Boolean && !((holder as StartupViewModel).pending.value as Boolean)) {
                    navigator.popBackStack()
                    val route = target as RootRoute?
                    if (route != null) {
                        Navigator.navigateTo(navigator, route)
                    }
                }
            }
            2 -> handleForgetEvent(value as ForgetEvent)
            // On success the message is shown as a toast and the screen is popped; on failure, a
            // confirm dialog shows the message with an action bound to the submit view model, and
            // nothing is shown without a dialog host.
            3 -> {
                val result = value as RequestResult
                when (result) {
                    is RequestResult.Success -> {
                        Toaster.show(result.message)
                        (holder as Navigator).popBackStack()
                    }
                    is RequestResult.Failure -> {
                        val dialogHost = source as DialogHost?
                        if (dialogHost != null) {
                            val message = result.message
                            val submitViewModel = target as SubmitViewModel
                            val onConfirm = com.pellalix.kmpnotifier.firebase.a_2(submitViewModel, 10)
                            dialogHost.show(ConfirmDialog(message, null, null, null, null, null, onConfirm, 254))
                        }
                    }
                }
            }
            4 -> handleResetEvent(value as ResetEvent)
            5 -> {
                // distinct-until-changed: emit only when the selected key differs from the previous one
                val previousKey = source as Ref.ObjectRef<Any?>
                val distinct = holder as DistinctFlowImpl<Any?>
                val key = distinct.keySelector(value)
                val previous = previousKey.element
                // NULL marks that there is no previous key yet, so the first value always passes;
                // with keys 1, 1, 2, the first and third values are emitted.
                if (previous === NULL || !distinct.areEquivalent(previous, key)) {
                    previousKey.element = key
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            6 -> {
                // drop values while the predicate holds, then pass everything through
                val matched = holder as Ref.BooleanRef
                if (matched.element) {
                    (source as FlowCollector<Any?>).emit(value)
                    return
                }
                val predicate = target as suspend (Any?) -> Boolean
                // Once a value fails the predicate, the flag stays set and later values skip the
                // predicate; with x < 3 over 1, 2, 5, 1, the output is 5, 1.
                if (!predicate(value)) {
                    matched.element = true
                    (source as FlowCollector<Any?>).emit(value)
                }
            }
            7 -> {
                // take: the first value is emitted and the collection is then aborted
                val downstream = source as FlowCollector<Any?>
                // The counter in holder is incremented before the check; when it reaches 1, the
                // value goes out through emitAbort with target as the owner, ending the
                // collection.
                if (++(holder as Ref.IntRef).element >= 1) {
                    downstream.emitAbort(value, target as Any)
                    return
                }
                downstream.emit(value)
            }
            8 -> withContextUndispatched(holder as CoroutineContext, value, source as Any, target as suspend (Any?) -> Unit)
            9 -> {
                val data = value as CommonVerifyData
                val navigator = target as Navigator
                val form: AccountFormState = source as OtpSendViewModel
                // holder is the OTP account type: EMAIL takes the form's email, and any other type
                // takes its phone.
                val account = (if (holder as OTPAccountType == OTPAccountType.EMAIL) form.email else form.phone).value as String
                val uuid = data.uuid
                val verifyPass = data.verifyPass
                val verified = RegisterVerifiedData(account, uuid, verifyPass)
                val json = JsonProvider.json
                var encoded: String? = null
                try {
                    // If encoding throws, encoded stays null, and that null is still written under
                    // the result key.
                    encoded = json.encodeToString(RegisterVerifiedData.serializer(), verified)
                } catch (e: Exception) {
                    // the result stays null when encoding fails
                }
                // The result is written into the previous entry's saved state before popBackStack,
                // so the screen returned to can read it under "verifiedResult"; without an entry
                // or a saved state, the pop still happens.
                val entry = navigator.previousEntry()
                if (entry != null) {
                    val handle = entry.savedState()
                    if (handle != null) {
                        handle.a(encoded, "verifiedResult")
                    }
                }
                navigator.popBackStack()
            }
            10 -> {
                // This handles success like kind 3, but the failure dialog's confirm action is a
                // retry action bound to the request view model.
                val result = value as RequestResult
                when (result) {
                    is RequestResult.Success -> {
                        Toaster.show(result.message)
                        (holder as Navigator).popBackStack()
                    }
                    is RequestResult.Failure -> {
                        val dialogHost = source as DialogHost?
                        if (dialogHost != null) {
                            val message = result.message
                            val requestViewModel = target as RequestViewModel
                            val onConfirm = RetryAction(requestViewModel, 4)
                            dialogHost.show(ConfirmDialog(message, null, null, null, null, null, onConfirm, 254))
                        }
                    }
                }
            }
            11 -> {
                val backEvent = value as BackEventCompat
                // The flag and progress are updated only when the back stack list holds more than
                // one entry; with a single entry, the gesture changes nothing.
                if (((target as MutableState<*>).value as List<*>).size > 1) {
                    (holder as MutableState<Boolean>).value = true
                    (source as MutableFloatState).floatValue = backEvent.progress
                }
            }
            else -> handleVerifyEvent(value as VerifyEvent)
        }
    }
}
