/*
 * Saves the state of IterationOwner.iterate while it is suspended: two object arrays with an
 * index, an iterator, a collection, the scope and the last result.
 */
package app.flow3;

import java.util.Collection;
import java.util.Iterator;

import app.eval.FlowContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IterationContinuation extends ContinuationImpl {
    public Object[] values;
    public int index;
    public Object[] items;
    public Iterator iterator;
    public int label;
    public FlowContext scope;
    public Collection collection;
    public Object result;
    public final IterationOwner owner;

    public IterationContinuation(IterationOwner iterationOwner, ContinuationImpl cont) {
        super(cont);
        this.owner = iterationOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // iterate is static, so the owner is passed as the first argument alongside this frame.
        return IterationOwner.iterate(this.owner, null, this);
    }
}
