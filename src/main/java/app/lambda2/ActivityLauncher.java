/*
 * Forwards a launch input to whatever launcher the shared LauncherHolder holds at the time of the
 * call. It throws IllegalStateException if no launcher has been set yet.
 */
package app.lambda2;

import app.ui.activityresult.c_2;
import app.ui.activityresult.g_2;

public final class ActivityLauncher extends c_2 {

    public ActivityLauncher(LauncherHolder launcherHolder) {
        this.holder = launcherHolder;
    }

    public final LauncherHolder holder;

    @Override
    public final void a(Object input) {
        // The launcher is read on each call rather than captured in the constructor, so one
        // assigned after construction is still used.
        g_2 launcher = holder.launcher;
        if (launcher != null) {
            launcher.a(input);
        } else {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
