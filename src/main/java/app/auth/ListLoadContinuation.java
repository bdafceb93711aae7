/*
 * Stores the progress of CallApiWithRetry.uploadAnswers while it is suspended, using six int
 * slots, a List and the usual response, session and service references. It resumes the method by
 * calling uploadAnswers again with this frame.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import java.util.List;
import app.base.c_2;

public final class ListLoadContinuation extends c_2 {

    public int spilledInt0;

    public int spilledInt1;

    public int spilledInt2;

    public int spilledInt3;

    public int spilledInt4;

    public int spilledInt5;

    /**
     * A raw List slot, so its elements are not type-checked when read back.
     */
    public List items;

    public ScopeHolder sessionState;

    public HttpResponse responseHolder;

    public String str;

    public Object spilledObject0;

    public Object spilledObject1;

    public Object spilledObject2;

    public Object spilledObject3;

    public ApiService2 apiService;

    public JsonCodec jsonCodec;

    public AppServices appServices;

    public Object result;

    public int label;

    public final CallApiWithRetry callApiWithRetry;

    public ListLoadContinuation(CallApiWithRetry callApiWithRetry, c_2 completion) {
        super(completion);
        this.callApiWithRetry = callApiWithRetry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        // Re-entry passes 0 for the int parameter and null for the list, whatever the first call
        // used.
        return this.callApiWithRetry.uploadAnswers(0, null, this);
    }
}
