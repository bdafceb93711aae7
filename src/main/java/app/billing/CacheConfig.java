/*
 * Holds one ComposableLambdaImpl, created once when the class loads, that wraps ContentLambda(16).
 */
package app.billing;

import app.vehicle.ContentLambda;

public abstract class CacheConfig {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cache = new androidx.compose.runtime.internal.ComposableLambdaImpl(214720177, false, new ContentLambda(16));
}
