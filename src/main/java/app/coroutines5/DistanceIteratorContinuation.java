/*
 * Holds a context and an iterator for the owner's process method while it is suspended. On resume
 * it saves the result, sets label's sign bit and re-enters process with both of its inputs null.
 */
package app.coroutines5;

import app.eval.FlowContext;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DistanceIteratorContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public Iterator iterator;
   public final CameraDistanceChangedListener owner;

   public DistanceIteratorContinuation(CameraDistanceChangedListener owner, ContinuationImpl completion) {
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
