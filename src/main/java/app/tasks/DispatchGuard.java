package app.tasks;

import app.dispatch4.ShutdownException;

import app.nodes.NodeHandler;

/**
 * Node handler whose mode decides whether child failures are absorbed.
 */
public final class DispatchGuard extends NodeHandler {
    public final int mode;

    public DispatchGuard(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.Continuation continuation, int mode) {
        super(continuation, context);
        this.mode = mode;
    }

    // Mode 0 never accepts a child failure; otherwise shutdowns are accepted and other errors go to cancelWith.
    @Override
    public final boolean handleChildFailure(Throwable t) {
        switch (mode) {
            case 0:
                return false;
            default:
                // A ShutdownException counts as handled and never reaches cancelWith.
                return t instanceof ShutdownException ? true : cancelWith(t);
        }
    }
}
