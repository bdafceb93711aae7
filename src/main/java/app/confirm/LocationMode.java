package app.confirm;

import app.enums.a_2;
import app.enums.b_2;

import app.util.z8;

public enum LocationMode {
    GPS,
    MANUAL;

    /**
     * Built once from values(), so it keeps declaration order: GPS, then MANUAL.
     */
    public static final b_2 entries = z8.a(values());

    public static a_2 getEntries() {
        return entries;
    }
}
