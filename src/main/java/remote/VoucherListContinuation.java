/*
 * Lets TicketRemoteSource.getVoucherList continue after a suspension. invokeSuspend records the
 * value it is resumed with, sets the sign bit of resumeFlags and calls getVoucherList with a null
 * request and this object. The owner can read and write the public fields across suspension
 * points, and the parent continuation receives the outcome.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest;

public final class VoucherListContinuation extends ContinuationImpl {
    public String textValue;
    public VoucherListRequest voucherListRequest;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * OR-ing Integer.MIN_VALUE changes only bit 31, so 1 becomes -2147483647.
     */
    public int resumeFlags;
    public int stateIndex1;
    public int stateIndex2;
    public int stateIndex3;
    public int stateIndex4;
    public int stateIndex5;
    public final TicketRemoteSource owner;
    public ScopeHolder repository;
    public ApiService2 context;
    public HttpResponse session;
    public JsonCodec callback;
    public AppServices dispatcher;

    public VoucherListContinuation(TicketRemoteSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The request argument is null; this continuation is the only non-null argument.
        Object voucherList = owner.getVoucherList(null, this);
        return voucherList;
    }
}
