/*
 * Frame for ApiCallCoroutine.transfer that keeps a TransferRequest and the response, session,
 * service, codec and spilled slots across suspensions. It resumes transfer through invokeSuspend
 * with this object as the continuation.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import app.base.c_2;
import tw.gov.dordador.imc.newtaipay.model.TransferRequest;

public final class TransferRequestContinuation extends c_2 {

    public ScopeHolder sessionState;

    public HttpResponse responseHolder;

    public String str;

    public Object spilledObject0;

    public Object spilledObject1;

    /**
     * TransferRequest slot; it is null until assigned, because the constructor does not set it.
     */
    public TransferRequest transferRequest;

    public Object spilledObject2;

    public Object spilledObject3;

    public ApiService2 apiService;

    public JsonCodec jsonCodec;

    public AppServices appServices;

    public int spilledInt0;

    public int spilledInt1;

    public int spilledInt2;

    public int spilledInt3;

    public int spilledInt4;

    public Object result;

    /**
     * Bit 31 is set on every resume, so a stored step of 2 reads as 0x80000002, which is a
     * negative int.
     */
    public int label;

    public final ApiCallCoroutine apiCallCoroutine;

    public TransferRequestContinuation(ApiCallCoroutine apiCallCoroutine, c_2 completion) {
        super(completion);
        this.apiCallCoroutine = apiCallCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        // The transfer method gets null for its request parameter.
        return this.apiCallCoroutine.transfer(null, this);
    }
}
