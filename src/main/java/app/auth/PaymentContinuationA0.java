/*
 * Holds the paused state of ExchangeRateFetcher.requestExchange, including an HgExchangeRequest
 * slot. On resume, invokeSuspend records the value and calls requestExchange again with this
 * object.
 */
package app.auth;

import tw.gov.dordador.imc.newtaipay.model.HgExchangeRequest;

public final class PaymentContinuationA0 extends mh.c_2 {
  public ol.a_2 accountInfo;
  public lg.c_2 sessionState;
  public String tokenText;
  public Object stepValueA;
  public Object stepValueB;
  public HgExchangeRequest exchangeRequest;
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
  public int resumeFlags;
  public final ExchangeRateFetcher owner;

  public PaymentContinuationA0(ExchangeRateFetcher p1, mh.c_2 p2) {
    super(p2);
    this.owner = p1;
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    this.resultValue = p0;
    // Integer.MIN_VALUE is bit 0x80000000, and ORing it leaves the lower bits, so 5 becomes
    // -2147483643.
    this.resumeFlags |= Integer.MIN_VALUE;
    // null fills the first parameter, so the call gets no new argument, only this object.
    return this.owner.requestExchange(null, this);
  }
}
