/*
 * Ties a result callback to a lifecycle owner. On ON_START it puts the contract and callback into
 * the registry's callback map e, then delivers any result waiting for this key. On ON_STOP it
 * removes that callback, and on ON_DESTROY it unregisters the key through the registry's e method.
 * Waiting results are read from two places: the already-parsed map f and the raw bundle g.
 */
package app.ui.activityresult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.activityresult.a_2;
import app.ui.activityresult.b_2;
import app.ui.activityresult.e_2;
import app.ui.activityresult.h_2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui5.s1_2;

public final class ActivityResultObserver implements LifecycleEventObserver {
    public final h_2 registry;
    public final String key;
    public final b_2 callback;
    public final f.b_2 contract;

    public ActivityResultObserver(h_2 registry, String key, b_2 callback, f.b_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        h_2 registry = this.registry;
        Map callbacks = registry.e;
        String key = this.key;
        if (Lifecycle.Event.ON_START == event) {
            Bundle pendingResults = registry.g;
            LinkedHashMap parsedPendingResults = registry.f;
            callbacks.put(key, new e_2(this.contract, this.callback));
            // Deliver results that arrived while the owner was stopped.
            if (parsedPendingResults.containsKey(key)) {
                Object parsedResult = parsedPendingResults.get(key);
                // The entry is removed before the callback runs, so if the callback throws, the
                // result is not delivered a second time.
                parsedPendingResults.remove(key);
                this.callback.a(parsedResult);
            }
            // A raw result in the bundle is parsed by the contract from its c and X fields. It is
            // removed first, so it is delivered only once.
            a_2 pendingResult = (a_2) s1_2.b(key, pendingResults);
            if (pendingResult != null) {
                pendingResults.remove(key);
                this.callback.a(this.contract.parseResult(pendingResult.c, pendingResult.X));
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            callbacks.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.e(key);
        }
    }
}
