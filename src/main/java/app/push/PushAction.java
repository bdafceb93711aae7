package app.push;

import app.util.z8;

/**
 * Reordering is allowed: PushActionMappings reads ordinals at runtime rather than fixed positions.
 */
public enum PushAction {
    PIN,
    UNPIN,
    DELETE,
    READ,
    DETAIL;

    public static final nh.b_2 $ENTRIES = z8.a(values());

    PushAction() {
    }

    public static nh.a_2 getEntries() {
        return $ENTRIES;
    }
}
