/*
 * Three permission steps in the order BIND, PRIVACY, RECORD; entries lists them in that order.
 */
package app.esg;

import kotlin.enums.EnumEntries;

public enum PermissionStep {

    BIND, PRIVACY, RECORD;

    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
