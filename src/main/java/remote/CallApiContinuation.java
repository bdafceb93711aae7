/*
 * Lets PaymentCall.callApi continue after a suspension. When resumed, invokeSuspend stores the
 * result, sets the sign bit of resumeFlags and calls callApi again with a null first argument and
 * this object. The constructor's continuation is the completion that receives the final value.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;

public final class CallApiContinuation extends ContinuationImpl {
    public String textValue;
    public String requestBody;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * OR with Integer.MIN_VALUE turns on only the top bit, so 3 becomes -2147483645.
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

    public CallApiContinuation(PaymentCall owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        Object callApi = owner.callApi(null, this);
        // A COROUTINE_SUSPENDED result means the coroutine is waiting again; any other value
        // completes it.
        return callApi;
    }
}
