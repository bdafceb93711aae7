package app.esg;

import kotlin.enums.EnumEntries;
import app.enums.EnumEntries2;
import app.util.EnumEntriesKt;

/**
 * Declaration order BIND, PRIVACY, RECORD fixes the ordinals that StepMapping relies on.
 */
public enum PermissionStep {

    BIND, PRIVACY, RECORD;

    public static final EnumEntries2 entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
