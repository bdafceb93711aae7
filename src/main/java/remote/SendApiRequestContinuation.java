/*
 * Lets ParkingBillRepository.sendApiRequest continue after a suspension. invokeSuspend records the
 * value it is resumed with, marks resumeFlags with its sign bit and calls sendApiRequest with a
 * null first argument and this object. The owner can read and write the public fields across
 * suspension points.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;

public final class SendApiRequestContinuation extends ContinuationImpl {
    public String textValue;
    public String requestBody;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * Setting bit 31 leaves the lower bits as they were; 1 becomes -2147483647.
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

    public SendApiRequestContinuation(ParkingBillRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The first argument is null; only this continuation is passed with a value.
        Object sendApiRequest = owner.sendApiRequest(null, this);
        return sendApiRequest;
    }
}
