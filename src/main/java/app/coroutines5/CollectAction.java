/*
 * A suspend lambda of arity 5 that does no work. invoke builds a fresh instance on the given
 * continuation, runs it with Unit and returns Unit, so it never suspends.
 */
package app.coroutines5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class CollectAction extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
   public CollectAction(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object value, Object collector, Object context, Object sink, Object continuation) {
      CollectAction action = new CollectAction(5, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // This rethrows only if the resumed result holds a failure; invoke always passes Unit, so
      // that path never fires from there.
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
