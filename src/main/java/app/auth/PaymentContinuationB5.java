/*
 * Holds the paused state of ApiCallHandler.updatePushType, with a PushType slot beside the shared
 * ones. invokeSuspend is the only method, and it re-enters updatePushType on the owner.
 */
package app.auth;

import tw.gov.dordador.imc.newtaipay.model.PushType;

/**
 * 作用：封裝從一個 suspend 函式呼叫另一個 suspend 函式時的中間狀態(local variable、branch point、resume callback)
 */

public final class PaymentContinuationB5 extends mh.c_2 {
  public ol.a_2 accountInfo;
  public lg.c_2 sessionState;
  public String tokenText;
  public Object stepValueA;
  public Object stepValueB;
  public PushType pushType;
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
  public final ApiCallHandler owner;
  public int resumeFlags;
  public PaymentContinuationB5(ApiCallHandler p1, mh.c_2 p2) { super(p2); this.owner = p1; }

  /**
   * null goes to the first parameter and this object to the second, and resultValue is set before
   * the call, so it is current when updatePushType runs.
   */
  @Override
  public final Object invokeSuspend(Object p0) { this.resultValue = p0; this.resumeFlags |= 0x80000000; return this.owner.updatePushType(null, this); }
}
