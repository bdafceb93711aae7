/*
 * Resumes a paused fetchInvoices call on an InvoiceFetcher, which the constructor sets once.
 * invokeSuspend saves the result, marks the resume and calls fetchInvoices again with a null and
 * this object.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class InvoiceIContinuation extends BaseContinuation {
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
     * Receives each invokeSuspend value ahead of the flag and the call.
     */
    public Object fetchInvoices;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    public String payloadText;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public InvoiceIContinuation(InvoiceFetcher instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.fetchInvoices = result;
        // ORing in bit 31 turns label 1 into 0x80000001 without touching the label bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.service.fetchInvoices(null, this);
    }
}
