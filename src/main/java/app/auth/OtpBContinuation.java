/*
 * Resumes a paused loginByMobile call on an ApiCallCoroutine, set once in the constructor.
 * invokeSuspend records the incoming result, flags the resume and re-enters loginByMobile with
 * this object.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class OtpBContinuation extends BaseContinuation {
    public String payloadText;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final ApiCallCoroutine service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Overwritten by every invokeSuspend with its argument.
     */
    public Object loginByMobile;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public OtpBContinuation(ApiCallCoroutine instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.loginByMobile = result;
        // Only the sign bit is added, so label 1 becomes 0x80000001 and label 0 becomes
        // Integer.MIN_VALUE.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The service's result is returned unchanged.
        return this.service.loginByMobile(null, this);
    }
}
