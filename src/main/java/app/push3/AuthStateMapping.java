/*
 * Builds a table from DialogStyle ordinals to switch case numbers: 1 for none, 2 for logout, 3 for
 * finish. A constant missing at run time raises NoSuchFieldError, which is caught, so its slot
 * stays 0.
 */
package app.push3;

import app.dialogs.DialogStyle;

public abstract class AuthStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] styles = new int[DialogStyle.values().length];
        try {
            styles[DialogStyle.none.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styles[DialogStyle.logout.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            styles[DialogStyle.finish.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = styles;
    }
}
