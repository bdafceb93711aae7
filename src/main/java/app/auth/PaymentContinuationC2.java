/*
 * Holds the paused state of CallApiWithRetry.executeWithRetry. It has the same fields as the
 * callApi continuation for that owner but a different re-entry target.
 */
package app.auth;

/**
 * 作用：封裝從一個 suspend 函式呼叫另一個 suspend 函式時的中間狀態(local variable、branch point、resume callback)
 */

public final class PaymentContinuationC2 extends mh.c_2 {
  public int stateIndex;
  public int batchIndex;
  public int retryCount;
  public int loopCount;
  public int totalCount;
  public int pageIndex;
  public ol.a_2 accountInfo;
  public lg.c_2 sessionState;
  public String tokenText;
  public Object stepValueA;
  public Object stepValueB;
  public Object pendingValue;
  public Object tempValue;
  public nl.e_2 orderRequest;
  public jj.t_2 transferTarget;
  public rq.u0_2 responseBody;
  public Object resultValue;

  /* infra */
  public final CallApiWithRetry owner;
  public int resumeFlags;
  public PaymentContinuationC2(CallApiWithRetry p1, mh.c_2 p2) { super(p2); this.owner = p1; }

  /**
   * executeWithRetry is called with 0 for its int parameter and this object, and the flag OR keeps
   * the low bits, so 5 becomes 0x80000005.
   */
  @Override
  public final Object invokeSuspend(Object p0) { this.resultValue = p0; this.resumeFlags |= 0x80000000; return this.owner.executeWithRetry(0, this); }
}
