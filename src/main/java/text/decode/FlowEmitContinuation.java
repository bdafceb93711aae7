/*
 * Resumes FeePaymentViewModel.emit: the resume value goes into result, the sign bit of stateBits
 * is set, and emit is called again with a null value and this continuation, whose fields hold the
 * collector and index.
 */
package text.decode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {

    // Values kept across suspension points
    public final FeePaymentViewModel transform;
    public FlowCollector collector;
    public int spilledIndex;
    public Object result;
    public int stateBits;

    public FlowEmitContinuation(FeePaymentViewModel transform, Continuation completion) {
        super(completion);
        this.transform = transform;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= 0x80000000;
        return transform.emit(null, this);
    }
}
