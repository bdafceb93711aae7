/*
 * Holds the paused state of CallApiWithRetry.checkIn. Besides the shared slots it has pageIndex,
 * two doubles and textValue, none of which is read or written in this class.
 */
package app.auth;

/**
 * 作用：封裝從一個 suspend 函式呼叫另一個 suspend 函式時的中間狀態(local variable、branch point、resume callback)
 */

public final class PaymentContinuationA2 extends mh.c_2 {
  public int stateIndex;
  public int batchIndex;
  public int retryCount;
  public int loopCount;
  public int totalCount;
  public int pageIndex;
  public double amountA;
  public double amountB;
  public String textValue;
  public ol.a_2 accountInfo;
  public lg.c_2 sessionState;
  public String tokenText;
  public Object stepValueA;
  public Object stepValueB;
  public Object tempValue;
  public Object pendingValue;
  public nl.e_2 orderRequest;
  public jj.t_2 transferTarget;
  public rq.u0_2 responseBody;
  public Object resultValue;

  /* infra */
  public final CallApiWithRetry owner;
  public int resumeFlags;
  public PaymentContinuationA2(CallApiWithRetry p1, mh.c_2 p2) { super(p2); this.owner = p1; }

  /**
   * Resuming calls checkIn with 0, 0.0, 0.0 and null as its first four arguments and this object
   * last, after a resumeFlags of 1 has become 0x80000001.
   */
  @Override
  public final Object invokeSuspend(Object p0) { this.resultValue = p0; this.resumeFlags |= 0x80000000; return this.owner.checkIn(0, 0.0, 0.0, null, this); }
}
