/*
 * Lets RefreshingApiCall.syncBorrowStatus continue after a suspension. invokeSuspend keeps the
 * resumption value in resumeResult, sets the sign bit of resumeFlags and calls syncBorrowStatus
 * with a null first argument and this object. The public fields are shared with the owner between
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
import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus;

public final class SyncBorrowStatusContinuation extends ContinuationImpl {
    public String textValue;
    public LibraryBorrowStatus borrowStatus;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * OR with Integer.MIN_VALUE alters only the top bit; 2 becomes -2147483646, and clearing that
     * bit gives 2 back.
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

    public SyncBorrowStatusContinuation(RefreshingApiCall owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The borrow-status argument is null, so this continuation is the one non-null argument.
        Object syncBorrowStatus = owner.syncBorrowStatus(null, this);
        return syncBorrowStatus;
    }
}
