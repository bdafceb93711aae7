/*
 * A scope whose handleFailure passes every failure, with its context, to
 * CoroutineLauncher.handleException and returns true.
 */
package app.tasks;

public class ErrorReportingScope extends ScopeBase {
    public ErrorReportingScope(kotlin.coroutines.CoroutineContext coroutineContext, boolean z, boolean z2) {
        super(coroutineContext, z, z2);
    }

    @Override
    public final boolean handleFailure(Throwable t) {
        CoroutineLauncher.handleException(context, t);
        return true;
    }
}
