/*
 * Binds a username and password challenge to one of four no-argument actions, so each action can
 * be passed as a Function0.
 */
package com.sytenix.toolkit.authentication;

import kotlin.jvm.functions.Function0;

// Merged lambdas; c selects which body runs.
public final class p_2 implements Function0 {
    public final int c;
    public final UsernamePasswordChallenge X;

    public p_2(UsernamePasswordChallenge usernamePasswordChallenge, int i) {
        this.c = i;
        this.X = usernamePasswordChallenge;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 use the two authenticator helper classes, 2 calls
        // UsernamePasswordAuthenticatorKt.f, and any other value, such as 3, calls
        // UsernamePasswordChallenge.a; all of them receive the same captured challenge.
        switch (this.c) {
            case 0:
                return UsernamePasswordAuthenticatorKt$UsernamePasswordAuthenticator$1.b(this.X);
            case 1:
                return UsernamePasswordAuthenticatorKt$UsernamePasswordAuthenticatorDialog$2$1.b(this.X);
            case 2:
                return UsernamePasswordAuthenticatorKt.f(this.X);
            default:
                return UsernamePasswordChallenge.a(this.X);
        }
    }
}
