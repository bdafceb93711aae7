/*
 * Resumes a paused renewBook call on a RefreshingApiCall. invokeSuspend saves the incoming result,
 * marks the resume and calls renewBook again with a null and this object; only service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class StringResultContinuation extends BaseContinuation {
    public String payloadText;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final RefreshingApiCall service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public String sessionId;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Latest invokeSuspend value, replaced each time it runs.
     */
    public Object renewBook;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public StringResultContinuation(RefreshingApiCall instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.renewBook = result;
        // Label 3 becomes 0x80000003; ORing again changes nothing.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The return value of renewBook goes back unchanged.
        return this.service.renewBook(null, this);
    }
}
