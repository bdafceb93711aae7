/*
 * Resumes a paused initUpload call on an UploadRepository, fixed at construction. invokeSuspend
 * records the result, marks the resume and re-enters initUpload with this object.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.InitUploadRequest;

public final class InitUploadContinuation extends BaseContinuation {
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final UploadRepository service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public String sessionId;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Overwritten by every invokeSuspend with the value it receives.
     */
    public Object initUpload;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    public InitUploadRequest initUploadRequest;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public InitUploadContinuation(UploadRepository instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.initUpload = result;
        // Label 1 becomes 0x80000001; ORing again leaves it as is, so a repeated resume sets no
        // further bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The return value of initUpload is passed back unchanged.
        return this.service.initUpload(null, this);
    }
}
