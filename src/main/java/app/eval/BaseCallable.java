package app.eval;

import app.dispatch3.MixedDispatcher;

/**
 * A MixedDispatcher that subclasses complete with call; always constructed with 0.
 */
public abstract class BaseCallable extends MixedDispatcher {
    public abstract Object call(mh.c_2 continuation);

    protected BaseCallable() {
        super(0);
    }
}
