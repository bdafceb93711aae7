/*
 * Holds state for RefreshingApiCall.executeInner, with a String field among others. invokeSuspend
 * writes the resumed value to result, flags label and calls executeInner with itself as the last
 * argument.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of RefreshingApiCall.executeInner.
// label |= 0x80000000 in invokeSuspend

public final class StringRequestContinuation extends mh.c_2 {
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str1;
    public Object p0;
    public Object p1;
    /**
     * Until written, stringParam and the other object fields are null and the ints 0.
     */
    public String stringParam;
    public Object p2;
    public Object p3;
    public AppServices appServices;
    public ApiService2 apiService2;
    public ScopeHolder scopeHolder;
    public int i0;
    public int i1;
    public int i2;
    public int i3;
    public int i4;
    public Object result;
    public int label;
    public final RefreshingApiCall this$0;

    public StringRequestContinuation(RefreshingApiCall refreshingApiCall, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = refreshingApiCall;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets bit 31 and nothing else: label 3 becomes 0x80000003, or -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeInner(null, this);
    }
}
