/*
 * Abstract MixedDispatcher subclass that passes 0 to the parent constructor and leaves call to
 * subclasses.
 */
package app.eval;

import app.dispatch3.MixedDispatcher;

public abstract class BaseCallable extends MixedDispatcher {
    public abstract Object call(kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    protected BaseCallable() {
        super(0);
    }
}
