/*
 * Holds the suspended state of StateChangeCollector.onStateChange: the resumed result, the label
 * and a DialogQueue slot. On resumption it re-enters onStateChange with itself as the
 * continuation.
 */
package app.library.action;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.dialogs.DialogQueue;
import app.flow.StateChangeCollector;

public final class StartContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DialogQueue callback;
    public final StateChangeCollector viewModel;

    public StartContinuation(StateChangeCollector param, Continuation param1) {
        super(param1);
        this.viewModel = param;
    }

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label before re-entering onStateChange.
        this.label |= 0x80000000;
        Object result = this.viewModel.onStateChange(null, this);
        return result;
    }
}
