/*
 * Defers a call to MutableListImpl.d or MutableListImpl.i on a stored list and index until
 * invoke() runs; classId 0 chooses d and any other value chooses i.
 */
package com.sytenix.internal.collections;

import kotlin.jvm.functions.Function0;

public final class ListIndexSupplier implements Function0 {
    // Selects which function this instance forwards to.
    public final int classId;
    public final int index;
    public final MutableListImpl list;

    /**
     * Both trailing parameters are plain ints, so their order matters: (list, 5, 0) later calls
     * d(list, 5), but (list, 0, 5) calls i(list, 0).
     */
    public ListIndexSupplier(MutableListImpl mutableListImpl, int i, int i2) {
        this.classId = i2;
        this.list = mutableListImpl;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MutableListImpl.d(this.list, this.index);
            default:
                return MutableListImpl.i(this.list, this.index);
        }
    }
}
