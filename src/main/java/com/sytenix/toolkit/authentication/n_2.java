/*
 * Replays a captured username and password challenge, a modifier and two ints into one of two
 * UsernamePasswordAuthenticatorKt composables, together with the composer and an Integer.
 */
package com.sytenix.toolkit.authentication;

import c3.r_2;

import kotlin.jvm.functions.Function2;

// Merged composable lambdas; c selects which body runs.
public final class n_2 implements Function2 {
    public final int c;
    public final UsernamePasswordChallenge X;
    public final r_2 Y;
    public final int Z;
    public final int a0;

    public n_2(UsernamePasswordChallenge usernamePasswordChallenge, r_2 modifier, int i, int i2, int i3) {
        this.c = i3;
        this.X = usernamePasswordChallenge;
        this.Y = modifier;
        this.Z = i;
        this.a0 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructor's last argument selects i for 0 and o for any other value; a null second
        // invoke argument throws NullPointerException on unboxing.
        switch (this.c) {
            case 0:
                return UsernamePasswordAuthenticatorKt.i(this.X, this.Y, this.Z, this.a0, (q2.p_2) obj, ((Integer) obj2).intValue());
            default:
                return UsernamePasswordAuthenticatorKt.o(this.X, this.Y, this.Z, this.a0, (q2.p_2) obj, ((Integer) obj2).intValue());
        }
    }
}
