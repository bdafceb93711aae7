/*
 * Wraps a captured Function0 so that invoking this one passes it to one of three helpers chosen by
 * c and returns that helper's result.
 */
package com.sytenix.toolkit.authentication;

import kotlin.jvm.functions.Function0;

// Merged lambdas; c selects which body runs.
public final class f_2 implements Function0 {
    public final int c;
    public final Function0 X;

    public f_2(int i, Function0 function0) {
        this.c = i;
        this.X = function0;
    }

    @Override
    public final Object invoke() {
        // A c of 0 goes to ServerTrustAuthenticatorKt.h, 1 goes to ServerTrustAuthenticatorKt.g,
        // and any other value goes to UsernamePasswordAuthenticatorKt.p.
        switch (this.c) {
            case 0:
                return ServerTrustAuthenticatorKt.h(this.X);
            case 1:
                return ServerTrustAuthenticatorKt.g(this.X);
            default:
                return UsernamePasswordAuthenticatorKt.p(this.X);
        }
    }
}
