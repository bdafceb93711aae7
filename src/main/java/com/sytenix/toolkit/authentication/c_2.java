/*
 * Joins one captured object with the invoke argument in a call on one of four authentication
 * helpers, so a single Function1 class serves each of them.
 */
package com.sytenix.toolkit.authentication;

import com.sytenix.httpcore.authentication.OAuthUserSignIn;

import kotlin.jvm.functions.Function1;

import w1.x0_2;

// Merged lambdas; c selects which body runs.
public final class c_2 implements Function1 {
    public final int c;
    /**
     * Its runtime type must match the branch chosen by c, or invoke throws ClassCastException: an
     * AuthenticatorStateImpl for 0, a Function1 for 1, an OAuthUserSignIn for 2, and an i3.h_2 for
     * any other value.
     */
    public final Object X;

    public c_2(Object obj, int i) {
        this.c = i;
        this.X = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.c) {
            case 0:
                return AuthenticatorStateImpl.a((AuthenticatorStateImpl) this.X, (OAuthUserSignIn) obj);
            case 1:
                return AuthenticatorStateKt.a((Function1) this.X, (OAuthUserSignIn) obj);
            case 2:
                return OAuthAuthenticatorKt.a((OAuthUserSignIn) this.X, (String) obj);
            default:
                return UsernamePasswordAuthenticatorKt.a((i3.h_2) this.X, (x0_2) obj);
        }
    }
}
