/*
 * Resumes a paused reserveBook call on a RefreshingApiCall. invokeSuspend saves the incoming
 * result, marks the resume and calls reserveBook again with a null and this object; only service
 * is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.ReserveBookRequest;

public final class ReserveBookContinuation extends BaseContinuation {
    public ReserveBookRequest reserveBookRequest;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final RefreshingApiCall service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public String sessionId;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Holds the value from the latest invokeSuspend, written before the flag.
     */
    public Object reserveBook;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public ReserveBookContinuation(RefreshingApiCall instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.reserveBook = result;
        // Label 4 becomes 0x80000004, negative, with the label left in the low 31 bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The result of reserveBook is passed back unchanged.
        return this.service.reserveBook(null, this);
    }
}
