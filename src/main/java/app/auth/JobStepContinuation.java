/*
 * Suspension state for InvoiceFetcher.fetchInvoices, which takes no argument besides this frame.
 * The fields keep the HTTP response, session, services and spilled locals until the method resumes
 * through invokeSuspend.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import app.base.c_2;

public final class JobStepContinuation extends c_2 {

    public HttpResponse responseHolder;

    public String str;

    public Object spilledObject0;

    public Object spilledObject1;

    public Object spilledObject2;

    public ScopeHolder sessionState;

    public Object spilledObject3;

    public ApiService2 apiService;

    public JsonCodec jsonCodec;

    public AppServices appServices;

    public int spilledInt0;

    public int spilledInt1;

    public int spilledInt2;

    public int spilledInt3;

    public int spilledInt4;

    public Object result;

    /**
     * Initially 0 because Java zeroes int fields; each resume ORs in the high bit, so 0 becomes
     * 0x80000000.
     */
    public int label;

    public final InvoiceFetcher invoiceFetcher;

    public JobStepContinuation(InvoiceFetcher invoiceFetcher, c_2 completion) {
        super(completion);
        this.invoiceFetcher = invoiceFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        // The return value of fetchInvoices is handed straight back to whoever resumed this frame.
        return this.invoiceFetcher.fetchInvoices(this);
    }
}
