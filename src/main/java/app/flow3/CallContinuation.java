package app.flow3;

/**
 * Resume state for CoroutineHelpers.process. callee is kept between steps.
 */
public final class CallContinuation extends mh.c_2 {
    public int label;
    public Object result;
    public vh.l_2 callee;

    public CallContinuation(kh.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entered with null arguments; only this object carries state.
        return CoroutineHelpers.process(null, null, null, this);
    }
}
