/*
 * Holds state, including a String field, for ApiCaller.callApi. invokeSuspend writes the resumed
 * value to result, sets label's top bit and calls callApi with this object last.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of ApiCaller.callApi.
// label |= 0x80000000 in invokeSuspend

public final class OpdBookingContinuationE extends mh.c_2 {
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str1;
    public Object p0;
    public Object p1;
    /**
     * stringParam, like the other object fields, is null until assigned; the constructor writes
     * only this$0.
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
    public final ApiCaller this$0;

    public OpdBookingContinuationE(ApiCaller apiCaller, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = apiCaller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing 0x80000000 into label 1 gives -2147483647, keeping the low bit pattern 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.callApi(null, this);
    }
}
