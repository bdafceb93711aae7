/*
 * Three availability values, also exposed as a Kotlin EnumEntries list built from values().
 */
package app.points;

import kotlin.enums.EnumEntries;


public enum Availability {
    available,
    used,
    disable;

    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
