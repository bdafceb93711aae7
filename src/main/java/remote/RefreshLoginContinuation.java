/*
 * Lets ExchangeRateFetcher.refreshLogin continue after a suspension. On resumption invokeSuspend
 * stores the result, sets the high bit of resumeFlags and calls refreshLogin with this object
 * alone. The parent continuation passed to the constructor is the completion that receives the
 * final value.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;

public final class RefreshLoginContinuation extends ContinuationImpl {
    public String textValue;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * OR-ing Integer.MIN_VALUE turns on only bit 31; 4 becomes -2147483644.
     */
    public int resumeFlags;
    public int stateIndex1;
    public int stateIndex2;
    public int stateIndex3;
    public int stateIndex4;
    public int stateIndex5;
    public final ExchangeRateFetcher owner;
    public ScopeHolder repository;
    public ApiService2 context;
    public HttpResponse session;
    public JsonCodec callback;
    public AppServices dispatcher;

    public RefreshLoginContinuation(ExchangeRateFetcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // refreshLogin takes no argument besides this continuation.
        Object refreshLogin = owner.refreshLogin(this);
        return refreshLogin;
    }
}
