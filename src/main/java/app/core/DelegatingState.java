/*
 * Wraps an optional parent SelectionResult and forwards apply, kind, size, attachment and release
 * to it, or to AnchoredDraggableState.EMPTY when there is no parent. Its own transform is fixed at
 * construction as the given function combined with the parent's transform. withTransform either
 * pushes a further combined transform down to the delegate or rewraps a delegate that has no
 * transform. Cancelling marks this state, and also the parent when cancelParent is set. invalidate
 * and reset go to Failures.unsupported.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import timing.ComposableLambdas;

public final class DelegatingState extends SelectionResult {

    public final SelectionResult parent;
    public final boolean isForwarding;
    public final boolean cancelParent;
    public Function1 transform;
    public final long creationTime;

    public DelegatingState(SelectionResult parent, Function1 function1, boolean isForwarding, boolean cancelParent) {
        super(0L, Event.EMPTY);
        CoreAction recipe = AnchoredDraggableState.action;
        this.parent = parent;
        this.isForwarding = isForwarding;
        this.cancelParent = cancelParent;
        Function1 parentTransform;
        // When the parent is missing or has no transform, combine receives EMPTY's transform
        // instead of the parent's.
        if (parent == null || (parentTransform = parent.getTransform()) == null) {
            parentTransform = AnchoredDraggableState.EMPTY.transform;
        }
        this.transform = AnchoredDraggableState.combine(function1, parentTransform, isForwarding);
        // Time is captured once through ComposableLambdas.now() and never updated.
        this.creationTime = ComposableLambdas.now();
    }

    public final SelectionResult getDelegate() {
        SelectionResult selectionResult = this.parent;
        return selectionResult == null ? AnchoredDraggableState.EMPTY : selectionResult;
    }

    @Override
    public final void apply(Holder holder) {
        getDelegate().apply(holder);
    }

    @Override
    public final void cancel() {
        // The flag is set on this wrapper first. With cancelParent false, the parent's cancel is
        // never called.
        this.cancelled = true;
        if (this.cancelParent) {
            SelectionResult selectionResult = this.parent;
            if (selectionResult != null) {
                selectionResult.cancel();
            }
        }
    }

    @Override
    public final Event getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final long getSize() {
        return getDelegate().getSize();
    }

    @Override
    public final Function1 getTransform() {
        return this.transform;
    }

    @Override
    public final void invalidate() {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final boolean isAttached() {
        return getDelegate().isAttached();
    }

    @Override
    public final Function1 peekTransform() {
        // Returns null even though getTransform returns the combined transform.
        return null;
    }

    @Override
    public final void release() {
        getDelegate().release();
    }

    @Override
    public final void reset() {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final SelectionResult withTransform(Function1 combine) {
        // The new function is combined with this wrapper's already-combined transform, passing
        // true to combine whatever isForwarding holds.
        Function1 combine1 = AnchoredDraggableState.combine(combine, this.transform, true);
        // A non-forwarding wrapper asks the delegate for a version with no transform and wraps it
        // again with the combined function. A forwarding wrapper hands the combined function
        // straight to the delegate.
        if (!this.isForwarding) {
            SelectionResult delegate = getDelegate().withTransform(null);
            return AnchoredDraggableState.wrap(delegate, combine1, true);
        } else {
            return getDelegate().withTransform(combine1);
        }
    }
}
