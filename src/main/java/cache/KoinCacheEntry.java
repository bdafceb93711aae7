/*
 * Closing an entry drops one scope from the registry of the KoinApplication it holds. The scope is
 * looked up by key in the registry's concurrent map. When none is found, close returns without
 * doing anything.
 */
package cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import app.koin.KoinApplication;

import camera.task.ListenerStore;

import listeners.ScopeListener;

import registry.ScopeRegistry;

import scope.RootScope;

/** Closing removes the scope registered under {@link #key}. */
public final class KoinCacheEntry implements AutoCloseable {
    public final String key;
    public final KoinApplication cache;

    public KoinCacheEntry(String key, KoinApplication cache) {
        this.key = key;
        this.cache = cache;
    }

    @Override
    public final void close() {
        final ScopeRegistry registry = cache.registry;
        final ConcurrentHashMap scopes = registry.scopes;
        // ConcurrentHashMap.get returns null for an absent key, which takes the no-op path. It
        // throws NullPointerException if key itself is null.
        final RootScope scope = (RootScope) scopes.get(key);
        if (scope != null) {
            ListenerStore store = registry.owner.listenerStore;
            // The listener values are copied into an array before the loop, so the loop walks a
            // fixed array rather than the live map.
            ScopeListener[] listeners = (ScopeListener[]) ((ConcurrentHashMap) store.listeners).values().toArray(new ScopeListener[0]);
            // No listener is ever selected, so this list stays empty
            ArrayList matching = new ArrayList<>();
            for (ScopeListener listener : listeners) {}
            Iterator iterator = matching.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                throw new ClassCastException();
            }
            // The removal uses the scope's own id rather than key, so the entry found under key
            // goes only when the two are equal.
            scopes.remove(scope.id);
        }
    }
}
