/*
 * Keeps fields for a pause in ApiCaller.invokeSuspend. This class's own invokeSuspend stores the
 * resumed value and calls the owner's invokeSuspend with itself, returning that call's value
 * unchanged.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of ApiCaller.invokeSuspend.
// label |= 0x80000000 in invokeSuspend

public final class OpdBookingContinuationD extends mh.c_2 {
    /**
     * Every field but this$0 starts as null or 0.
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
    public final ApiCaller this$0;

    public OpdBookingContinuationD(ApiCaller apiCaller, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = apiCaller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With label 0 the OR gives Integer.MIN_VALUE; any low bits already set survive it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invokeSuspend(this);
    }
}
