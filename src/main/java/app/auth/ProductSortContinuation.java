/*
 * Keeps state for CategoryLoader.fetchShopList, including a ProductSortType, a boxed Integer and
 * six int slots. invokeSuspend saves the resumed value, marks label and calls fetchShopList with
 * this object last.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.ProductSortType;

// Suspended state of CategoryLoader.fetchShopList.
// label |= 0x80000000

public final class ProductSortContinuation extends mh.c_2 {
    public ProductSortType productSortType;
    public String str1;
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str2;
    /**
     * boxedInt is an Integer, so unlike the int fields it starts as null rather than 0.
     */
    public Integer boxedInt;
    public Object p0;
    public Object p1;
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
    public int i5;
    public Object result;
    public int label;
    public final CategoryLoader this$0;

    public ProductSortContinuation(CategoryLoader categoryLoader, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = categoryLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is added: label 2 becomes 0x80000002, that is -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchShopList(null, null, null, 0, this);
    }
}
