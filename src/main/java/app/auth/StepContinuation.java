/*
 * Resumes a paused execute call on an ApiRequestSuspend. invokeSuspend keeps the result, flags the
 * resume and calls execute again with a null and this object; only service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.Step;

public final class StepContinuation extends BaseContinuation {
    public Step step;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final ApiRequestSuspend service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Receives each value given to invokeSuspend before the flag is set.
     */
    public Object execute;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public StepContinuation(ApiRequestSuspend instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.execute = result;
        // Only the sign bit is set: label 2 becomes 0x80000002 and label 0 becomes
        // Integer.MIN_VALUE.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The result of execute is returned as is.
        return this.service.execute(null, this);
    }
}
