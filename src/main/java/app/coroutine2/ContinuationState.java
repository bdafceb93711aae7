/*
 * Continuation for a suspending call in SetFeePayment. It holds the resumed value and a state
 * label, and each resume re-enters sheetFormReducer with this same object.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {
    public final SetFeePayment owner;
    public int label;
    public Object result;

    public ContinuationState(SetFeePayment setFeePayment, Continuation continuation) {
        super(continuation);
        this.owner = setFeePayment;
    }

    @Override // app.base.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 and keeps the lower state bits of label intact before the reducer is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sheetFormReducer(this);
    }
}
