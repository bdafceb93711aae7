/*
 * Keeps the date, time and DialogQueue that OpdDateSubmitter.submitDate needs across a suspension,
 * and calls submitDate again with a null first argument and itself when resumed.
 */
package app.hospital.booking;

import app.dialogs.DialogQueue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HospitalLoadContinuation extends ContinuationImpl {
   public String date;
   public String time;
   public Object result;
   public int stateLabel;
   public DialogQueue dialogQueue;
   public final OpdDateSubmitter submitter;

   public HospitalLoadContinuation(OpdDateSubmitter submitter, Continuation completion) {
      super(completion);
      this.submitter = submitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set; the lower bits keep the saved label.
      this.stateLabel |= Integer.MIN_VALUE;
      return this.submitter.submitDate(null, this);
   }
}
