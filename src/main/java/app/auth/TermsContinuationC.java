/*
 * Holds fields for AddressFetcher.checkTerms, including a TermsType. invokeSuspend records the
 * resumed value, sets label's sign bit and calls checkTerms with itself last, returning what that
 * call returns.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.TermsType;

// Suspended state of AddressFetcher.checkTerms.
// label |= 0x80000000

public final class TermsContinuationC extends mh.c_2 {
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str1;
    public Object p0;
    public Object p1;
    /**
     * termsType, like every object field but this$0, is null until something assigns it.
     */
    public TermsType termsType;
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
    public final AddressFetcher this$0;

    public TermsContinuationC(AddressFetcher addressFetcher, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = addressFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With label 2 the OR gives 0x80000002, which is -2147483646; the low bits stay 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkTerms(null, this);
    }
}
