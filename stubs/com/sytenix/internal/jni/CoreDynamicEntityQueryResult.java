package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dynamic entity query result (the core library is not available): the entities found, walked by an iterator. */
public class CoreDynamicEntityQueryResult {
    private final CoreArray mEntities;

    CoreDynamicEntityQueryResult(CoreArray entities) {
        this.mEntities = entities;
    }

    public CoreIterator iterator() {
        return new CoreIterator(mEntities);
    }
}
