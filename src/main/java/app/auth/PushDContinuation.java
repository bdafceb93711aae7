/*
 * Resumes a paused callApi call on an ApiCallHandler. invokeSuspend stores the result, sets the
 * resume bit and calls callApi again with 0 and this object; only service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class PushDContinuation extends BaseContinuation {
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    public int savedInt6;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final ApiCallHandler service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Receives each value passed to invokeSuspend.
     */
    public Object callApi;
    public ApiClient sessionContext;
    public String sessionId;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public PushDContinuation(ApiCallHandler instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.callApi = result;
        // Label 2 becomes 0x80000002.
        this.suspendFlags |= Integer.MIN_VALUE;
        // 0 fills the leading int parameter, since a primitive slot cannot take null; the result
        // of callApi is returned as is.
        return this.service.callApi(0, this);
    }
}
