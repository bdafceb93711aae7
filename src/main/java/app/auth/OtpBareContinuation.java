/*
 * Resumes a paused invokeSuspend call on an ApiCallCoroutine. This object's invokeSuspend stores
 * the result in the field of the same name, sets the resume bit and calls the service's
 * invokeSuspend with this object as its only argument.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class OtpBareContinuation extends BaseContinuation {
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
     * Shares its name with the method below; it receives each value that method is given.
     */
    public Object invokeSuspend;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public OtpBareContinuation(ApiCallCoroutine instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.invokeSuspend = result;
        // Label 3 becomes 0x80000003; the label bits are kept.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.service.invokeSuspend(this);
    }
}
