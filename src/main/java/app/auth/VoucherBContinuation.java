/*
 * Resumes a paused fetchCouponDetail call on a CouponRepository. invokeSuspend stores the result,
 * sets the resume bit and calls fetchCouponDetail again with a null and this object; only service
 * is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class VoucherBContinuation extends BaseContinuation {
    public String payloadText;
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
     * Holds the value from the latest invokeSuspend call.
     */
    public Object fetchCouponDetail;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public VoucherBContinuation(CouponRepository instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.fetchCouponDetail = result;
        // Bit 31 alone is set, so label 4 becomes 0x80000004 with the label kept in the low bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Its result is returned as is.
        return this.service.fetchCouponDetail(null, this);
    }
}
