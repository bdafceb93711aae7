/*
 * Base for an observer registered on an observable value: it records whether this observer is
 * active and the last version it got, and keeps the value's shared active-observer count in step.
 */
package androidx.lifecycle;

import fragment.Fragment;

public abstract class ObserverWrapper {
    public boolean active;
    public final ObservableValue liveData;

    /**
     * -1 marks that no version has been delivered yet.
     */
    public int lastVersion = -1;
    public final SessionDetails observer;

    public void detach() {
    }

    /**
     * BooleanValue overrides this to compare its owner by identity.
     */
    public boolean isAttachedTo(Fragment fragment) {
        return false;
    }

    public abstract boolean shouldBeActive();

    public ObserverWrapper(ObservableValue observableValue, SessionDetails observerVar) {
        this.liveData = observableValue;
        this.observer = observerVar;
    }

    /**
     * Only a real change does anything. The count moves by one; onActive fires when it goes from 0
     * to 1 and onInactive when it goes from 1 to 0, while 2 to 1 fires neither. A nested call made
     * from those callbacks sees changingActiveState set, only adjusts the count, and the outer
     * loop handles the new count. The flag is reset even if a callback throws.
     */
    public final void setActive(boolean z) {
        if (z != this.active) {
            this.active = z;
            int i = z ? 1 : -1;
            ObservableValue liveData = this.liveData;
            int previousCount = liveData.activeCount;
            liveData.activeCount = i + previousCount;
            if (!liveData.changingActiveState) {
                liveData.changingActiveState = true;
                // Callbacks may change the count again, so repeat until it settles.
                while (true) {
                    try {
                        int currentCount = liveData.activeCount;
                        if (previousCount != currentCount) {
                            boolean becameInactive = previousCount > 0 && currentCount == 0;
                            if (previousCount == 0 && currentCount > 0) {
                                liveData.onActive();
                            } else if (becameInactive) {
                                liveData.onInactive();
                            }
                            previousCount = currentCount;
                            continue;
                        }
                    } catch (Throwable e) {
                        liveData.changingActiveState = false;
                        throw e;
                    }
                    liveData.changingActiveState = false;
                    break;
                }
            }
            // A newly active observer is passed to dispatchingValue on its own.
            if (this.active) {
                liveData.dispatchingValue(this);
            }
        }
    }
}
