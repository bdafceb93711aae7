/*
 * Four media kinds; the entries list is built once from values() and every getEntries call returns
 * that same list.
 */
package app.media;

/**
 * 表示媒體的類型。
 */
public enum MediaType {
    IMAGE,
    VIDEO,
    DOCUMENT,
    OTHER;

    public static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
