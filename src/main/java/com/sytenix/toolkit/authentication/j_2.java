/*
 * Binds a server trust challenge to one of five no-argument actions, so each action can be passed
 * as a Function0.
 */
package com.sytenix.toolkit.authentication;

import kotlin.jvm.functions.Function0;

// Merged lambdas; c selects which body runs.
public final class j_2 implements Function0 {
    public final int c;
    public final ServerTrustChallenge X;

    public j_2(ServerTrustChallenge serverTrustChallenge, int i) {
        this.c = i;
        this.X = serverTrustChallenge;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 go to the first helper class, 2 and 3 to the dialog helper class, and
        // every other value, such as 4, to ServerTrustAuthenticatorKt.k; each receives the same
        // captured challenge.
        switch (this.c) {
            case 0:
                return ServerTrustAuthenticatorKt$ServerTrustAuthenticator$1.b(this.X);
            case 1:
                return ServerTrustAuthenticatorKt$ServerTrustAuthenticator$1.a(this.X);
            case 2:
                return ServerTrustAuthenticatorKt$ServerTrustAuthenticatorDialog$2$1.a(this.X);
            case 3:
                return ServerTrustAuthenticatorKt$ServerTrustAuthenticatorDialog$2$1.b(this.X);
            default:
                return ServerTrustAuthenticatorKt.k(this.X);
        }
    }
}
