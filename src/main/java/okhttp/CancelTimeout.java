/*
 * Timeout that cancels the call it belongs to once it fires.
 */
package okhttp;

import app.files.AsyncTimeout;

public final class CancelTimeout extends AsyncTimeout {
    public final RealCall call;
    public CancelTimeout(RealCall call) {
        this.call = call;
    }
    @Override
    public final void timedOut() {
        this.call.cancel();
    }
}
