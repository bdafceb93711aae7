/*
 * Lets PaymentCall.refreshToken continue after it suspends. invokeSuspend keeps the resumption
 * value in resumeResult, sets the sign bit of resumeFlags and calls refreshToken with three null
 * arguments followed by this object. The public fields are open to the owner between resumptions.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;

public final class RefreshTokenContinuation extends ContinuationImpl {
    public String textValue;
    public String textValue2;
    public String textValue3;
    public String requestBody;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * Setting the top bit leaves the lower bits intact, so 2 becomes -2147483646.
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

    public RefreshTokenContinuation(PaymentCall owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // All three leading arguments are null; only this continuation is passed with a value.
        Object refreshToken = owner.refreshToken(null, null, null, this);
        return refreshToken;
    }
}
