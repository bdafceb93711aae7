/*
 * Packs the arguments of one of four composable screens into a Function2 that takes the composer
 * and an Integer and replays the call. Three constructors fill the same four object slots and two
 * ints. The generic constructor takes c from its last argument, while the other two fix c at 2 and
 * 3. Because each constructor stores its values in different slots, invoke must read each slot
 * with the cast its branch expects.
 */
package com.sytenix.toolkit.authentication;

import app.bookmark.AuthScreenKt;

import c3.r_2;

import app.call.DrawableResource;
import app.call.StringResource;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import otp.OTPViewModel;
import otp.OtpVerifyScreenKt;

import q2.b1_2;

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType;

import util.ListSectionKt;

// Merged composable lambdas; c selects which body runs.
public final class g_2 implements Function2 {
    public final int c;
    /**
     * The slots hold different things per case. In case 2, b0 holds the StringResource and a0 the
     * modifier, while the generic constructor puts its second argument in a0 and its third in b0.
     */
    public final Object Z;
    public final Object b0;
    public final Object a0;
    public final Object c0;
    public final int X;
    public final int Y;

    public g_2(DrawableResource drawableResource, StringResource stringResource, r_2 modifier, Function3 function3, int i, int i2) {
        this.c = 2;
        this.Z = drawableResource;
        this.b0 = stringResource;
        this.a0 = modifier;
        this.c0 = function3;
        this.X = i;
        this.Y = i2;
    }

    /**
     * i3 becomes c. With 0, obj must be a String, obj2 an r_2, obj3 a Function0 and function a
     * Function0. With 1, obj must be a StringResource, obj2 a b1_2, obj3 a List and function a
     * Function1. These match the casts in invoke.
     */
    public g_2(Object obj, Object obj2, Object obj3, Function function, int i, int i2, int i3) {
        this.c = i3;
        this.Z = obj;
        this.a0 = obj2;
        this.b0 = obj3;
        this.c0 = function;
        this.X = i;
        this.Y = i2;
    }

    public g_2(OTPVerifyPageType pageType, OTPAccountType accountType, String str, OTPViewModel viewModel, int i, int i2) {
        this.c = 3;
        this.a0 = pageType;
        this.b0 = accountType;
        this.Z = str;
        this.c0 = viewModel;
        this.X = i;
        this.Y = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.c) {
            case 0:
                // Case 0 returns whatever ServerTrustAuthenticatorKt.d returns, while the other
                // three branches make their call and return Unit.
                return ServerTrustAuthenticatorKt.d((String) this.Z, (r_2) this.a0, (Function0) this.b0, (Function0) this.c0, this.X, this.Y, (q2.p_2) obj, ((Integer) obj2).intValue());
            case 1:
                StringResource stringResource = (StringResource) this.Z;
                Function1 function1 = (Function1) this.c0;
                // X is OR-ed with 1 so that its lowest bit is set before the call (4 becomes 5); Y
                // is passed as stored.
                ListSectionKt.ListSection(stringResource, (b1_2) this.a0, (List) this.b0, function1, (q2.p_2) obj, q2.c_2.E(this.X | 1), this.Y);
                return Unit.INSTANCE;
            case 2:
                DrawableResource drawableResource = (DrawableResource) this.Z;
                StringResource stringResource2 = (StringResource) this.b0;
                r_2 modifier = (r_2) this.a0;
                Function3 function3 = (Function3) this.c0;
                AuthScreenKt.AuthScreen(drawableResource, stringResource2, modifier, function3, (q2.p_2) obj, q2.c_2.E(this.X | 1), this.Y);
                return Unit.INSTANCE;
            default:
                // Any c other than 0, 1 or 2 lands here, and the third constructor reaches it with
                // c of 3; a0, b0, Z and c0 must then hold the page type, the account type, a
                // String and the view model.
                OTPVerifyPageType oTPVerifyPageType = (OTPVerifyPageType) this.a0;
                OtpVerifyScreenKt.OtpVerifyScreen(oTPVerifyPageType, (OTPAccountType) this.b0, (String) this.Z, (OTPViewModel) this.c0, (q2.p_2) obj, q2.c_2.E(this.X | 1), this.Y);
                return Unit.INSTANCE;
        }
    }
}
