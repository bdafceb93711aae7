/*
 * Wraps an s_2 so it can be used wherever an i0_2 is expected, including as a coroutine context
 * element keyed by i1_2.c. The context operations get, minusKey and plus go through
 * CoroutineContextUtils with the delegate as the element, and fold hands the delegate itself to
 * the operation. The job methods call straight into the same delegate. The wrapper keeps no state
 * beyond that one reference.
 */
package coroutine.job;

import app.util.CoroutineContextUtils;

import ci.j_2;

import app.tasks.i0_2;
import app.tasks.i1_2;
import app.tasks.p_2;
import app.tasks.q1_2;
import app.tasks.s0_2;
import app.tasks.s_2;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Exposes a {@link s_2} as an {@link i0_2} by forwarding every call to it.
 */
public final class DelegatingJob implements i0_2 {

    // Initialized eagerly in the constructor
    public final s_2 delegate;

    public DelegatingJob(s_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // The fold takes a single step, and its result is operation(initial, delegate), so the
        // wrapper object itself never reaches the operation.
        return operation.invoke(initial, delegate);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContextUtils.minusKey(delegate, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContextUtils.plusContext(delegate, context);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        // The key is the constant i1_2.c, not a key read from the delegate.
        return i1_2.c;
    }

    // ─── forwarding methods to the delegate ──────────────────────────

    @Override public final boolean g()                       { return delegate.g(); }
    @Override public final Object V(ContinuationImpl completion) { return delegate.V(completion); }
    @Override public final CancellationException G()         { return delegate.G(); }
    @Override public final boolean start()                   { return delegate.start(); }
    /**
     * m0 maps onto the delegate's H, not onto a method named m0.
     */
    @Override public final Object m0(Continuation completion) {
        return delegate.H(completion);
    }
    @Override public final j_2 b()                           { return delegate.b(); }
    /**
     * n maps onto the delegate's Y.
     */
    @Override public final Object n()                        { return delegate.Y(); }
    @Override public final boolean isCancelled()             { return delegate.isCancelled(); }
    @Override public final p_2 Z(q1_2 handler)               { return delegate.Z(handler); }
    @Override public final s0_2 o(Function1 handler) {
        return delegate.o(handler);
    }
    @Override public final s0_2 F(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
        return delegate.F(onCancelling, invokeImmediately, handler);
    }
    @Override public final void h(CancellationException cause) {
        delegate.h(cause);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        // The lookup uses the delegate as the element, in the same way as minusKey and plus.
        return CoroutineContextUtils.getElement(delegate, key);
    }

}
