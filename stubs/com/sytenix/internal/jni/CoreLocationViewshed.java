package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core location viewshed (the core library is not available): the values it was given, kept. */
public class CoreLocationViewshed extends CoreViewshed {
    public CoreLocationViewshed() {
        super(CoreAnalysisType.LOCATIONVIEWSHED);
    }
}
