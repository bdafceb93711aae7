/*
 * Implements d.b_2 for a ComponentHost owner. Kind 0 passes the owner and the received component
 * to ComponentHost.onContextReady.
 */
package app.lifecycle;

import tw.gov.dordador.imc.newtaipay.MainActivity;

public final class DispatcherAction implements d.b_2 {
    public final int kind;
    public final ComponentHost owner;

    public DispatcherAction(ComponentHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void a(ComponentHost component) {
        switch (kind) {
            case 0: {
                ComponentHost.onContextReady(owner, component);
                return;
            }
            default: {
                // Any nonzero kind requires the owner to be a MainActivity; it reads the y6.u_2 at
                // c_3.X and passes it twice, with null, to its Z.b.
                y6.u_2 callback = (y6.u_2) ((MainActivity) owner).c_3.X;
                callback.Z.b(callback, callback, null);
                return;
            }
        }
    }
}
