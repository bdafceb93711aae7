/*
 * Resumes a paused requestCarriedInvoices call on an InvoiceFetcher. invokeSuspend saves the
 * result, sets the resume bit and calls requestCarriedInvoices again with this object as its only
 * argument.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class InvoiceFContinuation extends BaseContinuation {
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
     * Holds the value from the latest invokeSuspend call.
     */
    public Object requestCarriedInvoices;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public InvoiceFContinuation(InvoiceFetcher instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.requestCarriedInvoices = result;
        // Bit 31 is set and the rest kept: label 3 reads 0x80000003 afterwards.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Whatever requestCarriedInvoices returns is returned here unchanged.
        return this.service.requestCarriedInvoices(this);
    }
}
