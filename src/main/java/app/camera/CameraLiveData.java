/*
 * Holds a camera value and an optional current source, and serves that source's value or the
 * camera as its own. d() reads the source when one is set and otherwise returns the camera given
 * to the constructor. g() and h() each walk every entry of the sources map and act on each entry's
 * h0_2 value.
 */
package app.camera;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;

import java.util.Iterator;
import java.util.Map;

import n.b_2;
import n.f_2;

public final class CameraLiveData extends i0_2 {
    public final b0.e_2 camera;
    public f_2 sources = new f_2();
    public g0_2 source;
    public final a4.g0_2 sourceHelper;

    @Override
    public final void g() {
        Iterator it = this.sources.iterator();
        while (true) {
            // The iterator is cast to b_2 on each pass; the loop ends only when it has no more
            // entries.
            b_2 entries = (b_2) it;
            if (!entries.hasNext()) {
                return;
            }
            // The map key is ignored; only the entry's value is used, and it is passed to a call
            // on its own a field.
            h0_2 source = (h0_2) ((Map.Entry) entries.next()).getValue();
            source.a.f(source);
        }
    }

    @Override
    public final void h() {
        Iterator it = this.sources.iterator();
        while (true) {
            b_2 entries = (b_2) it;
            if (!entries.hasNext()) {
                return;
            }
            ((h0_2) ((Map.Entry) entries.next()).getValue()).b();
        }
    }

    // Falls back to the initial value while no source is attached.
    @Override
    public final Object d() {
        g0_2 current = this.source;
        if (current == null) {
            return this.camera;
        }
        Object value = current.d();
        // The value read from the source is returned unchanged.
        this.sourceHelper.getClass();
        return value;
    }

    public CameraLiveData(b0.e_2 camera) {
        final a4.g0_2 helper = new a4.g0_2(26);
        this.camera = camera;
        this.sourceHelper = helper;
    }
}
