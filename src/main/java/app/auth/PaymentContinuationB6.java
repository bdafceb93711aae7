/*
 * Holds the paused state of ApiCallCoroutine.submitTwoStrings, with two String slots, textValue
 * and textValueB. A resume re-enters submitTwoStrings on the owner set in the constructor.
 */
package app.auth;

/**
 * 作用：封裝從一個 suspend 函式呼叫另一個 suspend 函式時的中間狀態(local variable、branch point、resume callback)
 */

public final class PaymentContinuationB6 extends mh.c_2 {
  public String textValueB;
  public ol.a_2 accountInfo;
  public lg.c_2 sessionState;
  public String tokenText;
  public Object stepValueA;
  public String textValue;
  public Object stepValueB;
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
  public final ApiCallCoroutine owner;
  public int resumeFlags;
  public PaymentContinuationB6(ApiCallCoroutine p1, mh.c_2 p2) { super(p2); this.owner = p1; }

  /**
   * Both String arguments are passed as null and this object comes last, after the OR has turned a
   * resumeFlags of 1 into 0x80000001.
   */
  @Override
  public final Object invokeSuspend(Object p0) { this.resultValue = p0; this.resumeFlags |= 0x80000000; return this.owner.submitTwoStrings(null, null, this); }
}
