/*
 * Chooses by c one of three static no-argument calls and returns its result; any value other than
 * 0 or 1 takes the last one.
 */
package com.sytenix;

import functions.Function0;

public final class d_2 implements Function0 {
    public final int c;

    public d_2(int c) {
        this.c = c;
    }

    @Override public final Object invoke() {
        switch(c) {
        case 0:
            return LoadableImplWithData.ResponseFetcher.CancellableRequest.a();
        case 1:
            return ArcGISEnvironment.a();
        default:
            return ArcGISEnvironment.b();
        }
    }
}
