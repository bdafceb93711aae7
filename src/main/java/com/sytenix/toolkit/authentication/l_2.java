/*
 * Captures a two-argument function and two b1_2 values. When invoked, it either hands all three to
 * UsernamePasswordAuthenticatorKt.q or calls the function itself.
 */
package com.sytenix.toolkit.authentication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q2.b1_2;

// Merged lambdas; c selects which body runs.
public final class l_2 implements Function0 {
    public final int c;
    public final Function2 X;
    public final b1_2 Y;
    public final b1_2 Z;

    public l_2(Function2 function2, b1_2 state, b1_2 state2, int i) {
        this.c = i;
        this.X = function2;
        this.Y = state;
        this.Z = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                b1_2 state = this.Y;
                b1_2 state2 = this.Z;
                return UsernamePasswordAuthenticatorKt.q(this.X, state, state2);
            default:
                // Both values are read at invoke time, not at construction, so the function
                // receives whatever the two b1_2 objects hold when this runs; Y's value goes first
                // and Z's second.
                Object value = this.Y.getValue();
                Object value2 = this.Z.getValue();
                this.X.invoke(value, value2);
                return Unit.INSTANCE;
        }
    }
}
