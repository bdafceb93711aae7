/*
 * Lets TicketRemoteSource.getTicketDetail continue after it suspends. When resumed, invokeSuspend
 * saves the result, sets the top bit of resumeFlags and calls getTicketDetail with null and this
 * object. The parent continuation given to the constructor receives the final value.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;

public final class TicketDetailContinuation extends ContinuationImpl {
    public String textValue;
    public String requestBody;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * Setting bit 31 keeps the lower bits, so 5 becomes -2147483643.
     */
    public int resumeFlags;
    public int stateIndex1;
    public int stateIndex2;
    public int stateIndex3;
    public int stateIndex4;
    public int stateIndex5;
    public final TicketRemoteSource owner;
    public ScopeHolder repository;
    public ApiService2 context;
    public HttpResponse session;
    public JsonCodec callback;
    public AppServices dispatcher;

    public TicketDetailContinuation(TicketRemoteSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The first argument is null; only this continuation is supplied with a value.
        Object ticketDetail = owner.getTicketDetail(null, this);
        return ticketDetail;
    }
}
