/*
 * Produces a string value from the scope's current value. invoke makes a fresh StringifyAction
 * with arity 3, keeping kind 0 as 0 and turning any other kind into 1. It then sets the scope and
 * returns the result of running the body at once.
 */
package app.flow3;

import java.util.List;

import app.eval.FlowContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.ui5.te_2;

public final class StringifyAction extends SuspendLambda implements Function3 {
   public FlowContext scope;
   public final int kind;

   public StringifyAction(int arity, int kind, Continuation cont) {
      super(arity, cont);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object context, Object arguments, Object continuation) {
      int kind = this.kind;
      FlowContext flowContext = (FlowContext) context;
      List list = (List) arguments;
      Continuation cont = (Continuation) continuation;
      StringifyAction action;
      switch (kind) {
      case 0:
         action = new StringifyAction(3, 0, cont);
         action.scope = flowContext;
         // The body's result is returned directly, so the caller receives the string value without
         // any suspension.
         return action.invokeSuspend(Unit.INSTANCE);
      default:
         action = new StringifyAction(3, 1, cont);
         action.scope = flowContext;
         return action.invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended;
      switch (this.kind) {
      case 0:
         suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         te_2.d(result);
         // String.valueOf turns a null current value into "null" and 42 into "42"; a null scope
         // throws a NullPointerException here.
         return CoroutineHelpers.stringValue(String.valueOf(this.scope.currentValue()));
      default:
         suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         te_2.d(result);
         return CoroutineHelpers.stringValue(String.valueOf(this.scope.currentValue()));
      }
   }
}
