/*
 * Holds a context and a ListSource while the owner's evaluate is suspended. Resuming stores the
 * result, sets label's sign bit and re-enters evaluate with a null context and itself.
 */
package app.coroutines5;

import app.eval.FlowContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordListContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public ListSource source;
   public final MailRecordDetailCompanion owner;

   public RecordListContinuation(MailRecordDetailCompanion owner, ContinuationImpl completion) {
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
