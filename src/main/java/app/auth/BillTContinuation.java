/*
 * Resumes a paused searchBooks call on a RefreshingApiCall. invokeSuspend keeps the incoming
 * result, sets the resume bit and calls searchBooks again with this object; only service is final.
 */
package app.auth;

import app.api.ApiService2;
import app.base.BaseContinuation;
import api.call.ApiClient;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import java.util.List;
import http.HttpResponse;

public final class BillTContinuation extends BaseContinuation {
    public List items;
    public Object savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final RefreshingApiCall service;
    public Object savedArg3;
    public HttpResponse resultCallback;
    public ApiService2 retryPolicy;
    public JsonCodec timeoutConfig;
    public AppServices clockSource;
    /**
     * Last value given to invokeSuspend, overwritten on every resumption.
     */
    public Object searchBooks;
    public String sessionId;
    public ApiClient sessionContext;
    public int savedInt1;
    public int savedInt2;
    public int savedInt3;
    public int savedInt4;
    public int savedInt5;
    public int savedInt6;
    public String payloadText;
    // state label; the sign bit marks a resumed call
    public int suspendFlags;
    public BillTContinuation(RefreshingApiCall instance, BaseContinuation completion) {
        super(completion);
        this.service = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.searchBooks = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        // Four nulls and 0 fill the parameters ahead of this object; the int slot takes 0 because
        // a primitive cannot be null. The result of searchBooks is returned unchanged.
        return this.service.searchBooks(null, null, null, null, 0, this);
    }
}
