/*
 * Enumerates the two contact channels, each with a fixed display title, and keeps the constants in
 * a cached Entries list built from values().
 */
package app.biometric;

import kotlin.enums.EnumEntries;

public enum ContactType {
    Mobile("手機號碼 (建議選項)"),
    Email("Email");

    public static final EnumEntries Entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public final String title;

    ContactType(String title) {
        this.title = title;
    }

    public static EnumEntries getEntries() {
        return Entries;
    }

    public final String getTitle() {
        return this.title;
    }
}
