/*
 * A ListSource backed by a fixed item list and a five-argument suspend lambda. collect forwards
 * all five of its arguments to that lambda, then reports either suspension or completion.
 */
package app.coroutines5;

import kotlinx.coroutines.flow.FlowCollector;
import app.eval.FlowContext;
import app.eval.FlowSink;
import app.flow3.JsValue;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class ListSourceImpl implements ListSource {
   public final SuspendLambda collect;
   public final List items;

   public ListSourceImpl(List items, Function5 collect) {
      this.items = items;
      // The cast requires the given Function5 to be a SuspendLambda; any other implementation
      // fails here with a ClassCastException.
      this.collect = (SuspendLambda) collect;
   }

   @Override
   public List items() {
      return this.items;
   }

   @Override
   public Object collect(JsValue value, FlowCollector collector, FlowContext context, FlowSink sink, ContinuationImpl continuation) {
      Object outcome = ((Function5) this.collect).invoke(value, collector, context, sink, continuation);
      // Only the suspension marker passes through; any other outcome is replaced by Unit, so
      // callers never see the lambda's own return value.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
   }
}
