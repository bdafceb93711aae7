/*
 * Keeps three String fields, a codec and a response for LoginRepository.login2. invokeSuspend
 * saves the resumed value, marks label's sign bit and calls login2 with this object last,
 * returning what login2 returns.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of LoginRepository.login2.
// label |= 0x80000000

public final class MiscContinuationK extends mh.c_2 {
    /**
     * Like every field but this$0, str1 is null until assigned.
     */
    public String str1;
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str2;
    public Object p0;
    public String stringParam;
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
    public Object result;
    public int label;
    public final LoginRepository this$0;

    public MiscContinuationK(LoginRepository loginRepository, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is the only bit changed: label 1 becomes -2147483647, and the low bits still read
        // 1 when masked with 0x7FFFFFFF.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.login2(null, null, this);
    }
}
