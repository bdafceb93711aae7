/*
 * Lets RefreshingApiCall.fetchLibraryLocations continue after it suspends. invokeSuspend stores
 * the result, sets the top bit of resumeFlags and calls fetchLibraryLocations again with this
 * object. The public fields can be used by the owner to keep values from one resumption to the
 * next.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;

public final class FetchLibraryLocationsContinuation extends ContinuationImpl {
    public String textValue;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * Setting Integer.MIN_VALUE alters bit 31 alone; 2 turns into -2147483646.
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

    public FetchLibraryLocationsContinuation(RefreshingApiCall owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // fetchLibraryLocations receives no argument besides this continuation.
        Object fetchLibraryLocations = owner.fetchLibraryLocations(this);
        return fetchLibraryLocations;
    }
}
