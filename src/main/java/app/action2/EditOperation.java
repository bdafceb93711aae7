package app.action2;

import app.enums.a_2;
import app.enums.b_2;

import app.util.z8;

public enum EditOperation {
    add,
    record;

    /**
     * Built once when the class loads, from values(); getEntries always returns this same
     * instance.
     */
    public static final b_2 entries = z8.a(values());

    public static a_2 getEntries() {
        return entries;
    }
}
