/*
 * Handles menu item clicks in one of two ways chosen by kind. Kind 0 passes the session of a
 * FeePaymentViewModel held in second to the onClick function of an ActionHolder held in first. Any
 * other kind builds a PendingIntent for a text classification's intent, using first as the
 * Context, and sends it, logging rather than failing when the intent was canceled.
 */
package app.lambda;

import android.os.Build;

import app.menu.ActionHolder;

public final class ClickListener implements android.view.MenuItem.OnMenuItemClickListener {

    public final int kind;
    public final Object first;
    public final Object second;

    public ClickListener(int n, Object obj, Object obj2) {
        this.kind = n;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(android.view.MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects an ActionHolder in first and a FeePaymentViewModel in second;
                // other types fail with ClassCastException on the casts.
                try {
                    ((ActionHolder) this.first).onClick.invoke(((FeePaymentViewModel) this.second).session);
                    return true;
                } catch (Throwable th3) {
                    throw sneakyThrow(th3);
                }
            default:
                try {
                    android.view.textclassifier.TextClassification textClassification = (android.view.textclassifier.TextClassification) this.second;
                    String text = textClassification.getText();
                    // The request code is the hash of the classified text, or 0 when there is no
                    // text, so two classifications with equal text share a request code.
                    final android.app.PendingIntent activity = android.app.PendingIntent.getActivity((android.content.Context) this.first, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
                    // Options that allow a background activity start are built only on API 34 and
                    // later, which PlatformApiHelper's call needs.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(PlatformApiHelper.setBackgroundStartAllowed(android.app.ActivityOptions.makeBasic()).toBundle());
                        } catch (android.app.PendingIntent.CanceledException e) {
                            android.util.Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        }
                    } else {
                        try {
                            activity.send();
                        } catch (android.app.PendingIntent.CanceledException e) {
                            android.util.Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        }
                    }
                    // Returns true once a send was attempted, including when it was canceled and
                    // only logged.
                    return true;
                } catch (Throwable th4) {
                    // Any other failure propagates unchanged.
                    throw sneakyThrow(th4);
                }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
