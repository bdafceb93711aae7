/*
 * SuspendFrameBase subclass that accepts only a completion whose context is the empty execution
 * context, and reports that same singleton as its own context.
 */
package app.base;

import suspension.EmptyExecutionContext;
import suspension.ExecutionContext;
import suspension.Resumable;

public abstract class RestrictedCoroutine extends SuspendFrameBase {
    public RestrictedCoroutine(Resumable completion) {
        super(completion);
        if (completion != null) {
            // The context is compared by reference, so any other context object throws
            // IllegalArgumentException, after super has already run; a null completion skips the
            // check.
            if (completion.getContext() != EmptyExecutionContext.INSTANCE) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
        }
    }

    @Override
    public final ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }
}
