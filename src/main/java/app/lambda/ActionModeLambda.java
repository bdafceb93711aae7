/*
 * Bridges a SelectionActionModeHolder to the Kotlin function types it needs, with the kind
 * choosing the job. Kind 0 runs a Function0 on the view's handler thread, either inline or by
 * posting a RunnableAdapter. Kinds 1 and 2 invalidate the current ActionMode or its content rect.
 * Any higher kind starts observing overlay state and returns the handle that undoes it.
 */
package app.lambda;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionModeLambda implements Function1 {

    public final int kind;
    public final SelectionActionModeHolder owner;

    public ActionModeLambda(SelectionActionModeHolder selectionActionModeHolder, int n) {
        this.kind = n;
        this.owner = selectionActionModeHolder;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) obj;
                View view = this.owner.view;
                // When the view is detached its handler is null, so the check compares null with
                // Looper.myLooper() and runs the block inline only on a thread that has no Looper.
                Handler handler = view.getHandler();
                // Run directly when already on the view's thread, otherwise post to it
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    function0.invoke();
                } else {
                    Handler handler2 = view.getHandler();
                    // Nothing is posted or run when the view has no handler at this point.
                    if (handler2 != null) {
                        handler2.post(new RunnableAdapter(0, function0));
                    }
                }
                return Unit.INSTANCE;
            }
            // Kinds 1 and 2 do nothing while no action mode is shown, since DisposableHandler kind
            // 0 sets actionMode to null on dispose.
            case 1: {
                ActionMode actionMode = this.owner.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ActionMode actionMode2 = this.owner.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                }
                return Unit.INSTANCE;
            }
            // Every kind from 3 up starts overlayState and returns DisposableHandler kind 0, which
            // stops the observation and finishes the action mode.
            default: {
                SelectionActionModeHolder holder = this.owner;
                holder.overlayState.start();
                return new DisposableHandler(holder, 0);
            }
        }
    }
}
