/*
 * Process-wide holder, created on first use, of one MainThreadExecutor.
 */
package mainexecutor;

import app.util.u7_2;

public final class AppExecutorsSingleton extends u7_2 {
    public static volatile AppExecutorsSingleton instance;

    public final MainThreadExecutor executors = new MainThreadExecutor();

    public static AppExecutorsSingleton getInstance() {
        // Double-checked locking: the volatile read skips the lock once set, and the recheck
        // inside the lock keeps racing threads from building two instances.
        if (instance != null) {
            return instance;
        }
        synchronized (AppExecutorsSingleton.class) {
            if (instance == null) {
                instance = new AppExecutorsSingleton();
            }
        }
        return instance;
    }
}
