/*
 * Saves a context and two objects for the owner's collect method while it waits. invokeSuspend
 * stores the resumed value, sets label's sign bit and calls collect again with a null first
 * argument.
 */
package app.coroutines5;

import app.eval.FlowContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntryCollectContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public Object firstSaved;
   public FlowContext context;
   public final ModuleEntryCollector owner;
   public Object secondSaved;

   public EntryCollectContinuation(ModuleEntryCollector owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
