/*
 * Applies one of thirty single-argument CoreElementExtensionsKt calls to a CoreElement, chosen by
 * classId and wrapped as a Kotlin Function1. invoke() performs one cast, switches and returns the
 * target's result directly. With classId as its sole, final field, an instance carries no other
 * state, so it may be reused freely across elements and calls.
 */
package com.sytenix.internal.coreextensions;

import com.sytenix.internal.jni.CoreElement;
import kotlin.jvm.functions.Function1;

public final class ElementValueMapper implements Function1 {
    // Selects which function this instance forwards to.
    public final int classId;

    /**
     * No check is made on the id here. Anything outside 0 to 28 quietly selects the default branch
     * when invoke() runs.
     */
    public ElementValueMapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // A single upfront cast means an argument of the wrong type throws ClassCastException
        // before any branch is taken. A null argument survives the cast and is passed on.
        CoreElement it = (CoreElement) obj;
        // For example, classId 10 applied to an element e returns CoreElementExtensionsKt.a(e),
        // and classId 0 returns P(e).
        switch (this.classId) {
            case 0:
                return CoreElementExtensionsKt.P(it);
            case 1:
                return CoreElementExtensionsKt.x1(it);
            case 2:
                return CoreElementExtensionsKt.F(it);
            case 3:
                return CoreElementExtensionsKt.U3(it);
            case 4:
                return CoreElementExtensionsKt.p5(it);
            case 5:
                return CoreElementExtensionsKt.U2(it);
            case 6:
                return CoreElementExtensionsKt.V3(it);
            case 7:
                return CoreElementExtensionsKt.k3(it);
            case 8:
                return CoreElementExtensionsKt.m5(it);
            case 9:
                return CoreElementExtensionsKt.O1(it);
            case 10:
                return CoreElementExtensionsKt.a(it);
            case 11:
                return CoreElementExtensionsKt.o4(it);
            case 12:
                return CoreElementExtensionsKt.n0(it);
            case 13:
                return CoreElementExtensionsKt.g2(it);
            case 14:
                return CoreElementExtensionsKt.p(it);
            case 15:
                return CoreElementExtensionsKt.y5(it);
            case 16:
                return CoreElementExtensionsKt.x6(it);
            case 17:
                return CoreElementExtensionsKt.T7(it);
            case 18:
                return CoreElementExtensionsKt.R2(it);
            case 19:
                return CoreElementExtensionsKt.D7(it);
            case 20:
                return CoreElementExtensionsKt.G4(it);
            case 21:
                return CoreElementExtensionsKt.I1(it);
            case 22:
                return CoreElementExtensionsKt.p4(it);
            case 23:
                return CoreElementExtensionsKt.y2(it);
            case 24:
                return CoreElementExtensionsKt.B2(it);
            case 25:
                return CoreElementExtensionsKt.s1(it);
            case 26:
                return CoreElementExtensionsKt.s2(it);
            case 27:
                return CoreElementExtensionsKt.T6(it);
            case 28:
                return CoreElementExtensionsKt.d3(it);
            // Every unlisted id, such as 29 or -2, calls m1.
            default:
                return CoreElementExtensionsKt.m1(it);
        }
    }
}
