/*
 * Exposes one of thirty single-argument CoreElementExtensionsKt calls, chosen by classId, as a
 * Kotlin Function1 taking a CoreElement. Each invoke() casts the argument once, runs the selected
 * call and returns its result without storing it. Because classId is final and is the only field,
 * a given instance always makes the same call and holds nothing between uses.
 */
package com.sytenix.internal.coreextensions;

import com.sytenix.internal.jni.CoreElement;
import kotlin.jvm.functions.Function1;

public final class ElementStateMapper implements Function1 {
    // Selects which function this instance forwards to.
    public final int classId;

    /**
     * Accepts any int. Only 0 to 28 have a case of their own, and the rest share the default.
     */
    public ElementStateMapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast before dispatch, so a non-CoreElement fails with ClassCastException
        // for every classId, while null is forwarded to the target untouched.
        CoreElement it = (CoreElement) obj;
        // For example, an instance built with 9 and applied to an element e returns
        // CoreElementExtensionsKt.K2(e).
        switch (this.classId) {
            case 0:
                return CoreElementExtensionsKt.b7(it);
            case 1:
                return CoreElementExtensionsKt.B4(it);
            case 2:
                return CoreElementExtensionsKt.D2(it);
            case 3:
                return CoreElementExtensionsKt.l0(it);
            case 4:
                return CoreElementExtensionsKt.u(it);
            case 5:
                return CoreElementExtensionsKt.N(it);
            case 6:
                return CoreElementExtensionsKt.F5(it);
            case 7:
                return CoreElementExtensionsKt.d8(it);
            case 8:
                return CoreElementExtensionsKt.o3(it);
            case 9:
                return CoreElementExtensionsKt.K2(it);
            case 10:
                return CoreElementExtensionsKt.n5(it);
            case 11:
                return CoreElementExtensionsKt.y6(it);
            case 12:
                return CoreElementExtensionsKt.j0(it);
            case 13:
                return CoreElementExtensionsKt.W5(it);
            case 14:
                return CoreElementExtensionsKt.F4(it);
            case 15:
                return CoreElementExtensionsKt.w6(it);
            case 16:
                return CoreElementExtensionsKt.E0(it);
            case 17:
                return CoreElementExtensionsKt.N6(it);
            case 18:
                return CoreElementExtensionsKt.d0(it);
            case 19:
                return CoreElementExtensionsKt.G5(it);
            case 20:
                return CoreElementExtensionsKt.H2(it);
            case 21:
                return CoreElementExtensionsKt.B1(it);
            case 22:
                return CoreElementExtensionsKt.S6(it);
            case 23:
                return CoreElementExtensionsKt.e5(it);
            case 24:
                return CoreElementExtensionsKt.z1(it);
            case 25:
                return CoreElementExtensionsKt.I2(it);
            case 26:
                return CoreElementExtensionsKt.P1(it);
            case 27:
                return CoreElementExtensionsKt.H1(it);
            case 28:
                return CoreElementExtensionsKt.T(it);
            // Handles ids 29 and above and all negative ids by calling J7.
            default:
                return CoreElementExtensionsKt.J7(it);
        }
    }
}
