package app.flow3;

/**
 * Resume state for JsBooleanLike.coerce, which holds only the label and result.
 */
public final class StatusContinuation extends mh.c_2 {
    public int label;
    public Object result;

    public StatusContinuation(kh.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) throws ReferenceErrorValue {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return JsBooleanLike.coerce(false, null, null, this);
    }
}
