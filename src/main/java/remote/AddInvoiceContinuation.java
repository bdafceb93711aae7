/*
 * Lets InvoiceFetcher.addInvoice resume after a suspension. When the coroutine resumes,
 * invokeSuspend stores the incoming result, sets the top bit of resumeFlags and calls addInvoice
 * again with this object as its continuation. The public fields stay readable and writable by the
 * owner between those calls.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest;

public final class AddInvoiceContinuation extends ContinuationImpl {
    public String textValue;
    public AddInvoiceRequest addInvoiceRequest;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * OR-ing Integer.MIN_VALUE changes only bit 31, so a value of 2 becomes -2147483646, and
     * clearing that bit gives 2 back.
     */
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

    public AddInvoiceContinuation(InvoiceFetcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The request argument is null here; this continuation is the only non-null argument.
        Object addInvoice = owner.addInvoice(null, this);
        return addInvoice;
    }
}
