/*
 * Suspension frame for ScriptEvaluator2.evaluateCall that holds a scope and a list; it keeps no
 * owner because the method it re-enters is static.
 */
package app.flow3;

import java.util.List;

import app.eval.FlowContext;
import app.util.ScriptEvaluator2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public FlowContext scope;
    public List items;
    public int label;
    public Object value;

    public ListContinuation(Continuation cont) {
        super(cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Flags this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // The three other arguments are null, so the saved scope and items travel only in this
        // frame.
        return ScriptEvaluator2.evaluateCall(null, null, null, this);
    }
}
