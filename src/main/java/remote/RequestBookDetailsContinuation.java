/*
 * Lets RefreshingApiCall.requestBookDetails continue after a suspension. invokeSuspend keeps the
 * resumption value in resumeResult, sets the high bit of resumeFlags and calls requestBookDetails
 * with two null arguments and this object. The public fields are shared with the owner between
 * resumptions.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;

public final class RequestBookDetailsContinuation extends ContinuationImpl {
    public String textValue;
    public String textValue2;
    public String requestBody;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * OR-ing Integer.MIN_VALUE changes only the sign bit, so 5 becomes -2147483643.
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

    public RequestBookDetailsContinuation(RefreshingApiCall owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // Both leading arguments are null, so this continuation is the only argument carrying
        // data.
        Object requestBookDetails = owner.requestBookDetails(null, null, this);
        return requestBookDetails;
    }
}
