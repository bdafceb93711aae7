/*
 * Creates one ComposableLambdaImpl when the class is loaded, wrapping LazyItemContent(21) under a
 * fixed key with tracking off, and shares it through cache.
 */
package app.map.actions;

import app.mail2.LazyItemContent;


public abstract class StoreCacheHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cache;

    static {
        LazyItemContent content = new LazyItemContent(21);
        cache = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2006122673, false, content);
    }
}
