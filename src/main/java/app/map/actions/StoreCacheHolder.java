package app.map.actions;

import app.mail2.LazyItemContent;

import y2.b_2;

/**
 * cache is created once, when the class is first used, and every caller shares it.
 */
public abstract class StoreCacheHolder {
    public static final b_2 cache;

    static {
        LazyItemContent content = new LazyItemContent(21);
        cache = new b_2(content, false, -2006122673);
    }
}
