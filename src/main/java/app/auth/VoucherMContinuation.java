/*
 * Resumes a paused submitContact call on an AddressFetcher. invokeSuspend stores the result, sets
 * the resume bit and calls submitContact again with a null and this object; only service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;

public final class VoucherMContinuation extends BaseContinuation {
    public String payloadText;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final AddressFetcher service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Latest value passed to invokeSuspend; each resumption replaces it.
     */
    public Object submitContact;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public VoucherMContinuation(AddressFetcher instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.submitContact = result;
        // Label 1 becomes 0x80000001; a repeated OR sets no further bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The return value of submitContact is returned unchanged.
        return this.service.submitContact(null, this);
    }
}
