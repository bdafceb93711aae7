/*
 * Turns a pair of Strings into a call on one of three helpers, each of which receives the captured
 * object first and the two Strings after it.
 */
package com.sytenix.toolkit.authentication;

import ji.z_2;

import kotlin.jvm.functions.Function2;

// Merged lambdas taking a username and a password; c selects which body runs.
public final class o_2 implements Function2 {
    public final int c;
    public final Object X;

    public o_2(Object obj, int i) {
        this.c = i;
        this.X = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.c;
        // Both arguments are cast before the switch, so a non-String value fails whichever case
        // runs; null Strings pass through unchanged.
        String str = (String) obj;
        String str2 = (String) obj2;
        // This must be a UsernamePasswordChallenge for c of 0 or 1 and a ji.z_2 for any other
        // value, or invoke throws ClassCastException.
        Object obj3 = this.X;
        switch (i) {
            case 0:
                return UsernamePasswordAuthenticatorKt$UsernamePasswordAuthenticator$1.a((UsernamePasswordChallenge) obj3, str, str2);
            case 1:
                return UsernamePasswordAuthenticatorKt$UsernamePasswordAuthenticatorDialog$2$1.a((UsernamePasswordChallenge) obj3, str, str2);
            default:
                return AuthenticatorStateImpl$awaitUsernamePassword$2.a((z_2) obj3, str, str2);
        }
    }
}
