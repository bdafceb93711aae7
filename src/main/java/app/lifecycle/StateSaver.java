/*
 * Implements the d_2 saveState callback and returns a Bundle for one of five targets chosen by
 * kind. Kind 0 delegates to ComponentHost.createSavedState. Kind 1 converts a map of lists into
 * parcelable array lists. Kind 2 first writes the current values of a handle's a0 and Y entries
 * back through o, then bundles its X map. Kind 3 repeats a check until it fails, sends ON_STOP and
 * returns an empty Bundle; any other kind returns the FragmentManager's X().
 */
package app.lifecycle;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import flow.m1_2;
import flow.x0_2;

import app.ui5.t1_2;

import tw.gov.dordador.imc.newtaipay.MainActivity;

import v8.d_2;

public final class StateSaver implements d_2 {
    public final int kind;
    public final Object target;

    public StateSaver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Bundle saveState() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                return ComponentHost.createSavedState((ComponentHost) target);
            }
            case 1: {
                z2.g_2 saveable = (z2.g_2) target;
                Map map = saveable.b();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String str = (String) entry.getKey();
                    List arrayList = (List) entry.getValue();
                    // putParcelableArrayList needs an ArrayList, so any other List is copied into
                    // one, and an ArrayList is passed without a copy.
                    bundle.putParcelableArrayList(str, arrayList instanceof ArrayList ? (ArrayList) arrayList : new ArrayList(arrayList));
                }
                return bundle;
            }
            case 2: {
                com.google.firebase.messaging.z_2 handle = (com.google.firebase.messaging.z_2) target;
                for (Map.Entry entry : (Set<Map.Entry>) hh.b0_2.l((LinkedHashMap) handle.a0).entrySet()) {
                    String str = (String) entry.getKey();
                    // Each a0 entry's current value is stored back into the handle under the same
                    // key.
                    handle.o(((m1_2) (x0_2) entry.getValue()).getValue(), str);
                }
                for (Map.Entry entry : (Set<Map.Entry>) hh.b0_2.l((LinkedHashMap) handle.Y).entrySet()) {
                    String str = (String) entry.getKey();
                    // Each Y entry's own saveState Bundle is stored under its key in the same way.
                    handle.o(((d_2) entry.getValue()).saveState(), str);
                }
                LinkedHashMap linkedHashMap = (LinkedHashMap) handle.X;
                // An empty X yields a zero-length array. Otherwise pairs is filled below with one
                // Pair per entry, in insertion order: X holding keys a then b gives [(a, va), (b,
                // vb)].
                kotlin.Pair[] pairs = (kotlin.Pair[]) (linkedHashMap.isEmpty() ? new kotlin.Pair[0] : null);
                if (pairs == null) {
                    ArrayList pairList = new ArrayList(linkedHashMap.size());
                    for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        String key = (String) entry2.getKey();
                        Object value = entry2.getValue();
                        kotlin.Pair pair = new kotlin.Pair(key, value);
                        pairList.add(pair);
                    }
                    pairs = (kotlin.Pair[]) pairList.toArray(new kotlin.Pair[0]);
                }
                // Arrays.copyOf passes a copy of the same length as the varargs to t1_2.a, and the
                // Bundle it returns is the result.
                return t1_2.a(Arrays.copyOf(pairs, pairs.length));
            }
            case 3: {
                y6.v_2 mainActivity = (MainActivity) target;
                // Repeats while y6.v_2.g returns true for the fragment manager, which is fetched
                // again through f() on each pass.
                while (true) {
                    androidx.fragment.app.FragmentManager fragmentManager = mainActivity.f();
                    androidx.lifecycle.q_2 destroyed = androidx.lifecycle.q_2.DESTROYED;
                    if (!y6.v_2.g(fragmentManager)) {
                        break;
                    }
                }
                // ON_STOP goes to X.e only after the loop ends, and this kind always returns an
                // empty Bundle.
                mainActivity.X.e(androidx.lifecycle.p_2.ON_STOP);
                return new Bundle();
            }
            default: {
                return ((androidx.fragment.app.FragmentManager) target).X();
            }
        }
    }
}
