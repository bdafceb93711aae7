/*
 * Holds a server trust challenge, a modifier and two ints, and replays them with the composer and
 * an Integer into one of two ServerTrustAuthenticatorKt composables.
 */
package com.sytenix.toolkit.authentication;

import c3.r_2;

import kotlin.jvm.functions.Function2;

// Merged composable lambdas; c selects which body runs.
public final class i implements Function2 {
    public final int c;
    public final ServerTrustChallenge X;
    public final r_2 Y;
    public final int Z;
    public final int a0;

    public i(ServerTrustChallenge serverTrustChallenge, r_2 modifier, int i1, int i2, int i3) {
        this.c = i3;
        this.X = serverTrustChallenge;
        this.Y = modifier;
        this.Z = i1;
        this.a0 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // c comes from the constructor's last argument and chooses j for 0 and c for any other
        // value; both receive the same six arguments in the same order.
        switch (this.c) {
            case 0:
                return ServerTrustAuthenticatorKt.j(this.X, this.Y, this.Z, this.a0, (q2.p_2) obj, ((Integer) obj2).intValue());
            default:
                return ServerTrustAuthenticatorKt.c(this.X, this.Y, this.Z, this.a0, (q2.p_2) obj, ((Integer) obj2).intValue());
        }
    }
}
