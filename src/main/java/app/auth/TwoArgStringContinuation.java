/*
 * Suspension frame for ApiCallCoroutine.sendTwoStringRequest. Besides str and the usual response,
 * session, service and spilled fields, it has two String slots, str2 and key. invokeSuspend
 * re-enters the method with this frame.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import app.base.c_2;

public final class TwoArgStringContinuation extends c_2 {

    /**
     * An extra String slot alongside key; both start null.
     */
    public String str2;

    public ScopeHolder sessionState;

    public HttpResponse responseHolder;

    public String str;

    public Object spilledObject0;

    public String key;

    public Object spilledObject1;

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

    /**
     * Replaced with the delivered value on each resume.
     */
    public Object result;

    public int label;

    public final ApiCallCoroutine apiCallCoroutine;

    public TwoArgStringContinuation(ApiCallCoroutine apiCallCoroutine, c_2 completion) {
        super(completion);
        this.apiCallCoroutine = apiCallCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        // Both String parameters are null on re-entry, and this frame is the third argument.
        return this.apiCallCoroutine.sendTwoStringRequest(null, null, this);
    }
}
