/*
 * Declares a default Expression plus two Object-returning calls that take a continuation: one on a
 * scope alone, and one for a numbered page of items.
 */
package app.flow3;

import java.util.List;

import app.eval.Expression;
import app.eval.FlowContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface PageCollector {
    Expression getDefault();

    Object invokeOnce(FlowContext scope, SuspendLambda continuation);

    Object collectPage(int page, List items, FlowContext scope, ContinuationImpl continuation);
}
