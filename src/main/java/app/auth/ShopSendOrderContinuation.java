/*
 * Keeps fields for CategoryLoader.sendOrder, among them a ShopSendOrderRequest. invokeSuspend
 * stores the resumed value, sets label's sign bit and calls sendOrder with this object, returning
 * that call's value.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.ShopSendOrderRequest;

// Suspended state of CategoryLoader.sendOrder.
// label |= 0x80000000 in invokeSuspend

public final class ShopSendOrderContinuation extends mh.c_2 {
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str1;
    public Object p0;
    public Object p1;
    /**
     * shopSendOrderRequest is the only request-model field; it stays null until written, since the
     * constructor sets just this$0.
     */
    public ShopSendOrderRequest shopSendOrderRequest;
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

    public ShopSendOrderContinuation(CategoryLoader categoryLoader, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = categoryLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label 0 becomes Integer.MIN_VALUE, and label 2 becomes -2147483646; the low bits are
        // preserved.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendOrder(null, this);
    }
}
