/*
 * Lists the three actions a book row can trigger, with a cached entries list.
 */
package app.library.action;

import kotlin.enums.EnumEntries;

public enum BookAction {

    ShowCard,
    ChangeLocation,
    Cancel;

    /**
     * Built once from values(), so its order matches declaration order.
     */
    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
