/*
 * Keeps fields for CheckMaintenanceAction.checkMaintenance across suspension. invokeSuspend stores
 * the resumed value, sets label's high bit and calls checkMaintenance with itself, returning that
 * call's value.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of CheckMaintenanceAction.checkMaintenance.
// label |= 0x80000000 in invokeSuspend

public final class NewsBatchContinuation extends mh.c_2 {
    /**
     * The constructor fixes only this$0; httpResponse and the rest stay null or 0 until written.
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
    public final CheckMaintenanceAction this$0;

    public NewsBatchContinuation(CheckMaintenanceAction checkMaintenanceAction, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = checkMaintenanceAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Because the OR only adds bit 31, label 2 reads as -2147483646 afterwards and its low
        // value 2 is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkMaintenance(this);
    }
}
