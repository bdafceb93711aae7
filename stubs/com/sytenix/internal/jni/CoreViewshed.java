package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core viewshed (the core library is not available): an analysis of the viewshed kind; there is no scene to compute what is visible in. */
public class CoreViewshed extends CoreAnalysis {
    protected CoreViewshed(CoreAnalysisType objectType) {
        super(objectType);
    }
}
