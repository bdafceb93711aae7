/*
 * Holds fields for CheckMaintenanceAction.fetchNews, among them a NewsRequest. invokeSuspend saves
 * the incoming value, marks label and calls fetchNews with this object as the final argument,
 * returning that call's value.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.NewsRequest;

// Suspended state of CheckMaintenanceAction.fetchNews.
// label |= 0x80000000

public final class NewsRequestContinuation extends mh.c_2 {
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str1;
    public Object p0;
    public Object p1;
    /**
     * newsRequest is the only field typed to a request model here; like the others it stays null
     * until set.
     */
    public NewsRequest newsRequest;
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
    public final CheckMaintenanceAction this$0;

    public NewsRequestContinuation(CheckMaintenanceAction checkMaintenanceAction, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = checkMaintenanceAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes: label 2 becomes 0x80000002, which reads as -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchNews(null, this);
    }
}
