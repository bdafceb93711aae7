/*
 * Lets ApiCallCoroutine.runSuspended continue after it suspends. When resumed, invokeSuspend saves
 * the result, sets the top bit of resumeFlags and calls runSuspended with this object alone. The
 * parent continuation given to the constructor is the completion that receives the final value.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;

public final class RunSuspendedContinuation extends ContinuationImpl {
    public String textValue;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * OR-ing Integer.MIN_VALUE sets only the sign bit, so 2 becomes -2147483646.
     */
    public int resumeFlags;
    public int stateIndex1;
    public int stateIndex2;
    public int stateIndex3;
    public int stateIndex4;
    public int stateIndex5;
    public final ApiCallCoroutine owner;
    public ScopeHolder repository;
    public ApiService2 context;
    public HttpResponse session;
    public JsonCodec callback;
    public AppServices dispatcher;

    public RunSuspendedContinuation(ApiCallCoroutine owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // runSuspended takes no argument besides this continuation.
        Object runSuspended = owner.runSuspended(this);
        return runSuspended;
    }
}
