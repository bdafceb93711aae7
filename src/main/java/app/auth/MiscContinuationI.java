/*
 * Stores state for LoginRepository.performLogin, with several String fields and a boolean among
 * them. invokeSuspend records the resumed value and hands itself to performLogin as the last
 * argument, returning that call's value.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of LoginRepository.performLogin.
// label |= 0x80000000, has a boolean param

public final class MiscContinuationI extends mh.c_2 {
    public String str1;
    public String str2;
    public String str3;
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String stringParam;
    public String str4;
    public Object p0;
    public Object p1;
    public Object p2;
    public Object p3;
    public AppServices appServices;
    public ApiService2 apiService2;
    public ScopeHolder scopeHolder;
    /**
     * boolParam is false until something assigns it, just as the int fields start at 0.
     */
    public boolean boolParam;
    public int i0;
    public int i1;
    public int i2;
    public int i3;
    public int i4;
    public Object result;
    public int label;
    public final LoginRepository this$0;

    public MiscContinuationI(LoginRepository loginRepository, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative while keeping its low bits: 3 turns into
        // 0x80000003, which is -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.performLogin(null, null, null, null, false, this);
    }
}
