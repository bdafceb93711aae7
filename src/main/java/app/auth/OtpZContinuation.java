/*
 * Resumes a paused forgetOtp2 call on an ApiCallCoroutine. invokeSuspend keeps the incoming
 * result, sets the resume bit and calls forgetOtp2 again with a null and this object; only service
 * is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.ForgetOTPRequest;

public final class OtpZContinuation extends BaseContinuation {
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
     * Receives each invokeSuspend value before the flag and the call.
     */
    public Object forgetOtp2;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    public ForgetOTPRequest forgetOtpRequest;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public OtpZContinuation(ApiCallCoroutine instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.forgetOtp2 = result;
        // Only the sign bit changes: label 4 becomes 0x80000004 and the low bits still hold 4.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The result of forgetOtp2 is passed straight back.
        return this.service.forgetOtp2(null, this);
    }
}
