/*
 * Lets RefreshingApiCall continue a suspended call. When resumed, invokeSuspend records the
 * result, sets the sign bit of resumeFlags and hands this object to the owner's own invokeSuspend.
 * The constructor's continuation receives the final value.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;

public final class RefreshingCallContinuation extends ContinuationImpl {
    public String textValue;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * Only bit 31 changes; for example 3 becomes -2147483645.
     */
    public int resumeFlags;
    public int stateIndex1;
    public int stateIndex2;
    public int stateIndex3;
    public int stateIndex4;
    public int stateIndex5;
    public final RefreshingApiCall owner;
    public ScopeHolder repository;
    public ApiService2 context;
    public HttpResponse session;
    public JsonCodec callback;
    public AppServices dispatcher;

    public RefreshingCallContinuation(RefreshingApiCall owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // This calls RefreshingApiCall.invokeSuspend, not this class's override, so it is not
        // self-recursive.
        Object suspend = owner.invokeSuspend(this);
        return suspend;
    }
}
