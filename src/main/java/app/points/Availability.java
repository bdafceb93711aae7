package app.points;

import kotlin.enums.EnumEntries;
import app.enums.EnumEntries2;

import app.util.EnumEntriesKt;

public enum Availability {
    available,
    used,
    disable;

    /**
     * The entries are built once from values(), in declaration order, matching the ordinals that
     * SelectionResult uses.
     */
    public static final EnumEntries2 entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
