/*
 * Keeps fields for ExchangeRateFetcher.invokeSuspend2 across pauses. invokeSuspend stores its
 * argument, sets label's top bit and calls invokeSuspend2 with this object, passing its return
 * value straight back.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of ExchangeRateFetcher.invokeSuspend2.
// label |= 0x80000000

public final class TermsContinuationO extends mh.c_2 {
    /**
     * Only this$0 is set by the constructor; the other fields begin as null or 0.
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

    public TermsContinuationO(ExchangeRateFetcher exchangeRateFetcher, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = exchangeRateFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 0 becomes Integer.MIN_VALUE and label 1 becomes -2147483647; only bit 31 is added.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invokeSuspend2(this);
    }
}
