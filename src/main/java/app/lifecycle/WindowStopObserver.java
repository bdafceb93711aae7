/*
 * Observes lifecycle events for a ComponentHost. Kind 0 acts only on ON_STOP and cancels pending
 * input events on the window's decor view. Any other kind forwards the source and event to
 * ComponentHost.onLifecycleEvent.
 */
package app.lifecycle;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.p_2;
import androidx.lifecycle.w_2;
import androidx.lifecycle.y_2;

public final class WindowStopObserver implements w_2 {
    public final int kind;
    public final ComponentHost host;

    public WindowStopObserver(ComponentHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void g(y_2 source, p_2 event) {
        switch (kind) {
            case 0: {
                if (event == p_2.ON_STOP) {
                    Window window = host.getWindow();
                    if (window != null) {
                        // peekDecorView returns null when no decor view exists yet, and then
                        // nothing is cancelled; a null window is skipped in the same way.
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
            default: {
                ComponentHost.onLifecycleEvent(host, source, event);
                return;
            }
        }
    }
}
