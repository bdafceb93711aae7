/*
 * Runnable for a ComponentHost: kind 0 invalidates the owner's menu, and any other kind passes the
 * owner to ComponentHost.runPendingAction.
 */
package app.lifecycle;

public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final ComponentHost owner;

    public RefreshRunnable(ComponentHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                owner.invalidateMenu();
                return;
            }
            default: {
                ComponentHost.runPendingAction(owner);
                return;
            }
        }
    }
}
