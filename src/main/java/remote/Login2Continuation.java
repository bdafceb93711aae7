/*
 * Lets ExchangeRateFetcher.login2 continue after a suspension. When resumed, invokeSuspend saves
 * the result, sets the top bit of resumeFlags and calls login2 with two null arguments and this
 * object. The caller's continuation, given to the constructor, receives login2's final value or
 * failure.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;

public final class Login2Continuation extends ContinuationImpl {
    public String textValue;
    public String textValue2;
    public String requestBody;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * OR with Integer.MIN_VALUE alters only bit 31; 0 becomes -2147483648 and 5 becomes
     * -2147483643.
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

    public Login2Continuation(ExchangeRateFetcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // Both leading arguments are null, so this object is the one argument carrying data.
        Object login2 = owner.login2(null, null, this);
        return login2;
    }
}
