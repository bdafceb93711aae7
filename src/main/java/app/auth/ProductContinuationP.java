/*
 * Holds fields for ApiCallCoroutine.execute across suspension. invokeSuspend stores its argument,
 * sets label's sign bit and calls execute with this object, returning that call's value.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of ApiCallCoroutine.execute.
// label |= 0x80000000

public final class ProductContinuationP extends mh.c_2 {
    /**
     * Aside from this$0, fields start at null or 0.
     */
    public HttpResponse httpResponse;
    public String str1;
    public Object p0;
    public Object p1;
    public Object p2;
    public JsonCodec jsonCodec;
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
    public final ApiCallCoroutine this$0;

    public ProductContinuationP(ApiCallCoroutine apiCallCoroutine, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = apiCallCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Repeating the OR changes nothing: label 1 becomes -2147483647 and stays so if
        // invokeSuspend runs again before label changes.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
