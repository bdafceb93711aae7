/*
 * Chooses by c which of three static calls handles the argument. Mode 0 expects a JsonBuilder;
 * every other mode expects a String, and a wrong type fails the cast.
 */
package com.sytenix;

import app.callback.model.JsonBuilder;
import functions.Function1;

public final class c_2 implements Function1 {
    public final int c;

    public c_2(int c) {
        this.c = c;
    }

    @Override public final Object invoke(Object obj) {
        switch(c) {
        case 0:
            return LoadableImplWithData.a((JsonBuilder)obj);
        case 1:
            // Static companion members, reached through a null-typed receiver.
            return ((LoadableImplWithData.Companion)null).b((String)obj);
        default:
            return ((LoadableImplWithData.Companion)null).a((String)obj);
        }
    }
}
