/*
 * Turns a CoreElement into a value through one of thirty single-argument CoreElementExtensionsKt
 * calls, packaged as a Kotlin Function1 so it can be passed wherever such a function is expected.
 * The only field is classId, set once in the constructor. Each invoke() therefore depends only on
 * that id and its argument, and returns the chosen call's result without keeping it.
 */
package com.sytenix.internal.coreextensions;

import com.sytenix.internal.jni.CoreElement;
import kotlin.jvm.functions.Function1;

public final class ElementInfoMapper implements Function1 {
    // Selects which function this instance forwards to.
    public final int classId;

    /**
     * Any int is accepted. Ids outside 0 to 28 are not rejected; they select the default branch.
     */
    public ElementInfoMapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // A single cast covers all branches, so passing anything other than a CoreElement fails
        // here with ClassCastException before any target runs. Null is let through to the target.
        CoreElement it = (CoreElement) obj;
        // For example, classId 12 applied to an element e returns CoreElementExtensionsKt.r(e),
        // and classId 0 returns i8(e).
        switch (this.classId) {
            case 0:
                return CoreElementExtensionsKt.i8(it);
            case 1:
                return CoreElementExtensionsKt.J6(it);
            case 2:
                return CoreElementExtensionsKt.h7(it);
            case 3:
                return CoreElementExtensionsKt.Z3(it);
            case 4:
                return CoreElementExtensionsKt.u4(it);
            case 5:
                return CoreElementExtensionsKt.K6(it);
            case 6:
                return CoreElementExtensionsKt.b4(it);
            case 7:
                return CoreElementExtensionsKt.X1(it);
            case 8:
                return CoreElementExtensionsKt.A3(it);
            case 9:
                return CoreElementExtensionsKt.H7(it);
            case 10:
                return CoreElementExtensionsKt.Y1(it);
            case 11:
                return CoreElementExtensionsKt.T1(it);
            case 12:
                return CoreElementExtensionsKt.r(it);
            case 13:
                return CoreElementExtensionsKt.a6(it);
            case 14:
                return CoreElementExtensionsKt.n(it);
            case 15:
                return CoreElementExtensionsKt.s6(it);
            case 16:
                return CoreElementExtensionsKt.j7(it);
            case 17:
                return CoreElementExtensionsKt.C0(it);
            case 18:
                return CoreElementExtensionsKt.G0(it);
            case 19:
                return CoreElementExtensionsKt.p1(it);
            case 20:
                return CoreElementExtensionsKt.D0(it);
            case 21:
                return CoreElementExtensionsKt.k0(it);
            case 22:
                return CoreElementExtensionsKt.g3(it);
            case 23:
                return CoreElementExtensionsKt.L4(it);
            case 24:
                return CoreElementExtensionsKt.I5(it);
            case 25:
                return CoreElementExtensionsKt.F7(it);
            case 26:
                return CoreElementExtensionsKt.L5(it);
            case 27:
                return CoreElementExtensionsKt.U(it);
            case 28:
                return CoreElementExtensionsKt.U4(it);
            // Serves every id not listed, such as 29 or -3, by calling j.
            default:
                return CoreElementExtensionsKt.j(it);
        }
    }
}
