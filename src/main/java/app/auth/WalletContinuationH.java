/*
 * Keeps fields for RefreshingApiCall.requestWithRefresh between pauses. invokeSuspend saves the
 * resumed value before anything else, sets label's high bit and calls requestWithRefresh with this
 * object, returning its value unchanged.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of RefreshingApiCall.requestWithRefresh.
// label |= 0x80000000 in invokeSuspend

public final class WalletContinuationH extends mh.c_2 {
    /**
     * Every field except this$0 begins as null or 0, since the constructor writes nothing else.
     */
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str1;
    public Object p0;
    public Object p1;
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

    public WalletContinuationH(RefreshingApiCall refreshingApiCall, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = refreshingApiCall;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For label 2 the OR gives -2147483646; repeating it has no further effect.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestWithRefresh(null, this);
    }
}
