/*
 * Adapts the platform back-invoked callback to four kinds of target, chosen by the kind code given
 * at construction. onBackInvoked casts the stored target to the type that code implies and calls
 * it once.
 */
package app.lifecycle;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        // Kind 0 expects a CallbackInvoker, 1 a Function0, 2 an h.u_2, and any other value a
        // Runnable; a target of another type throws ClassCastException here.
        switch (kind) {
            case 0: {
                ((CallbackInvoker) target).invoke();
                return;
            }
            case 1: {
                Function0 callback = (Function0) target;
                // Only this branch checks for a null target; in the other branches a null target
                // throws NullPointerException at the call.
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 2: {
                ((h.u_2) target).t();
                return;
            }
            default: {
                Runnable runnable = (Runnable) target;
                runnable.run();
                return;
            }
        }
    }
}
