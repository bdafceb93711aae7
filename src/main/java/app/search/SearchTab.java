package app.search;

import kotlin.enums.EnumEntries;

import app.util.z8;

public enum SearchTab {
    Bookmark,
    Detail;

    /**
     * entries is built once from values(), and getEntries returns that same object on each call.
     */
    public static final nh.b_2 entries = z8.a(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
