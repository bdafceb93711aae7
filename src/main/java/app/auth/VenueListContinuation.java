/*
 * Keeps fields for RemoteDataSource.getVenueList, among them a VenueListRequest. invokeSuspend
 * stores the resumed value, sets label's top bit and calls getVenueList with this object last.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import lg.HttpResponse;
import tw.gov.dordador.imc.newtaipay.model.VenueListRequest;

// Suspended state of RemoteDataSource.getVenueList.
// label |= 0x80000000 in invokeSuspend

public final class VenueListContinuation extends mh.c_2 {
    public JsonCodec jsonCodec;
    public HttpResponse httpResponse;
    public String str1;
    public Object p0;
    public Object p1;
    /**
     * venueListRequest is null until assigned, like the other object fields; the constructor sets
     * only this$0.
     */
    public VenueListRequest venueListRequest;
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
    public final RemoteDataSource this$0;

    public VenueListContinuation(RemoteDataSource remoteDataSource, mh.c_2 continuation) {
        super(continuation);
        this.this$0 = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 3 becomes 0x80000003, or -2147483645, since only bit 31 is added.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getVenueList(null, this);
    }
}
