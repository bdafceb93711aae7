/*
 * Holds state, including a String field, for CategoryLoader.requestWithTokenRefresh. invokeSuspend
 * saves its argument into result before calling that method with itself, so the value is set when
 * the call begins.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of CategoryLoader.requestWithTokenRefresh.
// label |= 0x80000000 in invokeSuspend

public final class ShopContinuationE extends mh.c_2 {
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str1;
    public Object p0;
    public Object p1;
    /**
     * stringParam is null until assigned, as are the other object fields; the ints start at 0.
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
    public final CategoryLoader this$0;

    public ShopContinuationE(CategoryLoader categoryLoader, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = categoryLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets bit 31 alone, so label 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestWithTokenRefresh(null, this);
    }
}
