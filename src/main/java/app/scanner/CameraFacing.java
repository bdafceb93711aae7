package app.scanner;

import kotlin.enums.EnumEntries;
import app.enums.b_2;

import app.util.z8;

public enum CameraFacing {
    FRONT,
    BACK;

    /**
     * Built once from values(), so it follows declaration order. Reordering the constants changes
     * their ordinals.
     */
    public static final b_2 entries = z8.a(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    CameraFacing() {
    }
}
