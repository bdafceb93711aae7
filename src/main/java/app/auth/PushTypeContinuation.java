/*
 * Resumes a paused modifyPush call on an ApiCallHandler. invokeSuspend stores the result, sets the
 * resume bit and calls modifyPush again with a null and this object; only service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.PushType;

public final class PushTypeContinuation extends BaseContinuation {
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final ApiCallHandler service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    /**
     * Receives each value invokeSuspend is given, ahead of the flag change.
     */
    public Object modifyPush;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    public PushType pushType;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public PushTypeContinuation(ApiCallHandler instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.modifyPush = result;
        // Only bit 31 is added: label 5 becomes 0x80000005, and a second OR leaves it unchanged.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The result of modifyPush is returned as is.
        return this.service.modifyPush(null, this);
    }
}
