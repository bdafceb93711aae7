/*
 * A suspend lambda of arity one whose body only rethrows a failed result. Both variants behave the
 * same way. variant only decides which variant the copies made by create carry. invoke builds a
 * fresh copy bound to the given continuation, runs its body and returns Unit.
 */
package app.push3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class  NoOpSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final int variant;

    /**
     * variant is stored so that create can reproduce it on each copy.
     */
    public NoOpSuspendLambda(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Continuation create(Continuation completion) {
        switch (variant) {
            case 0:
                // Copies always get arity 1, whatever arity this instance was built with.
                return new NoOpSuspendLambda(1, 0, completion);
            default:
                return new NoOpSuspendLambda(1, 1, completion);
        }
    }

    @Override
    public final Object invoke(Object p1) {
        switch (variant) {
            case 0:
                NoOpSuspendLambda lambda = (NoOpSuspendLambda) this.create((Continuation) p1);
                Unit unit = Unit.INSTANCE;
                // The body's result is not used: it never suspends, so invoke returns Unit
                // directly.
                lambda.invokeSuspend(unit);
                return unit;
            default:
                NoOpSuspendLambda lambda2 = (NoOpSuspendLambda) this.create((Continuation) p1);
                Unit unit2 = Unit.INSTANCE;
                lambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
                // Unit passed from invoke counts as success, so this throws only when resumed with
                // a failure result.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
        }
    }
}
