/*
 * Holds the state for a view's floating text-selection action mode: the current ActionMode, a
 * selection-change function, a Function0, and an observer of overlay state. The ActionModeLambda
 * instances built here share the holder and read its actionMode field when invoked. startSession
 * runs its work through a MutatorMutex.
 */
package app.lambda;

import kotlin.Unit;
import app.core.StateObserver;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.render.MutatorMutex;
import app.selection.SelectionHandler;
import app.selection.SelectionRequest;

import android.view.ActionMode;
import android.view.View;

public final class SelectionActionModeHolder implements SelectionHandler {

    public final MutatorMutex contextMenuState;
    public final View view;
    public ActionMode actionMode;
    public final ActionModeLambda invalidateAction;
    public final ActionModeLambda invalidateContentRectAction;
    public final Function1 onSelectionChange;
    public final Function0 onHide;
    public ObjectElementLambda toolbarController;
    public final StateObserver overlayState;

    public SelectionActionModeHolder(View view, Function1 function1, Function0 function0) {
        this.view = view;
        this.onSelectionChange = function1;
        this.onHide = function0;
        this.contextMenuState = new MutatorMutex();
        // The observer is built with ActionModeLambda kind 0, which runs a block on the view's
        // handler thread or posts it there.
        this.overlayState = new StateObserver(new ActionModeLambda(this, 0));
        // Kinds 1 and 2 act on whatever ActionMode is current when they are invoked, not on the
        // one present at construction.
        this.invalidateAction = new ActionModeLambda(this, 1);
        this.invalidateContentRectAction = new ActionModeLambda(this, 2);
    }

    @Override // SelectionHandler
    public final Object startSession(SelectionRequest request, SuspendLambda suspendLambda) {
        ArcadeElementLambda spinner = new ArcadeElementLambda(this, request, null, 0);
        Object obj = MutatorMutex.mutate(this.contextMenuState, spinner, suspendLambda);
        // If the mutex call suspends, the COROUTINE_SUSPENDED marker is returned as is so the
        // caller's coroutine resumes later; otherwise the result is Unit.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
