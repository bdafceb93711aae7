package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core location viewshed (the core library is not available): a viewshed of the location kind. */
public class CoreLocationViewshed extends CoreViewshed {
    public CoreLocationViewshed() {
        super(CoreAnalysisType.LOCATIONVIEWSHED);
    }
}
