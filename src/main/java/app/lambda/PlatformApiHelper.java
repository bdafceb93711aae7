/*
 * Wraps two platform calls that need API 34: setting the background activity start mode on
 * ActivityOptions and adding visible line bounds to a CursorAnchorInfo builder. Both click
 * listeners call setBackgroundStartAllowed only after checking SDK_INT against 34.
 */
package app.lambda;

import android.app.ActivityOptions;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class PlatformApiHelper {

    public static ActivityOptions setBackgroundStartAllowed(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void addVisibleLines(CursorAnchorInfo.Builder builder,
            float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
