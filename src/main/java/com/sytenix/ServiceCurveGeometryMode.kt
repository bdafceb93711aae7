/*
 * Gives each core curve geometry mode one public singleton that carries its core value, and
 * Factory maps a core value back to that singleton, so the same object comes back each time for
 * the same mode.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreServiceCurveGeometryMode

/**
 * How geometries with curves are requested from feature services.
 */
public sealed class ServiceCurveGeometryMode(internal val coreServiceCurveGeometryMode: CoreServiceCurveGeometryMode) {
    public object ServiceDefault : ServiceCurveGeometryMode(CoreServiceCurveGeometryMode.SERVICEDEFAULT)
    public object DensifyCurves : ServiceCurveGeometryMode(CoreServiceCurveGeometryMode.DENSIFYCURVES)
    public object TrueCurveClient : ServiceCurveGeometryMode(CoreServiceCurveGeometryMode.TRUECURVECLIENT)

    internal object Factory {
        /**
         * The when lists every mode and has no else branch.
         */
        fun convertToPublic(coreServiceCurveGeometryMode: CoreServiceCurveGeometryMode): ServiceCurveGeometryMode =
            when (coreServiceCurveGeometryMode) {
                CoreServiceCurveGeometryMode.SERVICEDEFAULT -> ServiceDefault
                CoreServiceCurveGeometryMode.DENSIFYCURVES -> DensifyCurves
                CoreServiceCurveGeometryMode.TRUECURVECLIENT -> TrueCurveClient
            }
    }
}
