/*
 * A back callback whose b reads the current value held in callback and runs it as a Function0, so
 * the function it runs can change without replacing the callback.
 */
package app.lambda2;

import app.lifecycle.a0_2;

import q2.b1_2;

public final class InvokingBackCallback extends a0_2 {

    public final b1_2 callback;

    public InvokingBackCallback(b1_2 callbackState, boolean enabled) {
        super(enabled);
        this.callback = callbackState;
    }

    @Override
    public final void b() {
        ((kotlin.jvm.functions.Function0) this.callback.getValue()).invoke();
    }
}
