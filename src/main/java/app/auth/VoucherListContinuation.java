/*
 * Resumes a paused fetchVoucherList call on a CouponRepository, fixed in the constructor.
 * invokeSuspend keeps the incoming result, flags the resume and calls fetchVoucherList again with
 * a null and this object.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest;

public final class VoucherListContinuation extends BaseContinuation {
    public VoucherListRequest voucherListRequest;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final CouponRepository service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Receives each invokeSuspend value, written before the flag is set and the call made.
     */
    public Object fetchVoucherList;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public VoucherListContinuation(CouponRepository instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.fetchVoucherList = result;
        // Label 5 becomes 0x80000005; the low 31 bits still read 5.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The result of fetchVoucherList goes back unchanged.
        return this.service.fetchVoucherList(null, this);
    }
}
