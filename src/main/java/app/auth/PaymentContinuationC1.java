/*
 * Holds the paused state of ApiRequestSuspend.invoke, with a Step slot, flowStep.
 * ApiRequestSuspend also has continuations for reduceCarbon and fetchLastCarbonFootprint, and each
 * resumes only its own method.
 */
package app.auth;

import tw.gov.dordador.imc.newtaipay.model.Step;

/**
 * 作用：封裝從一個 suspend 函式呼叫另一個 suspend 函式時的中間狀態(local variable、branch point、resume callback)
 */

public final class PaymentContinuationC1 extends mh.c_2 {
  public ol.a_2 accountInfo;
  public lg.c_2 sessionState;
  public String tokenText;
  public Object stepValueA;
  public Object stepValueB;
  public Step flowStep;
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
  public final ApiRequestSuspend owner;
  public int resumeFlags;
  public PaymentContinuationC1(ApiRequestSuspend p1, mh.c_2 p2) { super(p2); this.owner = p1; }

  /**
   * invoke gets null for its first parameter and this object second, after resultValue is stored
   * and 0x80000000 is ORed in (4 becomes 0x80000004).
   */
  @Override
  public final Object invokeSuspend(Object p0) { this.resultValue = p0; this.resumeFlags |= 0x80000000; return this.owner.invoke(null, this); }
}
