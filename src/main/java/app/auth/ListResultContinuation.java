/*
 * Resumes a paused modifyPushList call on an ApiCallHandler. invokeSuspend stores the incoming
 * result in the modifyPush field, sets the resume bit and calls modifyPushList again with this
 * object.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import java.util.List;
import http.HttpResponse;

public final class ListResultContinuation extends BaseContinuation {
    public List items;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final ApiCallHandler service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    /**
     * Takes the value passed to invokeSuspend even though the call made afterwards is
     * modifyPushList.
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
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public ListResultContinuation(ApiCallHandler instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.modifyPush = result;
        // Label 3 becomes 0x80000003; a repeat OR sets nothing more.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The return value of modifyPushList is passed back unchanged.
        return this.service.modifyPushList(null, this);
    }
}
