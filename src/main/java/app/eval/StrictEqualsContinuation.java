/*
 * Resumes ScriptOperators.strictEquals; two JsValues are held in L$0 and L$1, and invokeSuspend
 * re-enters with null operands after recording the resumed value and setting label's sign bit.
 */
package app.eval;

import app.flow3.JsValue;
import app.util.ScriptOperators;

public final class StrictEqualsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JsValue L$0;
    public JsValue L$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScriptOperators.strictEquals(null, null, this);
    }

    public StrictEqualsContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
