/*
 * Returns the SharedScopeHolder.SHARED_SCOPE key through a static accessor.
 */
package app.ui5;

import app.scope.SharedScopeHolder;
import key.StringKey;

public abstract class SharedDispatcherProvider {

    public static StringKey getSharedScope() {
        return SharedScopeHolder.SHARED_SCOPE;
    }
}
