/*
 * Two camera directions, FRONT and BACK, with entries listing them in declaration order.
 */
package app.scanner;

import kotlin.enums.EnumEntries;

public enum CameraFacing {
    FRONT,
    BACK;

    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    CameraFacing() {
    }
}
