package forgetpassword;

import kotlin.enums.EnumEntries;
import app.enums.EnumEntries2;
import app.util.EnumEntriesKt;

public enum ResultType {

    Success, Cancel, ContactCS;

    /**
     * Built from values(), so order is Success, Cancel, ContactCS.
     */
    public static final EnumEntries2 entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
