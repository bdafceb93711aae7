/*
 * Lets InvoiceFetcher.bindCarrier resume after a suspension. invokeSuspend keeps the value it is
 * resumed with in resumeResult, marks resumeFlags and then calls bindCarrier again, passing this
 * object. The caller's continuation, given to the constructor, receives whatever bindCarrier
 * finally produces.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;
import tw.gov.dordador.imc.newtaipay.model.BindCarrierRequest;

public final class BindCarrierContinuation extends ContinuationImpl {
    public String textValue;
    public BindCarrierRequest bindCarrierRequest;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    /**
     * Holds the resumption value, either a plain value or a wrapped failure, so the owner can
     * inspect it after re-entry.
     */
    public Object resumeResult;
    public int resumeFlags;
    public int stateIndex1;
    public int stateIndex2;
    public int stateIndex3;
    public int stateIndex4;
    public int stateIndex5;
    public final InvoiceFetcher owner;
    public ScopeHolder repository;
    public ApiService2 context;
    public HttpResponse session;
    public JsonCodec callback;
    public AppServices dispatcher;

    public BindCarrierContinuation(InvoiceFetcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The carrier request argument is null and only this continuation is supplied.
        Object bindCarrier = owner.bindCarrier(null, this);
        return bindCarrier;
    }
}
