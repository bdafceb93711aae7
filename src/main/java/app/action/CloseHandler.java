/*
 * Completion callback whose action depends on which constructor built it. A null Throwable makes
 * it do nothing. For a non-null one, mode 0 calls z on the target's g0 field and mode 1 passes the
 * target's c field to f0_2.i.
 */
package app.action;

import app.tasks.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import xf.b_2;

public final class CloseHandler implements Function1
{
    public final int mode;
    public final b_2 target;

    public CloseHandler(b_2 target) {
        this.mode = 1;
        this.target = target;
    }

    // The second argument only selects this mode; it is not kept.
    public CloseHandler(b_2 target, lg.c_2 response) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object cause) {
        // A non-Throwable argument makes this cast throw ClassCastException.
        Throwable error = (Throwable) cause;
        switch (this.mode) {
            case 0:
                if (error != null) {
                    this.target.g0.z(mg.a_2.e);
                }
                return Unit.INSTANCE;
            default:
                if (error != null) {
                    f0_2.i(this.target.c, null);
                }
                return Unit.INSTANCE;
        }
    }
}
