/*
 * Consumer whose kind picks one of four actions on its target. Kind 0 ignores the message and
 * calls ob.k_2.a(). Kind 1 treats the target as a map, derives a value per entry from the message
 * and posts a p0.i task for it. Kind 2 logs and calls the release callback if one exists. Any
 * other kind forwards the message to an f5.i target.
 */
package ui.callbacks;

import java.util.Map;
import java.util.Set;

public final class SwitchConsumer implements f6.a_2 {

    public final int kind;
    public final Object target;

    public SwitchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object messagePacket) {
        switch (this.kind) {
            case 0:
                eg.c_2 request = (eg.c_2) this.target;
                // getClass() throws a NullPointerException when the target is null, so a missing
                // request fails before ob.k_2.a() runs.
                request.getClass();
                ob.k_2.a();
                return;
            case 1:
                Map map = (Map) this.target;
                b0.k_2 update = (b0.k_2) messagePacket;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Example: with update.b 90 and key f 30, i is 60. If the key's g is set, i
                    // becomes -60 before i0.f_2.i converts it.
                    int i = update.b - ((r0.b_2) entry.getKey()).f;
                    if (((r0.b_2) entry.getKey()).g) {
                        i = -i;
                    }
                    int rotation = i0.f_2.i(i);
                    p0.k_2 value = (p0.k_2) entry.getValue();
                    value.getClass();
                    // Posts one task per map entry, each carrying that entry's value and converted
                    // number along with -1.
                    ob.k_2.d(new p0.i(value, rotation, -1));
                }
                return;
            case 2:
                com.google.firebase.messaging.q_2 releaseCallback = (com.google.firebase.messaging.q_2) this.target;
                nb.l1_2.b("SurfaceViewImpl", "Safe to release surface.");
                // A null callback is allowed and only the log line is written.
                if (releaseCallback != null) {
                    releaseCallback.b();
                    return;
                }
                return;
            default:
                ((f5.i) this.target).a((b0.j_2) messagePacket);
                return;
        }
    }
}
