/*
 * Creates Handlers bound to a given Looper, preferring an asynchronous one. On API 28 and later
 * this goes through d_2.e. On older versions the hidden constructor gets async true, and any
 * reflection failure falls back to an ordinary Handler.
 */
package mainexecutor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import b0.n_2;

import b6.d_2;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executors;

import app.util.u7_2;

public final class MainThreadExecutor extends u7_2 {

    public final Object lock = new Object();

    public volatile Handler mainHandler;

    public MainThreadExecutor() {
        int i = 2;
        // Builds a four-thread pool with thread factory n_2(2); the pool is not kept in a field.
        Executors.newFixedThreadPool(4, new n_2(i));
    }

    public static Handler createMainHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return d_2.e(looper);
        }
        // Older platforms: use the hidden (Looper, Callback, boolean) constructor via reflection.
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            // Both failure kinds end the same way: a plain Handler, whose messages are
            // synchronous.
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }
}
