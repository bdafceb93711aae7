/*
 * Holds no state apart from classId. Instances serve as Kotlin Function1 values that turn a
 * CoreElement into whatever one of thirty single-argument CoreElementExtensionsKt calls returns.
 * invoke() casts its argument once, switches on classId and returns the chosen call's result
 * directly, so the same instance can be reused for any number of elements.
 */
package com.sytenix.internal.coreextensions;

import com.sytenix.internal.jni.CoreElement;
import kotlin.jvm.functions.Function1;

public final class ElementFlagMapper implements Function1 {
    // Selects which function this instance forwards to.
    public final int classId;

    /**
     * No bounds check is made: ids 0 to 28 map to their own cases, and every other int, including
     * negatives, maps to k1.
     */
    public ElementFlagMapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a non-CoreElement argument throws ClassCastException
        // whatever classId is. A null argument passes the cast and is handed to the target
        // unchanged.
        CoreElement it = (CoreElement) obj;
        // For example, an instance built with 3 and applied to an element e returns
        // CoreElementExtensionsKt.i6(e).
        switch (this.classId) {
            case 0:
                return CoreElementExtensionsKt.q4(it);
            case 1:
                return CoreElementExtensionsKt.S0(it);
            case 2:
                return CoreElementExtensionsKt.x2(it);
            case 3:
                return CoreElementExtensionsKt.i6(it);
            case 4:
                return CoreElementExtensionsKt.K4(it);
            case 5:
                return CoreElementExtensionsKt.v0(it);
            case 6:
                return CoreElementExtensionsKt.N4(it);
            case 7:
                return CoreElementExtensionsKt.n3(it);
            case 8:
                return CoreElementExtensionsKt.v6(it);
            case 9:
                return CoreElementExtensionsKt.g0(it);
            case 10:
                return CoreElementExtensionsKt.b2(it);
            case 11:
                return CoreElementExtensionsKt.S1(it);
            case 12:
                return CoreElementExtensionsKt.z4(it);
            case 13:
                return CoreElementExtensionsKt.Y4(it);
            case 14:
                return CoreElementExtensionsKt.z2(it);
            case 15:
                return CoreElementExtensionsKt.a0(it);
            case 16:
                return CoreElementExtensionsKt.P3(it);
            case 17:
                return CoreElementExtensionsKt.A5(it);
            case 18:
                return CoreElementExtensionsKt.Y7(it);
            case 19:
                return CoreElementExtensionsKt.E7(it);
            case 20:
                return CoreElementExtensionsKt.g4(it);
            case 21:
                return CoreElementExtensionsKt.y0(it);
            case 22:
                return CoreElementExtensionsKt.o2(it);
            case 23:
                return CoreElementExtensionsKt.W6(it);
            case 24:
                return CoreElementExtensionsKt.h6(it);
            case 25:
                return CoreElementExtensionsKt.Y5(it);
            case 26:
                return CoreElementExtensionsKt.H3(it);
            case 27:
                return CoreElementExtensionsKt.u0(it);
            case 28:
                return CoreElementExtensionsKt.T0(it);
            // Reached by ids 29 and up as well as by any negative id.
            default:
                return CoreElementExtensionsKt.k1(it);
        }
    }
}
