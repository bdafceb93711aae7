/*
 * Evaluating this Expression stores the given FlowContext on its JsBooleanLike and returns that
 * object without suspending, so the latest evaluation's context wins.
 */
package app.flow3;

import app.eval.Expression;
import app.eval.FlowContext;

public final class ScopeReceiver extends Expression {
    public final JsBooleanLike owner;

    public ScopeReceiver(JsBooleanLike owner) {
        this.owner = owner;
    }

    @Override 
    public final Object evaluate(FlowContext ctx, kotlin.coroutines.Continuation cont) {
        owner.context = ctx;
        return owner;
    }
}
