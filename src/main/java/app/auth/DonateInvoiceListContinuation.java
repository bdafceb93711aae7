/*
 * Resumes a paused fetchDonateInvoiceList call on an InvoiceFetcher. invokeSuspend stores the
 * incoming result, sets the resume bit and calls fetchDonateInvoiceList again with this object;
 * only service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListRequest;

/**
 * 消費者捐贈發票查詢
 */
public final class DonateInvoiceListContinuation extends BaseContinuation {
    public DonateInvoiceListRequest donateInvoiceListRequest;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final InvoiceFetcher service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public String sessionId;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Latest result handed to invokeSuspend; stored before the flag changes and the call is made.
     */
    public Object fetchDonateInvoiceList;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public DonateInvoiceListContinuation(InvoiceFetcher instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.fetchDonateInvoiceList = result;
        // Only bit 31 is set: label 2 becomes 0x80000002, so the value turns negative while the
        // label survives in the low bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.service.fetchDonateInvoiceList(null, this);
    }
}
