/*
 * Resumes a paused fetchWithTokenRefresh call on an InvoiceFetcher: invokeSuspend keeps the
 * incoming result, flags the resume and calls fetchWithTokenRefresh again, passing only this
 * object.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class InvoiceGContinuation extends BaseContinuation {
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final InvoiceFetcher service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Written with each invokeSuspend result before the resume bit is set.
     */
    public Object fetchWithTokenRefresh;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public InvoiceGContinuation(InvoiceFetcher instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.fetchWithTokenRefresh = result;
        // Only the sign bit changes, so label 0 becomes Integer.MIN_VALUE and label 5 becomes
        // 0x80000005.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The service's return value goes straight back to the caller.
        return this.service.fetchWithTokenRefresh(this);
    }
}
