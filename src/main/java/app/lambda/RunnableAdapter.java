/*
 * Adapts a Kotlin Function0 to Runnable so it can be posted to a Handler, as ActionModeLambda kind
 * 0 does. Every kind, including any outside 0 to 4, simply invokes the action, and its return
 * value is discarded.
 */
package app.lambda;

import kotlin.jvm.functions.Function0;

public final class RunnableAdapter implements java.lang.Runnable {

    public final int kind;
    public final Function0 action;

    public RunnableAdapter(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            case 2:
                this.action.invoke();
                return;
            case 3:
                this.action.invoke();
                return;
            case 4:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
