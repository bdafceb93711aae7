/*
 * Continuation for jd_2.d: resuming stores the result, sets the top bit of label, and calls jd_2.d
 * again passing only this object.
 */
package app.call;

import app.ui5.jd_2;

public final class LabelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public LabelContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return jd_2.d(null, null, null, this);
    }
}
