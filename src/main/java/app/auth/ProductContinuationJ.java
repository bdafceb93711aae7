/*
 * Keeps state, with an int field among others, for ApiCallCoroutine.requestWithTokenRefresh.
 * invokeSuspend records the resumed value, sets label's high bit and calls that method with
 * itself, returning its value.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of ApiCallCoroutine.requestWithTokenRefresh.
// label |= 0x80000000

public final class ProductContinuationJ extends mh.c_2 {
    public int i0;
    public int i1;
    public int i2;
    public int i3;
    public int i4;
    /**
     * intParam and the other ints are 0, and the object fields null, until assigned.
     */
    public int intParam;
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str1;
    public Object p0;
    public Object p1;
    public Object p2;
    public Object p3;
    public AppServices appServices;
    public ApiService2 apiService2;
    public ScopeHolder scopeHolder;
    public Object result;
    public int label;
    public final ApiCallCoroutine this$0;

    public ProductContinuationJ(ApiCallCoroutine apiCallCoroutine, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = apiCallCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adding bit 31 turns label 2 into -2147483646 while its low 31 bits still hold 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestWithTokenRefresh(0, this);
    }
}
