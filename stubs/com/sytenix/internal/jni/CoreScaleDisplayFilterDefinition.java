package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core scale display filter definition (the core library is not available): the filters it was given, kept. */
public class CoreScaleDisplayFilterDefinition extends CoreDisplayFilterDefinition {
    private final CoreVector mFilters;

    public CoreScaleDisplayFilterDefinition(CoreVector filters) {
        this.mFilters = filters;
    }

    public CoreVector getFilters() {
        return mFilters;
    }
}
