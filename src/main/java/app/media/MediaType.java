package app.media;

import app.util.z8;

/**
 * 表示媒體的類型。
 */
public enum MediaType {
    IMAGE,
    VIDEO,
    DOCUMENT,
    OTHER;

    /**
     * Built once from values() at class load, so it keeps declaration order.
     */
    public static final nh.b_2 $ENTRIES = z8.a(values());

    public static nh.a_2 getEntries() {
        return $ENTRIES;
    }
}
