/*
 * Runs one queued call on a worker thread and renames the thread after the request host. It enters
 * the call's timeout, gets the response and hands it, or the failure, to the callback. Whatever
 * happens, it reports itself finished to the client dispatcher and restores the thread name.
 */
package okhttp;

import app.ui5.ThrowableUtils;
import calls.Callback;
import calls.SessionDetails;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import network.ssl.Platform;

public final class AsyncCallRunnable implements Runnable {
    public final Callback responseCallback;
    public volatile AtomicInteger callCount;
    public final RealCall call;
    public AsyncCallRunnable(RealCall call, Callback responseCallback) {
        this.call = call;
        this.responseCallback = responseCallback;
        this.callCount = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String oldName = "OkHttp ".concat(this.call.request.url.host$okhttp());
        RealCall call = this.call;
        Thread currentThread = Thread.currentThread();
        String currentName = currentThread.getName();
        // The current name is saved before renaming, so the outer finally can restore it even when
        // the call throws.
        currentThread.setName(oldName);
        try {
            call.timeout.enter();
            boolean signalledCallback = false;
            try {
                SessionDetails response = call.getResponse();
                // Set before onResponse, so an IOException thrown by the callback itself is logged
                // instead of being reported a second time through onFailure.
                signalledCallback = true;
                this.responseCallback.onResponse(call, response);
            } catch (IOException e) {
                if (signalledCallback) {
                    String message = "Callback failure for " + RealCall.toLoggableString(call);
                    Platform.log(4, message, e);
                    // Returning here still runs both finally blocks, so the dispatcher is told and
                    // the thread name is restored.
                    return;
                }
                this.responseCallback.onFailure(call, e);
            } catch (Throwable t) {
                // Any other throwable cancels the call. The callback hears of it only if it has
                // not had a response yet, as an IOException with the cause attached as suppressed.
                // The throwable is then rethrown.
                call.cancel();
                if (!signalledCallback) {
                    IOException canceledException = new IOException("canceled due to " + t);
                    ThrowableUtils.addSuppressed(canceledException, t);
                    this.responseCallback.onFailure(call, canceledException);
                }
                throw t;
            } finally {
                // Runs on success and on every failure path, so the dispatcher learns this call is
                // done even when a throwable is rethrown.
                call.client.dispatcher.finished(this);
            }
        } finally {
            currentThread.setName(currentName);
        }
    }

}
