/*
 * Lets PaymentCall.requestPayment continue after a suspension. invokeSuspend records the value it
 * is resumed with, sets the sign bit of resumeFlags and calls requestPayment with a null first
 * argument and this object. The owner can read and write the public fields across suspension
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

public final class RequestPaymentContinuation extends ContinuationImpl {
    public String textValue;
    public String requestBody;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * Setting the top bit keeps the lower bits, so 1 becomes -2147483647.
     */
    public int resumeFlags;
    public int stateIndex1;
    public int stateIndex2;
    public int stateIndex3;
    public int stateIndex4;
    public int stateIndex5;
    public final PaymentCall owner;
    public ScopeHolder repository;
    public ApiService2 context;
    public HttpResponse session;
    public JsonCodec callback;
    public AppServices dispatcher;

    public RequestPaymentContinuation(PaymentCall owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        Object requestPayment = owner.requestPayment(null, this);
        // COROUTINE_SUSPENDED means requestPayment is waiting again; any other value completes the
        // coroutine.
        return requestPayment;
    }
}
