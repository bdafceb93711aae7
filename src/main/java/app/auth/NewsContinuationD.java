/*
 * Keeps state for CheckMaintenanceAction.loadWithTokenRefresh. invokeSuspend records the resumed
 * value, sets bit 31 of label and passes itself to that method, returning what it returns.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;

// Suspended state of CheckMaintenanceAction.loadWithTokenRefresh.
// label |= 0x80000000 in invokeSuspend

public final class NewsContinuationD extends mh.c_2 {
    /**
     * Aside from this$0, every field is null or 0 until code assigns it.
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

    public NewsContinuationD(CheckMaintenanceAction checkMaintenanceAction, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = checkMaintenanceAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Repeating the OR is harmless, since bit 31 is already set after the first: label 1 is
        // -2147483647 after one or many calls.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadWithTokenRefresh(this);
    }
}
