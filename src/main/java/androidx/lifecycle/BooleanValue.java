/*
 * Ties an observer to a fragment's lifecycle: it counts as active only while the owner's state is
 * STARTED or later, and it removes itself from the observed value once the owner is destroyed.
 */
package androidx.lifecycle;

import fragment.Fragment;

public final class BooleanValue extends ObserverWrapper implements StateObserver {
    public final ObservableValue liveData;
    public final Fragment owner;

    @Override
    public void detach() {
        this.owner.lifecycleRegistry.removeObserver(this);
    }

    @Override
    public boolean isAttachedTo(Fragment fragment) {
        return this.owner == fragment;
    }

    @Override
    public boolean shouldBeActive() {
        return this.owner.lifecycleRegistry.state.compareTo(Event.STARTED) >= 0;
    }

    public BooleanValue(ObservableValue observableValue, Fragment fragment, SessionDetails observerVar) {
        super(observableValue, observerVar);
        this.liveData = observableValue;
        this.owner = fragment;
    }

    @Override
    public void onStateChanged(StateOwner t, Transition event) {
        Event state = this.owner.lifecycleRegistry.state;
        if (state == Event.DESTROYED) {
            this.liveData.removeObserver(this.observer);
            return;
        }
        Event event2 = null;
        // setActive can dispatch a value whose handlers move the lifecycle again, so the state is
        // re-read and the loop repeats until it stays the same between two passes.
        while (event2 != state) {
            setActive(shouldBeActive());
            event2 = state;
            state = this.owner.lifecycleRegistry.state;
        }
    }
}
