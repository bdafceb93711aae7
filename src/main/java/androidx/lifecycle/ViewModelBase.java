/*
 * Base view model that keeps keyed and unkeyed closeables in a tracker and closes them when
 * cleared; onCleared is the hook subclasses override.
 */
package androidx.lifecycle;

import app.coroutines4.CloseTracker;

import java.util.Collection;
import java.util.Iterator;

public abstract class ViewModelBase {
    public final CloseTracker closeables = new CloseTracker();

    /**
     * A closeable added under a key already in use replaces the old one, which is then closed: key
     * "a" with x and then y closes x. After clear, a new closeable is closed at once instead of
     * stored.
     */
    public final void addCloseable(String str, AutoCloseable autoCloseable) {
        CloseTracker tracker = this.closeables;
        if (tracker != null) {
            if (tracker.cleared) {
                CloseTracker.close(autoCloseable);
                return;
            }
            AutoCloseable previous;
            synchronized (tracker.lock) {
                previous = (AutoCloseable) tracker.keyedCloseables.put(str, autoCloseable);
            }
            CloseTracker.close(previous);
        }
    }

    public final void clear() {
        CloseTracker tracker = this.closeables;
        if (tracker != null && !tracker.cleared) {
            // Setting the flag before closing makes any later addCloseable close its argument
            // instead of storing it.
            tracker.cleared = true;
            synchronized (tracker.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) tracker.keyedCloseables.values()) {
                    CloseTracker.close(closeable);
                }
                Iterator iterator = tracker.closeables.iterator();
                while (iterator.hasNext()) {
                    CloseTracker.close((AutoCloseable) iterator.next());
                }
                // Only the unkeyed list is emptied; keyed entries stay, so getCloseable still
                // returns them after clear.
                tracker.closeables.clear();
            }
        }
        // Runs on every call, including repeated ones with nothing left to close.
        onCleared();
    }

    public final AutoCloseable getCloseable(String str) {
        CloseTracker tracker = this.closeables;
        if (tracker != null) {
            AutoCloseable closeable;
            synchronized (tracker.lock) {
                closeable = (AutoCloseable) tracker.keyedCloseables.get(str);
            }
            return closeable;
        }
        return null;
    }

    public void onCleared() {
    }
}
