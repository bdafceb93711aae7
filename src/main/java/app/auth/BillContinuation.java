/*
 * Resumes a paused login call on an ExchangeRateFetcher, which is set once in the constructor.
 * invokeSuspend saves the result, marks the resume and re-enters login with this object.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class BillContinuation extends BaseContinuation {
    public String payloadText;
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
     * Holds the value last passed to invokeSuspend; it is written before the flag is set.
     */
    public Object login;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    public String sessionId;
    public String extraText;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public BillContinuation(ExchangeRateFetcher instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.login = result;
        // Only bit 31 is set, so label 0 becomes Integer.MIN_VALUE and label 2 becomes 0x80000002.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.service.login(null, null, this);
    }
}
