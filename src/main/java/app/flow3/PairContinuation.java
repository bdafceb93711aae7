/*
 * Frame for ValueEvaluator.evaluate that holds a source and two values; the resumed result goes
 * into second, not into a separate result field.
 */
package app.flow3;

import app.util.ValueEvaluator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairContinuation extends ContinuationImpl {
    public Object source;
    public Object first;
    public Object second;
    public int label;

    public PairContinuation(Continuation cont) {
        super(cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.second = result;
        // Flags this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static evaluate, passing this frame as its continuation.
        return ValueEvaluator.evaluate(null, null, this);
    }
}
