/*
 * Holds handleEvent's working values across suspension: url, name and the DialogQueue in holder.
 * On resume it stores the result, sets the sign bit of label and calls handleEvent again with a
 * null event, so the saved fields must carry everything that call needs.
 */
package app.carbon;

import app.dialogs.DialogQueue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * {@link CarbonEventCollector#handleEvent} の中断状態を保持する継続。
 */
public final class SourceContinuation
        extends ContinuationImpl {
    public String url;
    public String name;
    public Object result;
    public int label;
    public DialogQueue holder;
    public final CarbonEventCollector owner;

    public SourceContinuation(CarbonEventCollector carbonEventCollector, Continuation continuation) {
        super(continuation);
        this.owner = carbonEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, this);
    }
}
