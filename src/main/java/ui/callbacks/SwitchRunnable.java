/*
 * Runnable whose kind decides how it calls j() on the stored message. Kind 0 calls it directly, so
 * a null message throws a NullPointerException. Kind 1 and every other kind skip the call when the
 * message is null, so they behave the same.
 */
package ui.callbacks;

import b0.m1_2;

public final class SwitchRunnable implements Runnable {

    public final int kind;
    public final m1_2 message;

    public SwitchRunnable(m1_2 request, int i) {
        this.kind = i;
        this.message = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // No null check here, unlike the other kinds.
                this.message.j();
                return;
            case 1:
                m1_2 current = this.message;
                if (current != null) {
                    current.j();
                    return;
                }
                return;
            default:
                m1_2 currentMessage = this.message;
                if (currentMessage != null) {
                    currentMessage.j();
                    return;
                }
                return;
        }
    }
}
