package app.scanner;

import kotlin.enums.EnumEntries;
import app.enums.b_2;

import app.util.z8;

public enum FlashState {
    ON,
    OFF;

    /**
     * Built once from values() in declaration order: ON has ordinal 0 and OFF has ordinal 1.
     */
    public static final b_2 entries = z8.a(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    FlashState() {
    }
}
