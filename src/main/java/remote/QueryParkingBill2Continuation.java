/*
 * Lets ParkingBillRepository.queryParkingBill2 continue after it suspends. invokeSuspend records
 * the value it is resumed with, sets the sign bit of resumeFlags and calls queryParkingBill2 with
 * two nulls and this object. The owner can read and write the public fields across suspension
 * points.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;
import tw.gov.dordador.imc.newtaipay.model.VehicleType;

public final class QueryParkingBill2Continuation extends ContinuationImpl {
    public String textValue;
    public VehicleType vehicleType;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * Only bit 31 changes when the flag is set, so 1 becomes -2147483647 and clearing the bit
     * restores 1.
     */
    public int resumeFlags;
    public int stateIndex1;
    public int stateIndex2;
    public int stateIndex3;
    public int stateIndex4;
    public int stateIndex5;
    public final ParkingBillRepository owner;
    public ScopeHolder repository;
    public ApiService2 context;
    public HttpResponse session;
    public JsonCodec callback;
    public AppServices dispatcher;
    public String requestBody;

    public QueryParkingBill2Continuation(ParkingBillRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The first two arguments are null; this continuation is the only non-null one.
        Object queryParkingBill2 = owner.queryParkingBill2(null, null, this);
        return queryParkingBill2;
    }
}
