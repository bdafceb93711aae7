/*
 * Holds state for ExchangeRateFetcher.fetchEsgInfo across suspension. invokeSuspend records the
 * resumed value, sets label's sign bit and calls fetchEsgInfo with itself, returning its value.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of ExchangeRateFetcher.fetchEsgInfo.
// label |= 0x80000000

public final class TermsContinuationR extends mh.c_2 {
    /**
     * Apart from the final this$0, fields start as null or 0.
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
    public final ExchangeRateFetcher this$0;

    public TermsContinuationR(ExchangeRateFetcher exchangeRateFetcher, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = exchangeRateFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A second OR leaves label as it is: label 1 becomes -2147483647 once and stays there.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchEsgInfo(this);
    }
}
