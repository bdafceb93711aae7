/*
 * Holds what the owner's matchElements needs after a suspension: the context, a list, an index and
 * count, the value, the ListSource, the sink and the collector. invokeSuspend saves the resumed
 * value, sets label's sign bit and calls matchElements with four null arguments.
 */
package app.coroutines5;

import kotlinx.coroutines.flow.FlowCollector;
import app.eval.FlowContext;
import app.eval.FlowSink;
import app.flow3.JsValue;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListStepContinuation extends ContinuationImpl {
   public int label;
   public int index;
   public FlowContext context;
   public Object result;
   public int count;
   public List list;
   public JsValue value;
   public ListSource source;
   public FlowSink sink;
   public final ArrayPattern owner;
   public FlowCollector collector;

   public ListStepContinuation(ArrayPattern owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.matchElements(null, null, null, null, this);
   }
}
