/*
 * Resumes a paused fetchUploadConfig call on an UploadRepository. invokeSuspend stores the result,
 * sets the resume bit and calls fetchUploadConfig again with this object as its only argument.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class SessionContinuation extends BaseContinuation {
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final UploadRepository service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Latest value passed to invokeSuspend; each resumption overwrites it.
     */
    public Object fetchUploadConfig;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public SessionContinuation(UploadRepository instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.fetchUploadConfig = result;
        // Label 1 becomes 0x80000001; the low bits are untouched.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The return value of fetchUploadConfig is returned unchanged.
        return this.service.fetchUploadConfig(this);
    }
}
