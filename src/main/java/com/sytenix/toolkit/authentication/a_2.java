/*
 * Wraps one of two composable calls as a Kotlin Function2 that takes the composer and an Integer.
 * Each constructor captures its arguments and fixes c at 0 or 1. invoke then replays the captured
 * values into the chosen call, together with its own two arguments.
 */
package com.sytenix.toolkit.authentication;

import c3.r_2;

import app.dialogs.DialogsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q2.b1_2;

// Merged composable lambdas; c selects which body runs.
public final class a_2 implements Function2 {
    public final int c;
    public final Object a0;
    public final Object b0;
    public final boolean X;
    public final Function c0;
    public final int Y;
    public final int Z;

    public a_2(AuthenticatorState state, r_2 modifier, boolean z, Function1 function1, int i, int i2) {
        this.c = 0;
        this.a0 = state;
        this.b0 = modifier;
        this.X = z;
        this.c0 = function1;
        this.Y = i;
        this.Z = i2;
    }

    public a_2(String str, boolean z, b1_2 state, y2.b_2 content, int i, int i2) {
        this.c = 1;
        this.a0 = str;
        this.X = z;
        this.b0 = state;
        this.c0 = content;
        this.Y = i;
        this.Z = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only a c of 0 takes the first branch; the second constructor sets c to 1, which reaches
        // the default branch and shows DialogsKt.TitledBottomSheet.
        switch (this.c) {
            case 0:
                // The Integer is unboxed here, so a null second argument throws
                // NullPointerException.
                return AuthenticatorKt.a((AuthenticatorState) this.a0, (r_2) this.b0, this.X, (Function1) this.c0, this.Y, this.Z, (q2.p_2) obj, ((Integer) obj2).intValue());
            default:
                String str = (String) this.a0;
                y2.b_2 composableLambda = (y2.b_2) this.c0;
                q2.p_2 composer = (q2.p_2) obj;
                int i = this.Z;
                // The stored Y is OR-ed with 1 before it is passed, so its lowest bit is always
                // set (Y of 6 becomes 7), while Z passes unchanged; this branch returns Unit
                // itself rather than the call's result.
                DialogsKt.TitledBottomSheet(str, this.X, (b1_2) this.b0, composableLambda, composer, q2.c_2.E(this.Y | 1), i);
                return Unit.INSTANCE;
        }
    }
}
