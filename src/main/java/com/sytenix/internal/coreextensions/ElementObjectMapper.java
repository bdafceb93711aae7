/*
 * Maps one argument to a result through one of thirty CoreElementExtensionsKt calls, chosen by
 * classId and packaged as a Kotlin Function1. Unlike the other mappers in this package, it casts
 * in only some branches. Cases 0, 1, 2, 4, 15 and 26 cast the argument to CoreElement, while the
 * remaining branches pass it on as a plain Object. The instance keeps no state besides classId.
 */
package com.sytenix.internal.coreextensions;

import com.sytenix.internal.jni.CoreElement;
import kotlin.jvm.functions.Function1;

public final class ElementObjectMapper implements Function1 {
    // Selects which function this instance forwards to.
    public final int classId;

    /**
     * Any int is accepted, and ids beyond 28 as well as negative ids reach c5.
     */
    public ElementObjectMapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-CoreElement argument throws ClassCastException only under the six casting ids.
        // Under id 3, for example, the argument is handed to R6 as it is, and null passes through
        // in every branch.
        switch (this.classId) {
            case 0:
                return CoreElementExtensionsKt.I7((CoreElement) obj);
            case 1:
                return CoreElementExtensionsKt.C2((CoreElement) obj);
            case 2:
                return CoreElementExtensionsKt.j4((CoreElement) obj);
            case 3:
                return CoreElementExtensionsKt.R6(obj);
            case 4:
                return CoreElementExtensionsKt.l7((CoreElement) obj);
            case 5:
                return CoreElementExtensionsKt.B6(obj);
            case 6:
                return CoreElementExtensionsKt.C4(obj);
            case 7:
                return CoreElementExtensionsKt.r4(obj);
            case 8:
                return CoreElementExtensionsKt.q0(obj);
            case 9:
                return CoreElementExtensionsKt.c4(obj);
            case 10:
                return CoreElementExtensionsKt.x(obj);
            case 11:
                return CoreElementExtensionsKt.v2(obj);
            case 12:
                return CoreElementExtensionsKt.L1(obj);
            case 13:
                return CoreElementExtensionsKt.J4(obj);
            case 14:
                return CoreElementExtensionsKt.F2(obj);
            case 15:
                return CoreElementExtensionsKt.H((CoreElement) obj);
            case 16:
                return CoreElementExtensionsKt.Q0(obj);
            case 17:
                return CoreElementExtensionsKt.G(obj);
            case 18:
                return CoreElementExtensionsKt.D1(obj);
            case 19:
                return CoreElementExtensionsKt.V4(obj);
            case 20:
                return CoreElementExtensionsKt.m2(obj);
            case 21:
                return CoreElementExtensionsKt.x4(obj);
            case 22:
                return CoreElementExtensionsKt.h4(obj);
            case 23:
                return CoreElementExtensionsKt.R7(obj);
            case 24:
                return CoreElementExtensionsKt.V5(obj);
            case 25:
                return CoreElementExtensionsKt.k2(obj);
            case 26:
                return CoreElementExtensionsKt.b1((CoreElement) obj);
            case 27:
                return CoreElementExtensionsKt.y(obj);
            case 28:
                return CoreElementExtensionsKt.I0(obj);
            // The default branch forwards the argument uncast to c5.
            default:
                return CoreElementExtensionsKt.c5(obj);
        }
    }
}
