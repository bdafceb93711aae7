/*
 * Lists the three auth actions and keeps a cached Entries list built from values().
 */
package app.biometric;

import kotlin.enums.EnumEntries;

public enum AuthAction {
    Login,
    Forget,
    Close;

    public static final EnumEntries Entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return Entries;
    }
}
