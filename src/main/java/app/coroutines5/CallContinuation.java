/*
 * Saved state for the owner's spread method while it is suspended: the context, two values, a
 * Function4, four saved objects, and an index and count.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.flow3.JsValue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function4;

public final class CallContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public JsValue value;
   public JsValue otherValue;
   public Object firstSaved;
   public Object secondSaved;
   public Function4 function;
   public Object thirdSaved;
   public Object fourthSaved;
   public final SpreadHelper owner;
   public int index;
   public int count;

   public CallContinuation(SpreadHelper owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // All five inputs are passed as null, so anything spread needs on resume has to come from
      // the fields kept here.
      return this.owner.spread(null, null, null, null, null, this);
   }
}
