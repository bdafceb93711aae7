/*
 * Resumes a paused applyMailUUID call on an ApplyMailUUIDRepository. invokeSuspend keeps the
 * result it receives, marks the resume and calls applyMailUUID again with a null and this object;
 * only service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest;

public final class MailUuidContinuation extends BaseContinuation {
    public ApplyMailUUIDRequest applyMailUuidRequest;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final ApplyMailUUIDRepository service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Latest result handed to invokeSuspend, replaced each time it runs.
     */
    public Object applyMailUUID;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public MailUuidContinuation(ApplyMailUUIDRepository instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.applyMailUUID = result;
        // Only bit 31 is set: label 4 becomes 0x80000004, negative, with the label still in the
        // low bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.service.applyMailUUID(null, this);
    }
}
