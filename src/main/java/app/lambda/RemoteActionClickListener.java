/*
 * Handles a menu click for a RemoteAction by sending its PendingIntent, with options allowing a
 * background activity start on API 34 and later. A canceled intent is logged under the
 * TextClassification tag and the click still counts as handled; any other throwable is rethrown
 * unchanged.
 */
package app.lambda;

import android.os.Build;

public final class RemoteActionClickListener implements android.view.MenuItem.OnMenuItemClickListener {

    public final android.app.RemoteAction remoteAction;

    public RemoteActionClickListener(android.app.RemoteAction remoteAction) {
        this.remoteAction = remoteAction;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(android.view.MenuItem menuItem) {
        try {
            final android.app.PendingIntent actionIntent = this.remoteAction.getActionIntent();
            // UPSIDE_DOWN_CAKE is API 34, the level setBackgroundStartAllowed needs, and the same
            // threshold ClickListener writes as the literal 34.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    actionIntent.send(PlatformApiHelper.setBackgroundStartAllowed(android.app.ActivityOptions.makeBasic()).toBundle());
                } catch (android.app.PendingIntent.CanceledException e) {
                    android.util.Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                }
            } else {
                // Below API 34, a canceled intent is logged the same way.
                try {
                    actionIntent.send();
                } catch (android.app.PendingIntent.CanceledException e) {
                    android.util.Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                }
            }
            // True is returned after a logged cancellation too, so the click is reported as
            // handled either way.
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
