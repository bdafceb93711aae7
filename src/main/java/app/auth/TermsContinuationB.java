/*
 * Keeps state, including an int field, for AddressFetcher.execute. invokeSuspend saves the resumed
 * value, marks label's top bit and calls execute with this object, returning its value.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of AddressFetcher.execute.
// label |= 0x80000000

public final class TermsContinuationB extends mh.c_2 {
    public int i0;
    public int i1;
    public int i2;
    public int i3;
    public int i4;
    /**
     * intParam, like i0 to i4, is 0 until assigned.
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
    public final AddressFetcher this$0;

    public TermsContinuationB(AddressFetcher addressFetcher, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = addressFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes -2147483647 after the OR; repeating it changes nothing, since bit 31 is
        // already set.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(0, this);
    }
}
