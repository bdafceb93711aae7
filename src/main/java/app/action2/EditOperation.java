/*
 * Enum of two edit operations, add and record, with its constants also exposed as a Kotlin
 * EnumEntries list.
 */
package app.action2;

import kotlin.enums.EnumEntries;

public enum EditOperation {
    add,
    record;

    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
