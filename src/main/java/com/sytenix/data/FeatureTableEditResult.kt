package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureTableEditResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Edit result for a [FeatureTable].
 * Contains a list of [FeatureEditResult].
 */
public class FeatureTableEditResult internal constructor(internal val coreFeatureTableEditResult: CoreFeatureTableEditResult) {

    //region Factory
    /** Contains the instance creation method for the FeatureTableEditResult class. */
    public object Factory :
        WrappingFactory<CoreFeatureTableEditResult, FeatureTableEditResult>(::FeatureTableEditResult)
    //endregion

    /** The feature edit results. */
    public val editResults: List<FeatureEditResult>
        get() = coreFeatureTableEditResult.editResults.convertToPublic()

    private var _featureTable: FeatureTable? = null

    /**
     * The feature table the edits were applied to.
     */
    public val featureTable: FeatureTable
        get() {
            // Wrapped once and cached, so later reads return the same instance. The !! throws a
            // NullPointerException on first read if the core result has no feature table.
            return _featureTable
                ?: run {
                    FeatureTable.Factory.convertToPublic(coreFeatureTableEditResult.featureTable)!!
                        .also {
                            _featureTable = it
                        }
                }
        }

}
