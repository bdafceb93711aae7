/*
 * Keeps fields for ApiCallCoroutine.requestWalletRecords, including a WalletRecordType and six int
 * slots. invokeSuspend saves the resumed value, marks label and calls requestWalletRecords with
 * this object in the middle argument position.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.WalletRecordType;

// Suspended state of ApiCallCoroutine.requestWalletRecords.
// label |= 0x80000000

public final class WalletRecordContinuation extends mh.c_2 {
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str1;
    public Object p0;
    public Object p1;
    /**
     * walletRecordType stays null until assigned, as the constructor sets only this$0.
     */
    public WalletRecordType walletRecordType;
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
    public final ApiCallCoroutine this$0;

    public WalletRecordContinuation(ApiCallCoroutine apiCallCoroutine, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = apiCallCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes 0x80000001, or -2147483647; only bit 31 is added.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestWalletRecords(0, this, null);
    }
}
