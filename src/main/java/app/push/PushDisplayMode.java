/*
 * Three display modes in declared order; $ENTRIES caches the list that getEntries returns.
 */
package app.push;

public enum PushDisplayMode {
    INITIAL,
    ICON,
    FULL;

    public static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    PushDisplayMode() {
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
