/*
 * Resume state for the static ProxyHandler.collectNext, saving an Iterator, two Collections and a
 * FlowContext; resuming re-enters collectNext with the owner fixed at construction.
 */
package app.flow3;

import java.util.Collection;
import java.util.Iterator;

import app.eval.FlowContext;

public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext scope;
    public Collection collected;
    public Collection pending;
    /**
     * Keeping the Iterator here lets iteration continue from the same position after a suspension.
     */
    public Iterator cursor;
    public Object result;
    public final ProxyHandler owner;
    public int label;

    public IteratorContinuation(ProxyHandler owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProxyHandler.collectNext(owner, null, this);
    }
}
