/*
 * Dispatches a one-argument callback to a behaviour chosen by caseIndex, which acts on the two
 * captured values and casts arg to what that branch expects. Branches create a view model with a
 * fresh id, launch a search coroutine, remove an observer or continuation, draw a scrim, handle
 * key events, or turn a permission result into a session state that resumes a waiting
 * continuation.
 */
package app.core

import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState as ComposeState
import app.coroutines2.DispatchingSuspendLambda
import app.dispatch2.ObserverCallback
import app.dispatch2.ObserverOwner
import app.draw.DrawUtils
import app.draw.ScrimHolder
import app.draw.ScrimShape
import app.flow2.FetchContinuationImpl
import app.input.ErrorChecker
import app.input.KeyEventWrapper
import app.location.LoginState
import app.location.PermissionDenied
import app.location.PermissionRationale
import app.location.SessionState
import app.navigation.NavigationAction
import app.navigation.NavigationActionImpl
import app.pager.FocusMode
import app.pager.FocusOwner
import app.pager.PagerHelper
import app.permissions.PermissionHelper
import app.provider.ContextMenuState
import app.providers.DialogState
import app.search.SearchViewModel
import app.ui5.GraphicsUtils
import capture.ServiceElementLambda
import com.google.firebase.messaging.r_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.model.SearchBookItem

/**
 * caseIndex selects the branch in invoke, and every value outside 0 to 7, including negatives,
 * reaches the permission branch.
 */
class CallbackDispatcher(
    val caseIndex: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes caseIndex at 8 and stores the activity and continuation as the first and second
     * captures, which is the layout the permission branch reads.
     */
    constructor(
        firstCaptured: ServiceElementLambda,
        secondCaptured: MainActivity,
        thirdCaptured: CancellableContinuation<SessionState>,
    ) : this(8, secondCaptured, thirdCaptured)

    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            val event = arg as Event
            // The id is read and advanced under ValueHelper.LOCK so concurrent callers never share
            // one; with NEXT_ID at 5 this call gets 5 and leaves 6.
            val id = synchronized(ValueHelper.LOCK) {
                val next = ValueHelper.NEXT_ID
                ValueHelper.NEXT_ID = next + 1L
                next
            }

            FeePaymentViewModel(
                id = id,
                event = event,
                firstCaptured as (Any?) -> Unit,
                secondCaptured as (Any?) -> Unit,
            )
        }

        1 -> {
            val query = arg as String
            val owner = firstCaptured as SearchViewModel
            val bibId = (secondCaptured as SearchBookItem).bibId
            // launch returns at once and the search runs in the view model's scope, so it is
            // cancelled when that view model is cleared.
            owner.viewModelScope.launch(
                block = DispatchingSuspendLambda(owner, query, bibId, null, 11),
            )
            Unit
        }

        2 -> {
            (firstCaptured as ObserverOwner).holder.liveData.removeObserver(secondCaptured as ObserverCallback)
            Unit
        }

        // Always yields false, so the key event is never reported as consumed; the only effect is
        // clearing the back flag once the dialog is not visible.
        3 -> (arg as KeyEventWrapper).keyEvent.also { keyEvent ->
            val dialog = firstCaptured as DialogState
            val back = secondCaptured as ComposeState<Boolean>
            if (!dialog.isVisible) back.value = false
        }.let { false }

        4 -> {
            val job = firstCaptured as r_2
            val lock = job.b
            val element = secondCaptured as CancellableContinuation<*>
            // The removal holds the monitor of the object read into lock, so it is serialized with
            // other code synchronizing on that object.
            synchronized(lock) { (job.c as ArrayList<Any?>).remove(element) }
            Unit
        }

        5 -> {
            val drawScope = arg as DrawUtils
            // Draws from zero offset across the draw scope's full height, using the brush from the
            // captured holder.
            GraphicsUtils.drawScrim(
                drawScope = drawScope,
                scrimShape = firstCaptured as ScrimShape,
                scrimHolder = (secondCaptured as ScrimHolder).brush,
                offset = 0L,
                size = drawScope.height,
            )
            Unit
        }

        6 -> (arg as KeyEventWrapper).keyEvent.let { keyEvent ->
            val focusOwner = firstCaptured as FocusOwner
            // Yields true, after dismissing the context menu, only in selection mode for key code
            // 4 with event type 1; any failed check short-circuits to false without dismissing.
            focusOwner.focusMode() == FocusMode.Selection &&
                keyEvent.keyCode == 4 &&
                ErrorChecker.eventType(keyEvent) == 1 &&
                (secondCaptured as ContextMenuState).let { contextMenuState ->
                    true.also { contextMenuState.dismiss(null) }
                }
        }

        7 -> (arg as KeyEventWrapper).keyEvent.let { keyEvent ->
            val navigationAction = firstCaptured as NavigationAction
            val device = keyEvent.device
            // A null or virtual device, a device not supporting source 513, an event type other
            // than 2, or source 257 all yield false before any key matching.
            device != null &&
                device.supportsSource(513) &&
                !device.isVirtual &&
                ErrorChecker.eventType(keyEvent) == 2 &&
                keyEvent.source != 257 &&
                when {
                    // Each matched key returns the result of a fixed moveFocus direction, while
                    // key 23 fetches on the focus owner's continuation if set and yields true even
                    // when it is null.
                    PagerHelper.matchesKey(19, keyEvent) -> (navigationAction as NavigationActionImpl).moveFocus(5)
                    PagerHelper.matchesKey(20, keyEvent) -> (navigationAction as NavigationActionImpl).moveFocus(6)
                    PagerHelper.matchesKey(21, keyEvent) -> (navigationAction as NavigationActionImpl).moveFocus(3)
                    PagerHelper.matchesKey(22, keyEvent) -> (navigationAction as NavigationActionImpl).moveFocus(4)
                    PagerHelper.matchesKey(23, keyEvent) -> {
                        val focusOwner = secondCaptured as FocusOwner
                        (focusOwner.continuation as FetchContinuationImpl?)?.fetch()
                        true
                    }
                    else -> false
                }
        }

        else -> {
            val permissions = arg as Map<String, Any?>
            // Only an entry equal to true counts as granted, so a missing key or non-Boolean value
            // falls through to the rationale check.
            val sessionState: SessionState = if (permissions[CAMERA_PERMISSION] == true) {
                LoginState
            } else {
                val activity = firstCaptured as MainActivity
                if (PermissionHelper.shouldShowRationale(activity, CAMERA_PERMISSION)) {
                    PermissionRationale
                } else {
                    PermissionDenied
                }
            }

            try {
                (secondCaptured as CancellableContinuation<SessionState>).resumeWith(Result.success(sessionState))
            } catch (e: Throwable) {
                // Failures while resuming are ignored.
            }
            Unit
        }
    }

    companion object {
        private const val CAMERA_PERMISSION = "android.permission.CAMERA"
    }
}
