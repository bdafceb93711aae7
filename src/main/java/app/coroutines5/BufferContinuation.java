/*
 * Keeps the state of a suspended SuspendInvoker.invokeCallable call, including two values, a flag,
 * a buffer list and the context. On resume it stores the result, sets label's sign bit and
 * re-enters invokeCallable with null and false arguments plus itself.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.flow3.JsValue;
import app.util.SuspendInvoker;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BufferContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public JsValue value;
   public JsValue otherValue;
   public boolean flag;
   public ArrayList buffer;
   public FlowContext context;

   public BufferContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SuspendInvoker.invokeCallable(null, null, null, null, false, null, this);
   }
}
