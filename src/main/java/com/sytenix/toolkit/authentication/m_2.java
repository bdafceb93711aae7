/*
 * Packs the arguments of one of three composables into a Function2 that takes the composer and an
 * Integer. Each constructor fixes c and spreads its arguments over the same five object slots and
 * two ints, so the slot order differs per constructor. invoke reads the slots back with the casts
 * of its branch and appends the composer and the Integer.
 */
package com.sytenix.toolkit.authentication;

import c3.r_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import login.LoginFormKt;

import app.scanner.CameraFacing;
import app.scanner.FlashState;

import app.util.ScannerUi;

// Merged composable lambdas; c selects which body runs.
public final class m_2 implements Function2 {
    public final int c;
    public final r_2 Y;
    /**
     * c0 holds a Function2 in cases 0 and 2 but an n4.o0_2 in case 1, and X holds a String in
     * cases 0 and 1 but a List in case 2.
     */
    public final Object c0;
    public final Object X;
    public final Object b0;
    public final Object d0;
    public final int Z;
    public final int a0;

    public m_2(r_2 modifier, Function2 function2, List list, CameraFacing cameraFacing, FlashState flashState, int i, int i2) {
        this.c = 2;
        this.Y = modifier;
        this.c0 = function2;
        this.X = list;
        this.b0 = cameraFacing;
        this.d0 = flashState;
        this.Z = i;
        this.a0 = i2;
    }

    public m_2(String str, r_2 modifier, String str2, Function2 function2, Function0 function0, int i, int i2) {
        this.c = 0;
        this.X = str;
        this.Y = modifier;
        this.b0 = str2;
        this.c0 = function2;
        this.d0 = function0;
        this.Z = i;
        this.a0 = i2;
    }

    public m_2(String str, List list, r_2 modifier, n4.o0_2 font, Function1 function1, int i, int i2) {
        this.c = 1;
        this.X = str;
        this.b0 = list;
        this.Y = modifier;
        this.c0 = font;
        this.d0 = function1;
        this.Z = i;
        this.a0 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.c) {
            case 0:
                // Case 0 returns the helper's own result, while cases 1 and 2 return Unit after
                // their call.
                return UsernamePasswordAuthenticatorKt.j((String) this.X, this.Y, (String) this.b0, (Function2) this.c0, (Function0) this.d0, this.Z, this.a0, (q2.p_2) obj, ((Integer) obj2).intValue());
            case 1:
                // Z is OR-ed with 1 so that its lowest bit is set (2 becomes 3), while a0 passes
                // unchanged.
                LoginFormKt.LoginForm((String) this.X, (List) this.b0, this.Y, (n4.o0_2) this.c0, (Function1) this.d0, (q2.p_2) obj, q2.c_2.E(this.Z | 1), this.a0);
                return Unit.INSTANCE;
            default:
                // Any c other than 0 or 1 comes here; only the first constructor sets c to 2, and
                // ScanScreen takes the modifier as its first argument.
                q2.p_2 composer = (q2.p_2) obj;
                ScannerUi.ScanScreen(this.Y, (Function2) this.c0, (List) this.X, (CameraFacing) this.b0, (FlashState) this.d0, composer, q2.c_2.E(this.Z | 1), this.a0);
                return Unit.INSTANCE;
        }
    }
}
