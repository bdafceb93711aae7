/*
 * Suspend lambda bound to one MutableState. Kind 0 sets the state to 100.0 as a Double. Any other
 * kind reads the state as ue.f0_2 and, when it is not null, calls t0 on its g0 with its i0.
 * invokeSuspend never returns COROUTINE_SUSPENDED, so a run completes in one pass.
 */
package app.carbon;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui5.te_2;

public final class ProgressCoroutine
        extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in invokeSuspend; copies made by create keep it, with values other than 0
     * normalised to 1.
     */
    public final int kind;
    /**
     * Shared with whoever built the lambda; both branches work only through getValue and setValue
     * on it.
     */
    public final androidx.compose.runtime.MutableState state;

    public ProgressCoroutine(androidx.compose.runtime.MutableState mutableState, Continuation continuation, int n) {
        kind = n;
        state = mutableState;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.kind) {
            default: {
                return new ProgressCoroutine(this.state, continuation, 1);
            }
            case 0:
        }
        return new ProgressCoroutine(this.state, continuation, 0);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Builds a fresh copy through create, runs it once with Unit and returns Unit.
        CoroutineScope scope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        ProgressCoroutine progressCoroutine = (ProgressCoroutine) this.create(scope, continuation);
        Unit unit = Unit.INSTANCE;
        progressCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            default: {
                te_2.d(object);
                // The state must hold a ue.f0_2 or null here, or the cast throws
                // ClassCastException.
                ue.f0_2 value = (ue.f0_2) this.state.getValue();
                if (value != null) {
                    value.g0.t0(value.i0);
                }
                break;
            }
            case 0: {
                te_2.d(object);
                // Writes a boxed Double, so readers of this state see 100.0 rather than an
                // Integer.
                this.state.setValue(new Double(100.0));
            }
        }
        return Unit.INSTANCE;
    }
}
