/*
 * Flash on or off; entries is created once at class load, in declaration order.
 */
package app.scanner;

import kotlin.enums.EnumEntries;

public enum FlashState {
    ON,
    OFF;

    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    FlashState() {
    }
}
