/*
 * Saves a boxed index, a target, a list, a FlowContext and start, count and end positions for
 * ScriptEvaluator2.expandArguments across suspensions.
 */
package app.flow3;

import java.util.List;

import app.eval.FlowContext;
import app.util.ScriptEvaluator2;

public final class IndexContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Integer index;
    public FlowContext scope;
    public JsValue target;
    public List list;
    public Object result;
    public int start;
    public int count;
    public int end;
    public int label;

    public IndexContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The int argument is 0 and the rest are null; expandArguments has to get its real inputs
        // from these fields.
        return ScriptEvaluator2.expandArguments(null, null, 0, null, this);
    }
}
