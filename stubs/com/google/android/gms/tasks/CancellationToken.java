// Stand-in for Google Play services' com.google.android.gms.tasks.CancellationToken: tells whether
// the source that made it was cancelled.
package com.google.android.gms.tasks;

public class CancellationToken {
    boolean cancelled;

    public boolean isCancellationRequested() {
        return cancelled;
    }
}
