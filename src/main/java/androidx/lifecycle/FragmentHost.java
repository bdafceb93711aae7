/*
 * Observable value that changes either on the main thread through setValue, which bumps the
 * version and dispatches at once, or from any thread through postValue, which stores a pending
 * value for the shared post task to apply on the main looper.
 */
package androidx.lifecycle;

import android.os.Looper;

import mainexecutor.AppExecutorsSingleton;
import mainexecutor.MainThreadExecutor;

public class FragmentHost extends ObservableValue {
    public FragmentHost() {
    }

    public FragmentHost(Object obj) {
        super(obj);
    }

    @Override
    public final void setValue(Object obj) {
        ObservableValue.checkMainThread("setValue");
        this.version++;
        this.data = obj;
        dispatchingValue(null);
    }

    public final void postValue(Object obj) {
        boolean shouldPost;
        synchronized (this.lock) {
            // Only a post that finds nothing pending schedules the task; later posts before it
            // runs just overwrite pendingData, so only the newest value is set.
            shouldPost = this.pendingData == ObservableValue.NOT_SET;
            this.pendingData = obj;
        }
        if (!shouldPost) {
            return;
        }
        AppExecutorsSingleton executors = AppExecutorsSingleton.getInstance();
        SuspendHelpersKt task = this.postTask;
        MainThreadExecutor mainThread = executors.mainThreadExecutor;
        // The handler is created lazily; the second null check under the lock keeps two threads
        // from both creating it.
        if (mainThread.mainHandler == null) {
            synchronized (mainThread.lock) {
                if (mainThread.mainHandler == null) {
                    mainThread.mainHandler = MainThreadExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        mainThread.mainHandler.post(task);
    }
}
