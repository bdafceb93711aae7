/*
 * Wraps one of two AuthenticatorKt composable calls as a Function2 over the composer and an
 * Integer, with the authenticator state, modifier, callback and two ints captured at construction.
 */
package com.sytenix.toolkit.authentication;

import c3.r_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Merged composable lambdas; c selects which body runs.
public final class b_2 implements Function2 {
    public final int c;
    public final AuthenticatorState X;
    public final r_2 Y;
    public final Function1 Z;
    public final int a0;
    public final int b0;

    public b_2(AuthenticatorState authenticatorState, r_2 modifier, Function1 function1, int i, int i2, int i3) {
        this.c = i3;
        this.X = authenticatorState;
        this.Y = modifier;
        this.Z = function1;
        this.a0 = i;
        this.b0 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructor's i3 picks the branch: 0 calls AuthenticatorKt.c, and any other value
        // calls AuthenticatorKt.b with the same captured arguments in the same order.
        switch (this.c) {
            case 0:
                return AuthenticatorKt.c(this.X, this.Y, this.Z, this.a0, this.b0, (q2.p_2) obj, ((Integer) obj2).intValue());
            default:
                return AuthenticatorKt.b(this.X, this.Y, this.Z, this.a0, this.b0, (q2.p_2) obj, ((Integer) obj2).intValue());
        }
    }
}
