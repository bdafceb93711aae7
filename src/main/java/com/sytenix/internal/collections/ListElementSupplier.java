/*
 * Captures a list, an int index and a CoreElement so that one of two MutableListImpl calls can run
 * later through invoke(). Which call runs is fixed by the constructor used, not by an id passed
 * in.
 */
package com.sytenix.internal.collections;

import com.sytenix.internal.jni.CoreElement;
import kotlin.jvm.functions.Function0;

public final class ListElementSupplier implements Function0 {
    public final CoreElement element;
    public final int index;
    // Selects which function this instance forwards to.
    public final int classId;
    public final MutableListImpl list;

    /**
     * Placing the list before the index selects classId 1, which later calls MutableListImpl.e.
     */
    public ListElementSupplier(MutableListImpl mutableListImpl, int i, CoreElement coreElement) {
        this.classId = 1;
        this.list = mutableListImpl;
        this.index = i;
        this.element = coreElement;
    }

    /**
     * Placing the index first selects classId 0, which later calls MutableListImpl.f. Both target
     * calls take their arguments in the order index, list, element, whichever constructor was
     * used.
     */
    public ListElementSupplier(int i, MutableListImpl mutableListImpl, CoreElement coreElement) {
        this.classId = 0;
        this.index = i;
        this.list = mutableListImpl;
        this.element = coreElement;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MutableListImpl.f(this.index, this.list, this.element);
            default:
                return MutableListImpl.e(this.index, this.list, this.element);
        }
    }
}
