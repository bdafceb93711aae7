/*
 * Wraps a BackPressedDispatcher as a Kotlin Function0: kind 1 calls cancelBack, and every other
 * kind calls handleBack.
 */
package app.lifecycle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final BackPressedDispatcher target;

    public CallbackInvoker(BackPressedDispatcher target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                target.handleBack();
                // Each branch returns Unit.INSTANCE because Function0.invoke must return an
                // object.
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                target.cancelBack();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                target.handleBack();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
