/*
 * Resumes a paused forgetOtp call on an ApiCallCoroutine. invokeSuspend stores the result, sets
 * the resume bit and calls forgetOtp again with a null and this object; only service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.ForgetOTPRequest;

public final class OtpAContinuation extends BaseContinuation {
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
     * Value from the latest invokeSuspend call, written before the flag is set.
     */
    public Object forgetOtp;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    public ForgetOTPRequest forgetOtpRequest;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public OtpAContinuation(ApiCallCoroutine instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.forgetOtp = result;
        // Label 2 turns into 0x80000002; the low 31 bits are left alone.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The return value of forgetOtp is handed back as is.
        return this.service.forgetOtp(null, this);
    }
}
