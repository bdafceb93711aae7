package app.push;

import app.util.z8;

/**
 * Ordinals and $ENTRIES follow declaration order, with INITIAL first.
 */
public enum PushDisplayMode {
    INITIAL,
    ICON,
    FULL;

    public static final nh.b_2 $ENTRIES = z8.a(values());

    PushDisplayMode() {
    }

    public static nh.a_2 getEntries() {
        return $ENTRIES;
    }
}
