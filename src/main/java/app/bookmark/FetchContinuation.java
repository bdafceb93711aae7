/*
 * Holds the resume state for ObjectElementLambda.onEvent, with a DialogQueue slot beside result
 * and label. invokeSuspend stores the delivered value and re-enters onEvent with a null event and
 * this continuation.
 */
package app.bookmark;

import app.dialogs.DialogQueue;
import app.flow.ObjectElementLambda;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ObjectElementLambda repo;

    public Object result;

    public DialogQueue sink;

    public int label;

    public FetchContinuation(ObjectElementLambda objectElementLambda, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repo = objectElementLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added while the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.repo.onEvent(null, this);
    }
}
