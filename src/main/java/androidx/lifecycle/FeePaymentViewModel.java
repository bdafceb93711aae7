/*
 * State observer whose reaction is picked by kind: kind 0 reads its payload as an array of
 * selection results, while any other kind expects ON_CREATE, unsubscribes and restores its
 * payload.
 */
package androidx.lifecycle;

import java.util.HashMap;

public final class FeePaymentViewModel implements StateObserver {
    public final int kind;
    public final Object payload;

    public FeePaymentViewModel(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public void onStateChanged(StateOwner t, Transition event) {
        switch (this.kind) {
            case 0: {
                new HashMap<>();
                SelectionResult[] results = (SelectionResult[]) this.payload;
                // Any adapter present fails with a NullPointerException.
                if (results.length > 0) {
                    SelectionResult first = results[0];
                    throw null;
                }
                if (results.length > 0) {
                    SelectionResult first = results[0];
                    throw null;
                }
                // An empty array returns without doing anything.
                return;
            }
            default:
                // Any other event fails fast; for ON_START the message reads "Next event must be
                // ON_CREATE, it was ON_START".
                if (event != Transition.ON_CREATE) {
                    throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
                }
                // Removing itself before restoring means this observer receives no further events.
                t.getLifecycle().detach(this);
                ((StateRestorer) this.payload).restore();
                return;
        }
    }
}
