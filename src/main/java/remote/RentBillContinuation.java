/*
 * Lets ParkingBillRepository.fetchRentBill continue after it suspends. On resumption invokeSuspend
 * saves the result, marks resumeFlags with its sign bit and calls fetchRentBill with a null first
 * argument and this object. The caller's continuation given to the constructor receives the final
 * value or failure.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;

public final class RentBillContinuation extends ContinuationImpl {
    public String textValue;
    public String requestBody;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * Setting bit 31 leaves 2 as -2147483646, and clearing it gives 2 again.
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

    public RentBillContinuation(ParkingBillRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        Object rentBill = owner.fetchRentBill(null, this);
        // COROUTINE_SUSPENDED means fetchRentBill is waiting again; any other value completes the
        // coroutine.
        return rentBill;
    }
}
