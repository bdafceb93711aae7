/*
 * Holds the paused state of ExchangeRateFetcher.invokeSuspend. It is the third continuation type
 * for that owner, next to the ones that re-enter requestExchange and exchange3.
 */
package app.auth;

/**
 * 作用：封裝從一個 suspend 函式呼叫另一個 suspend 函式時的中間狀態(local variable、branch point、resume callback)
 */

public final class PaymentContinuationC0 extends mh.c_2 {
  public lg.c_2 sessionState;
  public String tokenText;
  public Object stepValueA;
  public Object stepValueB;
  public Object pendingValue;
  public ol.a_2 accountInfo;
  public Object tempValue;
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
  public final ExchangeRateFetcher owner;
  public int resumeFlags;
  public PaymentContinuationC0(ExchangeRateFetcher p1, mh.c_2 p2) { super(p2); this.owner = p1; }

  /**
   * The call goes to the owner's invokeSuspend, not this class's own, so there is no
   * self-recursion, and the sign bit is ORed in first.
   */
  @Override
  public final Object invokeSuspend(Object p0) { this.resultValue = p0; this.resumeFlags |= 0x80000000; return this.owner.invokeSuspend(this); }
}
