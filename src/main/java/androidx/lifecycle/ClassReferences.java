/*
 * Forwards a change to the listener only when the observed value's version differs from the last
 * one forwarded, so a repeated call for the same version is dropped.
 */
package androidx.lifecycle;

import app.payment.model.ValueListener;

public final class ClassReferences implements SessionDetails {
    /**
     * Starts at -1, meaning nothing has been forwarded yet.
     */
    public int lastVersion = -1;
    public final ObservableValue liveData;
    public final ValueListener listener;

    public ClassReferences(ObservableValue observableValue, ValueListener valueListener) {
        this.liveData = observableValue;
        this.listener = valueListener;
    }

    @Override
    public void onChanged(Object obj) {
        if (this.lastVersion != this.liveData.version) {
            this.lastVersion = this.liveData.version;
            this.listener.onChanged(obj);
        }
    }

    public void detach() {
        this.liveData.removeObserver(this);
    }
}
