/*
 * Binds one captured object to a no-argument call on one of five helpers, so it can be handed on
 * as a Function0 and run later.
 */
package com.sytenix.toolkit.authentication;

import com.sytenix.httpcore.authentication.OAuthUserSignIn;

import ji.z_2;

import kotlin.jvm.functions.Function0;

import q2.b1_2;

// Merged lambdas; c selects which body runs.
public final class d_2 implements Function0 {
    public final int c;
    public final Object X;

    public d_2(Object obj, int i) {
        this.c = i;
        this.X = obj;
    }

    @Override
    public final Object invoke() {
        // X must have the type that the selected case casts to; a c of 3, for example, needs an
        // AuthenticatorState. Values of 4 and above, and negatives, all reach OAuthWebViewKt.d and
        // need an OAuthUserSignIn.
        switch (this.c) {
            case 0:
                return AuthenticatorStateImpl$awaitUsernamePassword$2.b((z_2) this.X);
            case 1:
                return AuthenticatorStateImpl$awaitUsernamePassword$2.f((AuthenticatorStateImpl) this.X);
            case 2:
                return UsernamePasswordAuthenticatorKt$UsernamePasswordAuthenticatorImpl$1$2$5.a((b1_2) this.X);
            case 3:
                return AuthenticatorKt.d((AuthenticatorState) this.X);
            default:
                return OAuthWebViewKt.d((OAuthUserSignIn) this.X);
        }
    }
}
