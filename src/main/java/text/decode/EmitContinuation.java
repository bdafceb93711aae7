package text.decode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

import sg.b_2;

/**
 * Continuation of the suspending {@code emit} of {@link b_2}.
 */
public final class EmitContinuation extends ContinuationImpl {

    /**
     * These fields hold the collector and index saved when emit suspends, so they survive until
     * the owner resumes.
     */
    public FlowCollector collector;
    public int spilledIndex;
    public Object result;
    public int stateBits;

    public final b_2 owner;

    public EmitContinuation(b_2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the state machine that it is resuming
        this.stateBits |= 0x80000000;
        // Null is passed as the value; on resume the owner reads its state from this continuation.
        return owner.emit(null, this);
    }
}
