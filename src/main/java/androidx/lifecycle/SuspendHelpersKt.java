/*
 * Main-thread task posted by postValue: under the lock it takes the pending value and resets it to
 * NOT_SET so the next post schedules again, then applies it through setValue.
 */
package androidx.lifecycle;

public final class SuspendHelpersKt implements Runnable {
    public final ObservableValue value;

    @Override
    public final void run() {
        Object obj;
        synchronized (value.lock) {
            obj = value.pendingData;
            value.pendingData = ObservableValue.NOT_SET;
        }
        value.setValue(obj);
    }

    public SuspendHelpersKt(ObservableValue observableValue) {
        this.value = observableValue;
    }
}
