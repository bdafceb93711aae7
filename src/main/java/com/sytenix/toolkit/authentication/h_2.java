/*
 * Forwards a captured int, the composer and an Integer to one of ten composable helpers chosen by
 * c, so a single Function2 class serves them all.
 */
package com.sytenix.toolkit.authentication;

import com.sytenix.toolkit.geoviewcompose.samples.GeoViewDocSamplesKt;

import kotlin.jvm.functions.Function2;

// Merged composable lambdas; c selects which body runs.
public final class h_2 implements Function2 {
    public final int c;
    public final int X;

    /**
     * The argument order is swapped against the fields: the first int is the value passed on and
     * the second selects the branch, so h_2(5, 2) calls ServerTrustAuthenticatorKt.o with 5.
     */
    public h_2(int i, int i2) {
        this.c = i2;
        this.X = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.c;
        q2.p_2 composer = (q2.p_2) obj;
        // Both arguments are cast and unboxed before the switch, so a non-Integer or null second
        // argument fails for every case.
        int intValue = ((Integer) obj2).intValue();
        int i2 = this.X;
        switch (i) {
            case 0:
                return ServerTrustAuthenticatorKt.n(i2, composer, intValue);
            case 1:
                return ServerTrustAuthenticatorKt.i(i2, composer, intValue);
            case 2:
                return ServerTrustAuthenticatorKt.o(i2, composer, intValue);
            case 3:
                return ServerTrustAuthenticatorKt.l(i2, composer, intValue);
            case 4:
                return UsernamePasswordAuthenticatorKt.b(i2, composer, intValue);
            case 5:
                return UsernamePasswordAuthenticatorKt.e(i2, composer, intValue);
            case 6:
                return UsernamePasswordAuthenticatorKt.v(i2, composer, intValue);
            case 7:
                return UsernamePasswordAuthenticatorKt.u(i2, composer, intValue);
            case 8:
                return GeoViewDocSamplesKt.a(i2, composer, intValue);
            // Any c of 9 or more, or below 0, calls GeoViewDocSamplesKt.b.
            default:
                return GeoViewDocSamplesKt.b(i2, composer, intValue);
        }
    }
}
