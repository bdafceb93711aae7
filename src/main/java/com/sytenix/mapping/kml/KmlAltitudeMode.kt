/*
 * Maps the core's KML altitude modes onto five public singletons, each keeping its core constant
 * for the way back, while Factory.convertToPublic turns a core value into the matching singleton.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLAltitudeMode

/**
 * How the altitude of a KML location is read.
 */
public sealed class KmlAltitudeMode(internal val coreKmlAltitudeMode: CoreKMLAltitudeMode) {

    public object ClampToGround : KmlAltitudeMode(CoreKMLAltitudeMode.CLAMPTOGROUND)

    public object RelativeToGround : KmlAltitudeMode(CoreKMLAltitudeMode.RELATIVETOGROUND)

    public object Absolute : KmlAltitudeMode(CoreKMLAltitudeMode.ABSOLUTE)

    public object ClampToSeaFloor : KmlAltitudeMode(CoreKMLAltitudeMode.CLAMPTOSEAFLOOR)

    public object RelativeToSeaFloor : KmlAltitudeMode(CoreKMLAltitudeMode.RELATIVETOSEAFLOOR)

    internal object Factory {
        /**
         * The when has no else, so it compiles only while these five branches cover every
         * CoreKMLAltitudeMode value; a new core value stops the build here until a branch is
         * added.
         */
        fun convertToPublic(coreKmlAltitudeMode: CoreKMLAltitudeMode): KmlAltitudeMode =
            when (coreKmlAltitudeMode) {
                CoreKMLAltitudeMode.CLAMPTOGROUND -> ClampToGround
                CoreKMLAltitudeMode.RELATIVETOGROUND -> RelativeToGround
                CoreKMLAltitudeMode.ABSOLUTE -> Absolute
                CoreKMLAltitudeMode.CLAMPTOSEAFLOOR -> ClampToSeaFloor
                CoreKMLAltitudeMode.RELATIVETOSEAFLOOR -> RelativeToSeaFloor
            }
    }
}
