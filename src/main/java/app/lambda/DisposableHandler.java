/*
 * Performs the teardown for one kind of owner when a disposable effect ends, with the kind
 * deciding both how target is cast and what is released. Kinds cover the selection action mode,
 * activity result launchers, back callbacks, observed scopes, selection slots, dialogs and popups,
 * input text state, touch filtering, layout and scroll listeners, pending dialog continuations,
 * timers and uploads. A kind that does not match its target fails with ClassCastException on the
 * cast. Kind 19 and every higher kind use the upload release in the default branch.
 */
package app.lambda;

import kotlin.Lazy;
import app.core.ObserverHandle;
import app.core.StateObserver;
import app.flow2.DisposeCallback;
import app.lambda2.InvokingBackCallback;
import app.lambda2.LauncherHolder;
import app.lambda2.PaymentBackHandler;
import app.nodes.PendingNode;
import app.payment.ui.CarrierResult;
import app.popup.DialogWrapper;
import app.popup.PopupLayout;
import app.provider.InputTextState;
import app.provider.UploadContinuation;
import app.providers.DialogState;
import app.providers.GlobalLayoutTracker;
import app.providers.PopupDialog;
import app.runtime.DisposableEffect;
import app.runtime.SessionState;
import app.scope.ObservedScope;
import app.scroll.ScrollListenerHolder;
import app.scroll.ScrollObserver;
import app.scroll.ScrollSession;
import app.selection.ActiveSelection;
import app.selection.SelectionSlot;
import app.tasks.CancellableContinuationImpl;
import app.tasks.TimerJob;
import app.ui.activityresult.ActivityResultLauncherImpl;

import android.view.ActionMode;
import android.view.View;

import androidx.lifecycle.y0_2;

public final class DisposableHandler implements DisposableEffect {

    public final int kind;
    public final Object target;

    public DisposableHandler(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    @Override // DisposableEffect
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // Paired with ActionModeLambda's default kind, which starts overlayState and
                // returns this handler with kind 0.
                SelectionActionModeHolder selectionActionModeHolder = (SelectionActionModeHolder) this.target;
                StateObserver stateObserver = selectionActionModeHolder.overlayState;
                ObserverHandle applyHandle = stateObserver.applyHandle;
                if (applyHandle != null) {
                    applyHandle.dispose();
                }
                stateObserver.clearAll();
                ActionMode actionMode = selectionActionModeHolder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // Nulling actionMode after finish makes ActionModeLambda kinds 1 and 2 skip their
                // invalidate calls from then on.
                selectionActionModeHolder.actionMode = null;
                break;
            case 1:
                ActivityResultLauncherImpl launcher = ((LauncherHolder) this.target).launcher;
                // Disposing before the launcher field is set throws IllegalStateException rather
                // than doing nothing.
                if (launcher == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                launcher.unregister();
                break;
            case 2:
                ((InvokingBackCallback) this.target).remove();
                break;
            case 3:
                ((PaymentBackHandler) this.target).remove();
                break;
            case 4:
                ObservedScope observedScope = (ObservedScope) this.target;
                observedScope.getClass();
                ((StateObserver) ((Lazy) ObservedScope.OBSERVER).getValue()).clearScope(observedScope);
                // The observer is a lazily created value shared through ObservedScope.OBSERVER;
                // only this scope's entries are cleared from it before the scope is flagged as
                // disposed.
                observedScope.disposed = true;
                break;
            case 5:
                // Only the selection the slot currently holds is closed; an empty slot makes this
                // a no-op.
                ActiveSelection activeSelection = (ActiveSelection) ((SelectionSlot) this.target).current.getValue();
                if (activeSelection != null) {
                    activeSelection.close();
                }
                break;
            case 6:
                ((DisposeCallback) this.target).onDispose.invoke();
                break;
            case 7:
                DialogWrapper dialogWrapper = (DialogWrapper) this.target;
                // The dialog is dismissed before its ComposeView's composition is disposed; kind
                // 12 uses the same order for PopupDialog.
                dialogWrapper.dismiss();
                dialogWrapper.composeView.disposeComposition();
                break;
            case 8:
                PopupLayout popupLayout = (PopupLayout) this.target;
                popupLayout.disposeComposition();
                y0_2.k(popupLayout, null);
                // The popup's composition is disposed first, then removeViewImmediate takes the
                // popup out of the WindowManager synchronously.
                popupLayout.windowManager.removeViewImmediate(popupLayout);
                break;
            case 9:
                InputTextState inputTextState = (InputTextState) this.target;
                inputTextState.reset();
                // The state is reset before visible is set to false.
                inputTextState.visible.setValue(Boolean.FALSE);
                break;
            case 10:
                ((View) this.target).setFilterTouchesWhenObscured(false);
                break;
            case 11:
                GlobalLayoutTracker layoutTracker = (GlobalLayoutTracker) this.target;
                View view = layoutTracker.view;
                // The registered flag keeps a listener that was never added from being removed and
                // is reset so a repeat dispose skips it; the attach-state listener is removed
                // unconditionally.
                if (layoutTracker.registered) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutTracker);
                    layoutTracker.registered = false;
                }
                view.removeOnAttachStateChangeListener(layoutTracker);
                break;
            case 12:
                PopupDialog popupDialog = (PopupDialog) this.target;
                popupDialog.dismiss();
                popupDialog.composeView.disposeComposition();
                break;
            case 13:
                CancellableContinuationImpl cancellableContinuationImpl = ((DialogState) this.target).continuation;
                // A dialog with no pending continuation is left alone; otherwise the wait is
                // cancelled with a null cause.
                if (cancellableContinuationImpl != null) {
                    cancellableContinuationImpl.cancel(null);
                    break;
                }
                break;
            case 14:
                ((SessionState) this.target).setValue(Boolean.FALSE);
                break;
            case 15:
                ((ScrollListenerHolder) this.target).listener = null;
                break;
            case 16:
                ScrollObserver scrollObserver = (ScrollObserver) this.target;
                com.google.firebase.messaging.r_2 registration = scrollObserver.registration;
                if (registration != null) {
                    registration.a = false;
                }
                scrollObserver.registration = null;
                break;
            case 17:
                ((ScrollSession) this.target).disposed = true;
                break;
            case 18:
                CarrierResult carrierResult = (CarrierResult) this.target;
                PendingNode pendingNode = carrierResult.holder.node;
                // The pending node's timer job, if any, is cancelled with a null cause and its
                // field cleared, and pending is set to null whether or not a node existed.
                if (pendingNode != null) {
                    TimerJob job = pendingNode.job;
                    if (job != null) {
                        job.cancel(null);
                        pendingNode.job = null;
                    }
                }
                carrierResult.pending = null;
                break;
            // Reached by kind 19 and every higher kind.
            default:
                ((UploadContinuation) this.target).release();
                break;
        }
    }
}
