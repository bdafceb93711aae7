/*
 * Base client that builds its coroutine context lazily and runs a one-time shutdown step on close.
 * Both Lazy fields wrap a ContextProvider, and the index-1 provider reads the index-0 value, so
 * asking for the context builds both.
 */
package app.action;

import app.tasks.i1_2;
import app.tasks.l1_2;
import app.tasks.t_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;


public abstract class BaseHttpClient implements EngineScope {

   public static final AtomicIntegerFieldUpdater CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BaseHttpClient.class, "closed");

   private volatile int closed = 0;

   public final Lazy sessionContext;
   public final Lazy contextLazy;

   public BaseHttpClient() {
      this.sessionContext = kotlin.LazyKt.lazy(new ContextProvider(this, 0));
      this.contextLazy = kotlin.LazyKt.lazy(new ContextProvider(this, 1));
   }

   @Override
   public void close() {
      // Only the call that moves closed from 0 to 1 gets past this check; repeat or concurrent
      // calls return at once.
      if (CLOSED_UPDATER.compareAndSet(this, 0, 1)) {
         CoroutineContext context = this.getCoroutineContext();
         CoroutineContext.Key key = i1_2.c;
         CoroutineContext.Element element = context.get(key);
         t_2 job;
         if (element instanceof t_2) {
            job = (t_2) element;
         } else {
            job = null;
         }
         // If the context holds no t_2 under key i1_2.c, closing only flips the flag.
         if (job != null) {
            ((l1_2) job).K0();
         }
      }
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return (CoroutineContext) contextLazy.getValue();
   }
}
