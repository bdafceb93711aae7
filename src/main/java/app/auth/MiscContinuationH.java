/*
 * Keeps fields for LoginRepository.callApi between pauses. invokeSuspend writes the resumed value
 * to result, then calls callApi with this object and passes its return value straight back.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of LoginRepository.callApi.
// label |= 0x80000000

public final class MiscContinuationH extends mh.c_2 {
    /**
     * Apart from this$0, which the constructor fixes, each field begins as null or 0.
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
    public final LoginRepository this$0;

    public MiscContinuationH(LoginRepository loginRepository, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in bit 31 leaves the low 31 bits alone and gives the same value if repeated: 2
        // becomes -2147483646, and a second OR changes nothing.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.callApi(this);
    }
}
