/*
 * Defines the two search tabs, Bookmark and Detail, and exposes them as an EnumEntries list in
 * declaration order.
 */
package app.search;

import kotlin.enums.EnumEntries;

public enum SearchTab {
    Bookmark,
    Detail;

    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
