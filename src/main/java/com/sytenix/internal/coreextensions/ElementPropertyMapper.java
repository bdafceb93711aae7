/*
 * Selects one of thirty single-argument CoreElementExtensionsKt calls by classId and exposes it as
 * a Kotlin Function1 over CoreElement. A call to invoke() casts the argument, dispatches through
 * the switch and returns the target's result unchanged. No other state is kept, so one instance
 * built for a given id behaves the same on every call and can be shared.
 */
package com.sytenix.internal.coreextensions;

import com.sytenix.internal.jni.CoreElement;
import kotlin.jvm.functions.Function1;

public final class ElementPropertyMapper implements Function1 {
    // Selects which function this instance forwards to.
    public final int classId;

    /**
     * The id is stored without validation. Values beyond 28 and negative values all end in the
     * default branch.
     */
    public ElementPropertyMapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casting ahead of the switch means any wrongly typed argument throws ClassCastException
        // regardless of classId. Null passes the cast and reaches the chosen target as it is.
        CoreElement it = (CoreElement) obj;
        // For example, an instance built with 18 and applied to an element e returns
        // CoreElementExtensionsKt.b(e).
        switch (this.classId) {
            case 0:
                return CoreElementExtensionsKt.S7(it);
            case 1:
                return CoreElementExtensionsKt.r3(it);
            case 2:
                return CoreElementExtensionsKt.p3(it);
            case 3:
                return CoreElementExtensionsKt.U5(it);
            case 4:
                return CoreElementExtensionsKt.S3(it);
            case 5:
                return CoreElementExtensionsKt.V(it);
            case 6:
                return CoreElementExtensionsKt.M7(it);
            case 7:
                return CoreElementExtensionsKt.t0(it);
            case 8:
                return CoreElementExtensionsKt.h(it);
            case 9:
                return CoreElementExtensionsKt.P7(it);
            case 10:
                return CoreElementExtensionsKt.X2(it);
            case 11:
                return CoreElementExtensionsKt.o6(it);
            case 12:
                return CoreElementExtensionsKt.Y3(it);
            case 13:
                return CoreElementExtensionsKt.d(it);
            case 14:
                return CoreElementExtensionsKt.g5(it);
            case 15:
                return CoreElementExtensionsKt.i5(it);
            case 16:
                return CoreElementExtensionsKt.N5(it);
            case 17:
                return CoreElementExtensionsKt.H6(it);
            case 18:
                return CoreElementExtensionsKt.b(it);
            case 19:
                return CoreElementExtensionsKt.f1(it);
            case 20:
                return CoreElementExtensionsKt.f6(it);
            case 21:
                return CoreElementExtensionsKt.H5(it);
            case 22:
                return CoreElementExtensionsKt.Z1(it);
            case 23:
                return CoreElementExtensionsKt.g(it);
            case 24:
                return CoreElementExtensionsKt.u2(it);
            case 25:
                return CoreElementExtensionsKt.a3(it);
            case 26:
                return CoreElementExtensionsKt.d1(it);
            case 27:
                return CoreElementExtensionsKt.q5(it);
            case 28:
                return CoreElementExtensionsKt.Z7(it);
            // Taken by any id not matched above, for instance 30 or -1, which calls E2.
            default:
                return CoreElementExtensionsKt.E2(it);
        }
    }
}
