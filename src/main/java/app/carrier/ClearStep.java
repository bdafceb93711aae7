/*
 * Continuation record for InvoiceCollector.handleEvent that keeps the label and a DialogQueue
 * collector across suspension. On resume it saves the result, sets label's sign bit to flag
 * re-entry, and calls handleEvent again with this object.
 */
package app.carrier;

import app.dialogs.DialogQueue;

public final class ClearStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int label;

    public DialogQueue collector;

    public final InvoiceCollector owner;

    public ClearStep(InvoiceCollector owner, kotlin.coroutines.Continuation tConsumer) {
        super(tConsumer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object meta = this.owner.handleEvent(null, this);
        return meta;
    }
}
