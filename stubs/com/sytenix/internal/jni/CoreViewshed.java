package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core viewshed (the core library is not available): the values it was given, kept. */
public class CoreViewshed extends CoreAnalysis {
    protected CoreViewshed(CoreAnalysisType objectType) {
        super(objectType);
    }
}
