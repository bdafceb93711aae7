/*
 * A parameterless action whose behaviour is picked by the selector stored with its payload. It can
 * toggle a MutableState, call f on a NavHostController, group a list of entries by key into a map,
 * build a map and pass it to the payload's invoke, or open a venue's URL. The payload is cast to
 * the selector's type on each invoke, so a mismatched pair fails with ClassCastException only when
 * invoked. Cases 0, 1 and the default return Unit; cases 2 and 3 return the map they build.
 */
package app.pet;

import a1.l0_2;
import a1.r0_2;
import a1.x0_2;

import app.location.AppExtensionsKt;
import app.location.IntentActionsKt;

import kotlin.Unit;

import java.util.ArrayList;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.MutableState;
import q2.o1_2;
import q2.s0_2;
import q2.t0_2;

import tw.gov.dordador.imc.newtaipay.model.VenueInfo;

import kotlin.jvm.functions.Function0;

public final class VenueAction implements Function0 {

    public final int selector;
    public final Object payload;

    public VenueAction(Object payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        final int i = selector;
        Object obj = Unit.INSTANCE;
        switch (i) {
            case 0:
                AppExtensionsKt.toggle((MutableState) payload);
                return obj;
            case 1:
                ((NavHostController) payload).f();
                return obj;
            case 2: {
                // Groups the entries by key; several entries under one key are collected into a list.
                ArrayList entries = ((o1_2) payload).a;
                int size = entries.size();
                r0_2 hashMap = new r0_2(size);
                int index = 0;
                int count = entries.size();
                while (index < count) {
                    Object key;
                    t0_2 current = (t0_2) entries.get(index);
                    Object value = current;
                    // An entry whose b is null is keyed by a alone; otherwise a new s0_2 built
                    // from a and b is the key.
                    if (current.b == null) {
                        key = current.a;
                    } else {
                        key = new s0_2(current.a, current.b);
                    }
                    // A negative lookup result marks the key absent; its bitwise complement is the
                    // slot used for the new key and value, so -3 stores the entry in slot 2.
                    int indexOf = hashMap.f(key);
                    boolean absent = indexOf < 0;
                    Object existing = absent ? null : hashMap.c[indexOf];
                    // The first value for a key is stored bare; a second wraps it and the new one
                    // into an l0_2 of capacity 2, and later values are appended to that l0_2.
                    if (existing != null) {
                        l0_2 out;
                        if (existing instanceof l0_2) {
                            out = (l0_2) existing;
                            out.a(value);
                        } else {
                            Object[] emptyArray = x0_2.a;
                            out = new l0_2(2);
                            out.a(existing);
                            out.a(value);
                        }
                        value = out;
                    }
                    if (!absent) {
                        hashMap.c[indexOf] = value;
                    } else {
                        int insertAt = ~indexOf;
                        hashMap.b[insertAt] = key;
                        hashMap.c[insertAt] = value;
                    }
                    index++;
                }
                return new s2.a_2(hashMap);
            }
            case 3: {
                yd.c_2 map = yd.a_2.a();
                ((vf.i) payload).invoke(map);
                return map;
            }

            default:
                String url = ((VenueInfo) payload).getUrl();
                // A null URL is replaced so openUrl always receives a non-null string.
                if (url == null) {
                    url = "";
                }
                IntentActionsKt.openUrl(url);
                return obj;
        }
    }
}
