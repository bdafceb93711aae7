/*
 * Actions on push items; $ENTRIES is built once from values() and shared through getEntries.
 */
package app.push;

public enum PushAction {
    PIN,
    UNPIN,
    DELETE,
    READ,
    DETAIL;

    public static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    PushAction() {
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
