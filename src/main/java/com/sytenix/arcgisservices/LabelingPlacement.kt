package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreLabelingPlacement

/**
 * Where a label is placed relative to the feature it labels.
 */
public sealed class LabelingPlacement(internal val coreLabelingPlacement: CoreLabelingPlacement) {

    /** The label is centered on the point. */
    public object PointCenterCenter : LabelingPlacement(CoreLabelingPlacement.POINTCENTERCENTER)

    /** @suppress */
    public object Factory {
        /** Converts [LabelingPlacement] from [CoreLabelingPlacement]. */
        public fun convertToPublic(coreLabelingPlacement: CoreLabelingPlacement): LabelingPlacement {
            return when (coreLabelingPlacement) {
                CoreLabelingPlacement.POINTCENTERCENTER -> PointCenterCenter
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelingPlacement enum value to public type.")
            }
        }
    }
}
