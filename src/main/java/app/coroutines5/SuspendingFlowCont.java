package app.coroutines5;

import app.eval.FlowStep;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for FlowStep.collect.
 */
public final class SuspendingFlowCont extends ContinuationImpl {
   public int label;
   public Object result;
   public final FlowStep owner;

   public SuspendingFlowCont(FlowStep owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The return value of collect is passed through, so suspension is reported only when
      // collect actually suspends.
      return this.owner.collect(null, this);
   }
}
