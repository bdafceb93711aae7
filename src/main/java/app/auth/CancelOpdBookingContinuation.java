/*
 * Holds state for ApiCaller.invokeWithRefresh, including a CancelOPDBookingRequest. invokeSuspend
 * saves the incoming value, flags label and calls that method again with itself, then returns that
 * call's result.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.CancelOPDBookingRequest;

// Suspended state of ApiCaller.invokeWithRefresh.

public final class CancelOpdBookingContinuation extends mh.c_2 {
    /**
     * Every field stays null or 0 until written, since the constructor sets only this$0.
     */
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str1;
    public Object p0;
    public Object p1;
    public CancelOPDBookingRequest cancelOPDBookingRequest;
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

    public CancelOpdBookingContinuation(ApiCaller apiCaller, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = apiCaller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is bit 31 alone, so the OR keeps label's low bits: a label of 1
        // becomes 0x80000001, or -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invokeWithRefresh(null, this);
    }
}
