package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreAnalysisOverlay

/**
 * An overlay of analyses shown in a [SceneView] (see [SceneView.analysisOverlays]).
 */
public class AnalysisOverlay internal constructor(internal val coreAnalysisOverlay: CoreAnalysisOverlay) {

    public constructor() : this(CoreAnalysisOverlay())
}
