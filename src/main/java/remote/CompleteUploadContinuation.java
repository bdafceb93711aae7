/*
 * Lets UploadRepository.completeUpload continue after a suspension. On resumption invokeSuspend
 * saves the value it is resumed with, flags resumeFlags and calls completeUpload with two null
 * arguments and this object. The parent continuation given to the constructor receives the final
 * result or failure.
 */
package remote;

import api.call.ScopeHolder;
import app.api.ApiService2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.callback.model.JsonCodec;
import io.ktor.client.statement.HttpResponse;
import app.location.AppServices;
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadRequest;

public final class CompleteUploadContinuation extends ContinuationImpl {
    public String textValue;
    public CompleteUploadRequest completeUploadRequest;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object resumeResult;
    /**
     * Because OR-ing sets only the sign bit, 4 becomes -2147483644 and the original 4 can be
     * recovered by clearing that bit.
     */
    public int resumeFlags;
    public int stateIndex1;
    public int stateIndex2;
    public int stateIndex3;
    public int stateIndex4;
    public int stateIndex5;
    public final UploadRepository owner;
    public ScopeHolder repository;
    public ApiService2 context;
    public HttpResponse session;
    public JsonCodec callback;
    public AppServices dispatcher;
    public String requestBody;

    public CompleteUploadContinuation(UploadRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sign bit marks this continuation as being resumed for the owner's state machine.
        this.resumeFlags |= Integer.MIN_VALUE;
        // Both leading arguments are null; this continuation is the one non-null argument.
        Object completeUpload = owner.completeUpload(null, null, this);
        return completeUpload;
    }
}
