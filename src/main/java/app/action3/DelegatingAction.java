/*
 * Adapts a stored zero-argument action into a Function0 that hands that action to a
 * ThrottledInvoker instead of running it directly, so the invoker decides whether and when it
 * runs. Every kind value, including any outside 0 to 3, reaches the same invokeThrottled call, and
 * invoke always returns Unit.
 */
package app.action3;

import app.location.ThrottledInvoker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int kind;
    public final ThrottledInvoker runner;
    public final Function0 action;

    public DelegatingAction(ThrottledInvoker throttler, Function0 action, int kind) {
        this.kind = kind;
        this.runner = throttler;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The switch on kind picks no different behaviour: each case and the default pass
        // this.action unchanged.
        switch (kind) {
            case 0: {
                Function0 action = this.action;
                runner.invokeThrottled(action);
                break;
            }
            case 1: {
                Function0 action = this.action;
                runner.invokeThrottled(action);
                break;
            }
            case 2: {
                Function0 action = this.action;
                runner.invokeThrottled(action);
                break;
            }
            case 3: {
                Function0 action = this.action;
                runner.invokeThrottled(action);
                break;
            }
            default: {
                Function0 action = this.action;
                runner.invokeThrottled(action);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
