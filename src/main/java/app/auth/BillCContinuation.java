/*
 * Resumes a suspended bindEsgAccount call on an ExchangeRateFetcher: invokeSuspend saves what it
 * is given, flags the resume and calls bindEsgAccount again with this object. Only service is
 * final; the rest are public and mutable.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class BillCContinuation extends BaseContinuation {
    public String payloadText;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final ExchangeRateFetcher service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Receives each value passed to invokeSuspend, replacing the previous one.
     */
    public Object bindEsgAccount;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    public String sessionId;
    public String extraText;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public BillCContinuation(ExchangeRateFetcher instance,
                             BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.bindEsgAccount = result;
        // Setting only bit 31 leaves the label intact: label 1 turns into 0x80000001, and a second
        // OR changes nothing.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.service.bindEsgAccount(null, null, this);
    }
}
