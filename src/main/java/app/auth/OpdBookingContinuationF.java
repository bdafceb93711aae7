/*
 * Keeps fields for ApiCaller.requestApi between pauses. Each invokeSuspend saves the resumed
 * value, marks label and calls requestApi with itself, passing the returned value straight
 * through.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of ApiCaller.requestApi.
// label |= 0x80000000 in invokeSuspend

public final class OpdBookingContinuationF extends mh.c_2 {
    /**
     * The constructor sets only this$0, so jsonCodec and the rest begin as null or 0.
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
    public final ApiCaller this$0;

    public OpdBookingContinuationF(ApiCaller apiCaller, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = apiCaller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 3 becomes 0x80000003, or -2147483645; the low bits are untouched.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestApi(null, this);
    }
}
