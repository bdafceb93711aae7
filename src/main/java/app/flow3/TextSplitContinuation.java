/*
 * Keeps text, a values list, a FlowContext and an index across suspensions for
 * ScriptStringsKt.substringOp; on resumption substringOp is re-entered with this object as its
 * only non-null argument.
 */
package app.flow3;

import java.util.List;

import app.eval.FlowContext;
import app.util.ScriptStringsKt;

public final class TextSplitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public CharSequence text;
    public FlowContext scope;
    public List values;
    public int label;
    public int index;

    public TextSplitContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ScriptStringsKt.substringOp(null, null, null, this);
    }
}
