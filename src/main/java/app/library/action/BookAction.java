/*
 * Lists the three actions a book row can trigger, with a cached entries list.
 */
package app.library.action;

import app.util.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import enums.EnumEntriesList;

public enum BookAction {

    ShowCard,
    ChangeLocation,
    Cancel;

    /**
     * Built once from values(), so its order matches declaration order.
     */
    public static final EnumEntriesList entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
