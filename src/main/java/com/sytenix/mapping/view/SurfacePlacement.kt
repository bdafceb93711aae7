package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSurfacePlacement

/**
 * The SurfacePlacement enum determines how features are placed on the display [SceneView].
 */
public sealed class SurfacePlacement(internal val coreSurfacePlacement: CoreSurfacePlacement) {


    /**
     * Represents surface placement type relative to the scene.
     */
    public object RelativeToScene : SurfacePlacement(CoreSurfacePlacement.RELATIVETOSCENE)

    /**
     * Represents Relative w.r.t surface placement along the z-axis.
     */
    public object Relative : SurfacePlacement(CoreSurfacePlacement.RELATIVE)

    /**
     * Represents Absolute z-axis surface placement.
     */
    public object Absolute : SurfacePlacement(CoreSurfacePlacement.ABSOLUTE)

    /**
     * Represents surface placement type rendered in billboard mode.
     */
    public object DrapedBillboarded : SurfacePlacement(CoreSurfacePlacement.DRAPEDBILLBOARDED)

    /**
     * Represents surface placement type rendered in flat mode.
     */
    public object DrapedFlat : SurfacePlacement(CoreSurfacePlacement.DRAPEDFLAT)

    public object Factory {
        /**
         * Each core value maps to exactly one singleton object, so results can be compared by
         * identity. A core value with no branch here throws IllegalArgumentException, so a
         * placement added to the sealed class without a matching branch here fails on conversion.
         */
        public fun convertToPublic(coreSurfacePlacement: CoreSurfacePlacement): SurfacePlacement =
            when (coreSurfacePlacement) {
                CoreSurfacePlacement.RELATIVETOSCENE -> RelativeToScene
                CoreSurfacePlacement.RELATIVE -> Relative
                CoreSurfacePlacement.ABSOLUTE -> Absolute
                CoreSurfacePlacement.DRAPEDBILLBOARDED -> DrapedBillboarded
                CoreSurfacePlacement.DRAPEDFLAT -> DrapedFlat
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreSurfacePlacement enum value to public type."
                )
            }
    }
}
