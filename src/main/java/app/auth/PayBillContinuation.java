/*
 * Resumes a paused payBill call on a ParkingBillRepository. invokeSuspend stores the result, marks
 * the resume and calls payBill again with a null and this object; only service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.PayBillRequest;

public final class PayBillContinuation extends BaseContinuation {
    public PayBillRequest payBillRequest;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final ParkingBillRepository service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public String sessionId;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Holds the latest value handed to invokeSuspend, written before the flag is set.
     */
    public Object payBill;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public PayBillContinuation(ParkingBillRepository instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.payBill = result;
        // Label 1 becomes 0x80000001; the label survives in the low 31 bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The return value of payBill is returned unchanged.
        return this.service.payBill(null, this);
    }
}
