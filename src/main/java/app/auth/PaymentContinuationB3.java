/*
 * Holds the paused state of InvoiceFetcher.updateCarrierPassword, adding a textValue String slot.
 * Resuming calls that method on the owner given to the constructor.
 */
package app.auth;

/**
 * 作用：封裝從一個 suspend 函式呼叫另一個 suspend 函式時的中間狀態(local variable、branch point、resume callback)
 */

public final class PaymentContinuationB3 extends mh.c_2 {
  public ol.a_2 accountInfo;
  public lg.c_2 sessionState;
  public String tokenText;
  public Object stepValueA;
  public Object stepValueB;
  public String textValue;
  public Object tempValue;
  public Object intermediateValue;
  public nl.e_2 orderRequest;
  public jj.t_2 transferTarget;
  public rq.u0_2 responseBody;
  public int stateIndex;
  public int batchIndex;
  public int retryCount;
  public int loopCount;
  public int totalCount;
  public Object resultValue;

  /* infra */
  public final InvoiceFetcher owner;
  public int resumeFlags;
  public PaymentContinuationB3(InvoiceFetcher p1, mh.c_2 p2) { super(p2); this.owner = p1; }

  /**
   * The first argument is null, so the resumed value reaches updateCarrierPassword only through
   * this object's resultValue, and a resumeFlags of 3 becomes 0x80000003.
   */
  @Override
  public final Object invokeSuspend(Object p0) { this.resultValue = p0; this.resumeFlags |= 0x80000000; return this.owner.updateCarrierPassword(null, this); }
}
