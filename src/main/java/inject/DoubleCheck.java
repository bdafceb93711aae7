package inject;

import provide.ValueSource;

/**
 * Caches the value of a delegate {@link Provider}. Double-checked locking keeps the delegate from being called more
 * than once in most cases; a recursive call that yields a different value is rejected.
 */
public final class DoubleCheck implements ScopedProvider {
    /**
     * Sentinel for "not yet computed". It is compared by identity, so any delegate result can be
     * cached, including null.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider factory;
    public volatile Object value;

    public static ScopedProvider of(Provider factory) {
        // An existing DoubleCheck is returned unchanged, so caching layers never nest.
        if ((Object) factory instanceof DoubleCheck) return (ScopedProvider) factory;
        DoubleCheck check = new DoubleCheck();
        check.value = UNINITIALIZED;
        check.factory = factory;
        return check;
    }

    @Override
    public final Object get() {
        // This read takes no lock. Once a value is stored, callers return from here without
        // synchronizing.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    // Re-read after the delegate runs, because a recursive get() inside
                    // factory.get() may already have stored a value.
                    Object currentValue = value;

                    /* re-entrant call */
                    if (currentValue != UNINITIALIZED && currentValue != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentValue
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }

                    // Stored before factory is cleared. Any thread still seeing the sentinel
                    // re-checks under the lock and never reaches the cleared factory.
                    this.value = result;
                    /* The delegate is no longer needed once the value is cached */
                    factory = null;
                }
            }
        }
        return result;
    }
}
