/*
 * Holds the paused state of ApiCallHandler.modifyPush2, adding a raw List slot (itemList) and an
 * intermediateValue slot. Resuming re-enters modifyPush2 on the owner fixed at construction.
 */
package app.auth;

import java.util.List;

/**
 * 作用：封裝從一個 suspend 函式呼叫另一個 suspend 函式時的中間狀態(local variable、branch point、resume callback)
 */

public final class PaymentContinuationA5 extends mh.c_2 {
  public ol.a_2 accountInfo;
  public lg.c_2 sessionState;
  public String tokenText;
  public Object stepValueA;
  public Object stepValueB;
  public List itemList;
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
  public PaymentContinuationA5(ApiCallHandler p1, mh.c_2 p2) { super(p2); this.owner = p1; }

  /**
   * The first argument is null and the second is this object, so the resumed value reaches
   * modifyPush2 only through resultValue.
   */
  @Override
  public final Object invokeSuspend(Object p0) { this.resultValue = p0; this.resumeFlags |= 0x80000000; return this.owner.modifyPush2(null, this); }
}
