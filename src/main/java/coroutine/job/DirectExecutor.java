package coroutine.job;

import java.util.concurrent.Executor;

/**
 * Stateless singleton that runs each task inline on the calling thread.
 */
public final class DirectExecutor implements Executor {

    // Initialized eagerly in <clinit>
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable task) {
        // The task runs synchronously, so any exception from run propagates to the caller of
        // execute.
        task.run();
    }

}
