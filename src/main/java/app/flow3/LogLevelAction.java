/*
 * Sends a log call to one of five Logger methods picked by level: 0 verbose, 1 info, 2 debug, 3
 * warn, and anything else error. invoke builds a fresh LogLevelAction with the same logger and
 * level, stores the scope and argument list on it and runs its body at once. The body passes that
 * scope, that list and a method reference bound to logger.get() to LogDispatcher.dispatch. Both
 * invoke and the bodies return UndefinedValue2.UNDEFINED.
 */
package app.flow3;

import java.util.List;

import animation.MethodReferenceAdapter;

import app.eval.FlowContext;
import app.eval.Logger;
import app.eval.LoggerProvider;
import app.util.LogDispatcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.ui5.te_2;

public final class LogLevelAction extends SuspendLambda implements Function3 {
   public FlowContext scope;
   public List items;
   public final int level;
   /**
    * get() is called on every log call, not at construction, so each message goes to whatever
    * logger the provider returns at that moment.
    */
   public final LoggerProvider logger;

   /**
    * The arity of 3 passed to super matches the three arguments of Function3.invoke: scope,
    * argument list and continuation.
    */
   public LogLevelAction(LoggerProvider logger, Continuation cont, int level) {
      super(3, cont);
      this.level = level;
      this.logger = logger;
   }

   private Object logVerbose(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      te_2.d(result);
      // The adapter is bound to the logger from get() and names Logger.verbose by its JVM
      // signature; the four sibling methods differ only in the Logger method they name.
      LogDispatcher.dispatch(this.scope, this.items, new MethodReferenceAdapter(1, this.logger.get(), Logger.class, "verbose", "verbose(Ljava/lang/Object;)V", 0, 12));
      // Returning UNDEFINED rather than the suspension marker means this body finishes without
      // suspending.
      return UndefinedValue2.UNDEFINED;
   }

   private Object logInfo(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      te_2.d(result);
      LogDispatcher.dispatch(this.scope, this.items, new MethodReferenceAdapter(1, this.logger.get(), Logger.class, "info", "info(Ljava/lang/Object;)V", 0, 13));
      return UndefinedValue2.UNDEFINED;
   }

   private Object logDebug(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      te_2.d(result);
      LogDispatcher.dispatch(this.scope, this.items, new MethodReferenceAdapter(1, this.logger.get(), Logger.class, "debug", "debug(Ljava/lang/Object;)V", 0, 14));
      return UndefinedValue2.UNDEFINED;
   }

   private Object logWarn(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      te_2.d(result);
      LogDispatcher.dispatch(this.scope, this.items, new MethodReferenceAdapter(1, this.logger.get(), Logger.class, "warn", "warn(Ljava/lang/Object;)V", 0, 15));
      return UndefinedValue2.UNDEFINED;
   }

   private Object logError(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      te_2.d(result);
      LogDispatcher.dispatch(this.scope, this.items, new MethodReferenceAdapter(1, this.logger.get(), Logger.class, "error", "error(Ljava/lang/Object;)V", 0, 16));
      return UndefinedValue2.UNDEFINED;
   }

   @Override
   public final Object invoke(Object context, Object arguments, Object continuation) {
      // A new instance per call keeps the scope and items of one call from overwriting those of
      // another call still running.
      int level = this.level;
      FlowContext flowContext = (FlowContext) context;
      List list = (List) arguments;
      Continuation cont = (Continuation) continuation;
      LogLevelAction action;
      switch (level) {
      case 0:
         action = new LogLevelAction(this.logger, cont, 0);
         action.scope = flowContext;
         action.items = list;
         // The body's own return value is dropped, and invoke returns UNDEFINED itself.
         action.invokeSuspend(Unit.INSTANCE);
         return UndefinedValue2.UNDEFINED;
      case 1:
         action = new LogLevelAction(this.logger, cont, 1);
         action.scope = flowContext;
         action.items = list;
         action.invokeSuspend(Unit.INSTANCE);
         return UndefinedValue2.UNDEFINED;
      case 2:
         action = new LogLevelAction(this.logger, cont, 2);
         action.scope = flowContext;
         action.items = list;
         action.invokeSuspend(Unit.INSTANCE);
         return UndefinedValue2.UNDEFINED;
      case 3:
         action = new LogLevelAction(this.logger, cont, 3);
         action.scope = flowContext;
         action.items = list;
         action.invokeSuspend(Unit.INSTANCE);
         return UndefinedValue2.UNDEFINED;
      default:
         // Any level outside 0 to 3 is stored as 4 on the copy. For example, level 7 gives a copy
         // with level 4, which invokeSuspend still routes to logError.
         action = new LogLevelAction(this.logger, cont, 4);
         action.scope = flowContext;
         action.items = list;
         action.invokeSuspend(Unit.INSTANCE);
         return UndefinedValue2.UNDEFINED;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Matches invoke's mapping: level 2 goes to logDebug, while 4 or any other unmatched level
      // goes to logError.
      switch (this.level) {
      case 0:
         return this.logVerbose(result);
      case 1:
         return this.logInfo(result);
      case 2:
         return this.logDebug(result);
      case 3:
         return this.logWarn(result);
      default:
         return this.logError(result);
      }
   }
}
