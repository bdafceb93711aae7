package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysis

/**
 * Analysis is the abstract superclass for the analysis tools, such as
 * [LineOfSight], [Viewshed], and [LocationDistanceMeasurement].
 */
public sealed class Analysis(
    internal val coreAnalysis: CoreAnalysis
) {

    /** object type of this Analysis. */
    internal val objectType: AnalysisType
        get() = AnalysisType.Factory.convertToPublic(coreAnalysis.objectType)

    /**
     * Determines whether the analysis is shown or hidden.
     */
    public var isVisible: Boolean
        get() = coreAnalysis.isVisible
        set(value) {
            // No copy is kept in Kotlin. The getter reads back from coreAnalysis, so the core
            // object holds the only state.
            coreAnalysis.isVisible = value
        }

    /**
     * Creates and returns a corresponding [Analysis] instance from a [CoreAnalysis] object.
     */
    internal object Factory : AnalysisFactory()
}
