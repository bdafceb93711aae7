package app.lifecycle;

import gh.c0_2;

import vh.a_2;

/**
 * Kind 1 cancels the pending back action. Kind 0 and every other kind handle it.
 */
public final class CallbackInvoker implements a_2 {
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
                return c0_2.a;
            }
            case 1: {
                target.cancelBack();
                return c0_2.a;
            }
            default: {
                target.handleBack();
                return c0_2.a;
            }
        }
    }
}
