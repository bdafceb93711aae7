/*
 * Checks once, when the class loads, whether the device runs API level 34 or newer.
 */
package app.ui.handwriting;

import android.os.Build;

public abstract class Api34Support {
    public static final boolean IS_API_34_OR_NEWER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
}
