/*
 * Binds one CoreElement at construction and, as a Kotlin Function1, combines it with each argument
 * given to invoke() through one of eleven two-argument CoreElementExtensionsKt calls picked by
 * classId. In every branch the bound element goes first and the argument second.
 */
package com.sytenix.internal.coreextensions;

import com.sytenix.internal.jni.CoreElement;
import kotlin.jvm.functions.Function1;

public final class ElementArgMapper implements Function1 {
    public final CoreElement element;
    // Selects which function this instance forwards to.
    public final int classId;

    /**
     * The element is stored once and reused on every invoke, so a single mapper can be applied
     * across many arguments.
     */
    public ElementArgMapper(CoreElement coreElement, int i) {
        this.classId = i;
        this.element = coreElement;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return CoreElementExtensionsKt.P2(this.element, (CoreElement) obj);
            case 1:
                return CoreElementExtensionsKt.f8(this.element, (CoreElement) obj);
            case 2:
                return CoreElementExtensionsKt.Z2(this.element, (CoreElement) obj);
            case 3:
                return CoreElementExtensionsKt.w5(this.element, (CoreElement) obj);
            case 4:
                return CoreElementExtensionsKt.w4(this.element, (CoreElement) obj);
            case 5:
                return CoreElementExtensionsKt.N0(this.element, (CoreElement) obj);
            case 6:
                return CoreElementExtensionsKt.m(this.element, (CoreElement) obj);
            case 7:
                return CoreElementExtensionsKt.h1(this.element, (CoreElement) obj);
            case 8:
                return CoreElementExtensionsKt.s3(this.element, (CoreElement) obj);
            case 9:
                return CoreElementExtensionsKt.A0(this.element, (CoreElement) obj);
            // Ids 10 and above, and negative ids, call k7.
            default:
                return CoreElementExtensionsKt.k7(this.element, (CoreElement) obj);
        }
    }
}
