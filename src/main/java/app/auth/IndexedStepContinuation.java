/*
 * Saves the progress of ApplyMailUUIDRepository.loadPage across suspensions, with six int slots
 * instead of five, and re-enters loadPage through invokeSuspend using this frame.
 */
package app.auth;

import api.call.ScopeHolder;
import app.api.ApiService2;
import app.callback.model.JsonCodec;
import app.location.AppServices;
import http.HttpResponse;
import app.base.c_2;

public final class IndexedStepContinuation extends c_2 {

    /**
     * The int slots hold primitive locals between steps; Java zeroes them when the frame is
     * created.
     */
    public int spilledInt0;

    public int spilledInt1;

    public int spilledInt2;

    public int spilledInt3;

    public int spilledInt4;

    public int spilledInt5;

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

    /**
     * Only the high bit is touched on resume, so 0x00000002 becomes 0x80000002.
     */
    public int label;

    public final ApplyMailUUIDRepository applyMailUUIDRepository;

    public IndexedStepContinuation(ApplyMailUUIDRepository applyMailUUIDRepository, c_2 completion) {
        super(completion);
        this.applyMailUUIDRepository = applyMailUUIDRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        // The int parameter receives 0 on every re-entry, whatever value the first call was given.
        return this.applyMailUUIDRepository.loadPage(0, this);
    }
}
