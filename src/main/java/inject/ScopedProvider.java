/*
 * Marker interface: a ValueSource with no members of its own, implemented by the scoped caching
 * provider DoubleCheck.
 */
package inject;

import provide.ValueSource;

public interface ScopedProvider extends ValueSource {}
