package com.sytenix.analysis

import com.sytenix.internal.jni.CoreViewshed

/**
 * A viewshed analysis: the area of a scene visible from an observer.
 */
public sealed class Viewshed(internal val coreViewshed: CoreViewshed) : Analysis(coreViewshed)
