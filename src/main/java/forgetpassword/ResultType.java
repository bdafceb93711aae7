/*
 * Three outcomes, Success, Cancel and ContactCS, with entries listing them in declaration order.
 */
package forgetpassword;

import kotlin.enums.EnumEntries;

public enum ResultType {

    Success, Cancel, ContactCS;

    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
