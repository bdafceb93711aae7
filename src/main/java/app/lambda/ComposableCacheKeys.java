/*
 * Holds two shared ComposableLambda instances, each wrapping one of ComposableLambda5's singletons
 * with false and a fixed numeric key.
 */
package app.lambda;

import app.compose.ComposableLambda;

public abstract class ComposableCacheKeys {
    public static final ComposableLambda LAMBDA_CACHE_A = new ComposableLambda(ComposableLambda5.Second, false, 636288403);
    public static final ComposableLambda LAMBDA_CACHE_B = new ComposableLambda(ComposableLambda5.First, false, -1357803046);
}
