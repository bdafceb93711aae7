/*
 * Three-constant enum whose entries list is built once from values() when the class loads.
 */
package app.map;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MapTheme {
    SYSTEM,
    LIGHT,
    DARK;

    public static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    MapTheme(){}
}
