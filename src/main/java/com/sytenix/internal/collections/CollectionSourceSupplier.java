/*
 * Lazily runs one of three static operations on a collection object given at construction, casting
 * that object to the concrete type the chosen operation expects.
 */
package com.sytenix.internal.collections;

import kotlin.jvm.functions.Function0;

public final class CollectionSourceSupplier implements Function0 {
    // Selects which function this instance forwards to.
    public final int classId;
    /**
     * Held under the broad type wh.a_2. Its runtime class must match classId, because a mismatch
     * surfaces only as a ClassCastException when invoke() runs.
     */
    public final wh.a_2 source;

    public CollectionSourceSupplier(wh.a_2 collection, int i) {
        this.classId = i;
        this.source = collection;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MutableDictionaryImpl.MutableSetImpl.MutableIteratorImpl.b((MutableDictionaryImpl) this.source);
            case 1:
                return MutableDictionaryImpl.MutableSetImpl.MutableIteratorImpl.a((MutableDictionaryImpl.MutableSetImpl.MutableIteratorImpl) this.source);
            // Any id other than 0 or 1 treats source as a MutableListImpl.
            default:
                return MutableListImpl.j((MutableListImpl) this.source);
        }
    }
}
