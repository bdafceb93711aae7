/*
 * Lets ParkingBillRepository.requestFineBill continue after it suspends. When resumed,
 * invokeSuspend stores the result, sets the top bit of resumeFlags and calls requestFineBill with
 * null and this object. The parent continuation passed to the constructor receives the final
 * value.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;

public final class RequestFineBillContinuation extends ContinuationImpl {
    public String textValue;
    public String requestBody;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * Only bit 31 is turned on; 0 becomes Integer.MIN_VALUE and 2 becomes -2147483646.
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

    public RequestFineBillContinuation(ParkingBillRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The first argument is null; only this continuation is supplied with a value.
        Object requestFineBill = owner.requestFineBill(null, this);
        return requestFineBill;
    }
}
