/*
 * Thin static shims over framework calls added in API level 29, covering window insets builders,
 * render nodes, thumbnails, trace counters, notification delegation and force-dark and
 * bar-contrast flags. Each method makes one call and holds no state; the insets setters act on a
 * builder the caller gets from one of the two builder factories.
 */
package androidx.lifecycle;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.ThumbnailUtils;
import android.os.Trace;
import android.util.Size;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import java.io.File;

/**
 * Static wrappers, each making one framework call of API level 29.
 */
public abstract class Api29Impl {
    public static void stableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void systemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void mandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void tappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * Any throwable from the thumbnail call, including the checked IOException it declares, leaves
     * through sneakyThrow, so this method needs no throws clause; the throw keyword only satisfies
     * the compiler, since sneakyThrow never returns normally.
     */
    public static Bitmap createThumbnail(File file, Size size) {
        try {
            return ThumbnailUtils.createImageThumbnail(file, size, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static RenderNode newOverscrollNode() {
        // The string only names the node for debugging.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * Argument order is reversed relative to Trace.setCounter, which takes the name first.
     */
    public static void setCounter(long value, String counterName) {
        Trace.setCounter(counterName, value);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Makes the named package this app's notification delegate; clearNotificationDelegate
        // removes the delegate by passing null.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setNodePosition(RenderNode renderNode, int width, int height) {
        // The node always starts at the origin, so right and bottom are its width and height.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void disableStatusBarContrast(Window window) {
        // Turns off contrast enforcement for the status bar, while enforceNavigationBarContrast
        // turns it on for the navigation bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so nothing is
        // checked and the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
