/*
 * Suspended state for the owner's evaluate: the context, two values, two failure infos, an
 * iterator, two saved objects, and an index and count.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.flow3.FailureInfo;
import app.flow3.JsValue;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorCallContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public JsValue value;
   public JsValue otherValue;
   public FailureInfo failure;
   public FailureInfo otherFailure;
   public Iterator iterator;
   public Object firstSaved;
   public final IteratorHelper owner;
   public Object secondSaved;
   public int index;
   public int count;

   public IteratorCallContinuation(IteratorHelper owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The result is stored and the sign bit set first; evaluate is then re-entered with a null
      // context, so the fields above supply its state.
      return this.owner.evaluate(null, this);
   }
}
