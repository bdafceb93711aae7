/*
 * Resumes a paused fetchPushList call on an ApiCallHandler. invokeSuspend keeps the incoming
 * result, flags the resume and calls fetchPushList again with a null and this object; only service
 * is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.PushListRequest;

public final class PushListContinuation extends BaseContinuation {
    public PushListRequest pushListRequest;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final ApiCallHandler service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    /**
     * Latest invokeSuspend value, replaced on every resumption.
     */
    public Object fetchPushList;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public PushListContinuation(ApiCallHandler instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.fetchPushList = result;
        // ORing in Integer.MIN_VALUE sets bit 31 alone, so label 3 becomes 0x80000003.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The return value of fetchPushList goes back to the caller unchanged.
        return this.service.fetchPushList(null, this);
    }
}
