/*
 * Resumes a paused loginWithOtp call on an ApiCallCoroutine. invokeSuspend saves the result, marks
 * the resume and calls loginWithOtp again with a null and this object; only service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class OtpContinuation extends BaseContinuation {
    public String payloadText;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final ApiCallCoroutine service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public String sessionId;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Latest value given to invokeSuspend; each resumption replaces it.
     */
    public Object loginWithOtp;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public OtpContinuation(ApiCallCoroutine instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.loginWithOtp = result;
        // Bit 31 is ORed in: label 5 becomes 0x80000005, and ORing twice gives the same value.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Its return value goes back unchanged.
        return this.service.loginWithOtp(null, this);
    }
}
