/*
 * Resumes a paused requestOtp call on an ExchangeRateFetcher. Each invokeSuspend stores the
 * incoming result, sets the resume bit and calls requestOtp again with this object; only service
 * is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class BillArgsContinuation extends BaseContinuation {
    public String sessionKey;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final ExchangeRateFetcher service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Latest value handed to invokeSuspend; each resumption overwrites it before requestOtp is
     * called.
     */
    public Object requestOtp;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    public String sessionToken;
    public String sessionId;
    public String payloadText;
    public String extraText;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public BillArgsContinuation(ExchangeRateFetcher instance,
                                BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.requestOtp = result;
        // OR with Integer.MIN_VALUE sets only bit 31, so label 3 becomes 0x80000003 and the label
        // stays in the low 31 bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.service.requestOtp(null, null, null, null, this);
    }
}
