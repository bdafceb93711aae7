/*
 * Defers one of five calls on HttpClientKt$convertToPublic$1 until invoke() runs. Each call
 * receives the HttpClientResponse captured at construction, and classId picks which call it is.
 */
package com.sytenix.httpcore.internal;

import kotlin.jvm.functions.Function0;

public final class HttpResponseSupplier implements Function0 {
    // Selects which function this instance forwards to.
    public final int classId;
    public final HttpClientResponse response;

    /**
     * The response comes first and the id second. The same response reference is passed again on
     * every invoke.
     */
    public HttpResponseSupplier(HttpClientResponse httpClientResponse, int i) {
        this.classId = i;
        this.response = httpClientResponse;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return HttpClientKt$convertToPublic$1.b(this.response);
            case 1:
                return HttpClientKt$convertToPublic$1.k(this.response);
            case 2:
                return HttpClientKt$convertToPublic$1.f(this.response);
            case 3:
                return HttpClientKt$convertToPublic$1.h(this.response);
            // Ids 4 and up, and negative ids, land here and call j(response).
            default:
                return HttpClientKt$convertToPublic$1.j(this.response);
        }
    }
}
