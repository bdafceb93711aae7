/*
 * Two phone kinds, Mobile and Landline, each with a fixed display title set at declaration;
 * entries lists both in declaration order.
 */
package contact;

import kotlin.enums.EnumEntries;

public enum PhoneType {
    Mobile("行動電話"),
    Landline("市內電話");

    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public final String title;

    PhoneType(final String str) {
        this.title = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getTitle() {
        return this.title;
    }
}
