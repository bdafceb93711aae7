/*
 * Runs owner.startObserving() when invoked and returns Unit.
 */
package app.library.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeOnceAction implements Function0 {
    public final int mode;
    public final BookReserveViewModel owner;

    public InvokeOnceAction(BookReserveViewModel param, int param1) {
        this.mode = param1;
        this.owner = param;
    }

    @Override public final Object invoke() {
        // Every mode value ends in the same startObserving call on owner.
        switch(mode) {
        case 0: {
            owner.startObserving();
            break;
        }
        default: {
            owner.startObserving();
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
