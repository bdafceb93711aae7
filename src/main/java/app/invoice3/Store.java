/*
 * Creates one shared, non-tracking composable lambda wrapping a LazyItemContent when the class
 * loads; every use reads that same instance.
 */
package app.invoice3;

import app.mail2.LazyItemContent;

public abstract class Store {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cacheStore;

    static {
        LazyItemContent content = new LazyItemContent(12);
        cacheStore = new androidx.compose.runtime.internal.ComposableLambdaImpl(1800191606, false, content);
    }
}
