/*
 * The suspended state of the owner's evaluate, holding a value and a context. invokeSuspend saves
 * the resumed value, sets label's sign bit and re-enters evaluate with a null context.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.flow3.JsValue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public JsValue value;
   public FlowContext context;
   public final ProbeHelper owner;

   public ProbeContinuation(ProbeHelper owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.evaluate(null, this);
   }
}
