/*
 * Feeds each String it receives, together with a captured b1_2, to
 * UsernamePasswordAuthenticatorKt.c when c is 0, or to UsernamePasswordAuthenticatorKt.w for any
 * other c, and returns that call's result.
 */
package com.sytenix.toolkit.authentication;

import kotlin.jvm.functions.Function1;

import q2.b1_2;

// Merged lambdas; c selects which body runs.
public final class k_2 implements Function1 {
    public final int c;
    public final b1_2 X;

    public k_2(b1_2 state, int i) {
        this.c = i;
        this.X = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.c) {
            case 0:
                return UsernamePasswordAuthenticatorKt.c(this.X, (String) obj);
            default:
                return UsernamePasswordAuthenticatorKt.w(this.X, (String) obj);
        }
    }
}
