/*
 * Carries fields for LoginRepository.callApi2 across a pause. Each invokeSuspend stores the
 * resumed value first and then calls callApi2 with this object, so result is already set inside
 * that call.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of LoginRepository.callApi2.
// label |= 0x80000000

public final class MiscContinuationJ extends mh.c_2 {
    /**
     * Only this$0 is set at construction; the remaining fields start as null or 0.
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

    public MiscContinuationJ(LoginRepository loginRepository, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 0 becomes Integer.MIN_VALUE itself, since the OR just adds bit 31 to whatever
        // low bits are present.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.callApi2(this);
    }
}
