/*
 * Resumes a paused fetchInvoice call on an InvoiceFetcher. invokeSuspend stores the result, sets
 * the resume bit and calls fetchInvoice again with a null and this object; only service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class InvoiceHContinuation extends BaseContinuation {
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
     * Latest value passed to invokeSuspend; replaced on each resumption.
     */
    public Object fetchInvoice;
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
    public InvoiceHContinuation(InvoiceFetcher instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.fetchInvoice = result;
        // Label 2 becomes 0x80000002; the low 31 bits keep the label unchanged.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The result of fetchInvoice is returned as is.
        return this.service.fetchInvoice(null, this);
    }
}
