/*
 * Two location modes, GPS and MANUAL, with an entries list built once from values().
 */
package app.confirm;

import kotlin.enums.EnumEntries;

public enum LocationMode {
    GPS,
    MANUAL;

    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
