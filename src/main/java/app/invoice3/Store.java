package app.invoice3;

import app.mail2.LazyItemContent;

public abstract class Store {
    public static final y2.b_2 cacheStore;

    static {
        LazyItemContent content = new LazyItemContent(12);
        // Built once when the class loads; every caller shares this instance.
        cacheStore = new y2.b_2(content, false, 1800191606);
    }
}
