/*
 * Keeps a context and a JsValue for the owner's process method while it is suspended. On resume it
 * records the result, sets label's sign bit and calls process again with both inputs null.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.flow3.JsValue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PitchOffsetContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public JsValue value;
   public final CameraPitchOffsetChangedListener owner;

   public PitchOffsetContinuation(CameraPitchOffsetChangedListener owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, null, this);
   }
}
