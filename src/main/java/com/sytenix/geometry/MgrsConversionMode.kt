package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMGRSConversionMode

/**
 * Conversion modes for MGRS coordinates, which differ in how the 180th line of longitude
 * is placed in zones 01 and 60.
 */
public sealed class MgrsConversionMode(
  internal val coreMgrsConversionMode: CoreMGRSConversionMode
) {

    /** Lets the conversion choose the convention automatically. */
    public object Automatic : MgrsConversionMode(CoreMGRSConversionMode.AUTOMATIC)

    /** Uses the old convention, with the 180th line of longitude in zone 01. */
    public object Old180InZone01 : MgrsConversionMode(CoreMGRSConversionMode.OLD180INZONE01)

    /** Uses the old convention, with the 180th line of longitude in zone 60. */
    public object Old180InZone60 : MgrsConversionMode(CoreMGRSConversionMode.OLD180INZONE60)

    /** Uses the new convention, with the 180th line of longitude in zone 01. */
    public object New180InZone01 : MgrsConversionMode(CoreMGRSConversionMode.NEW180INZONE01)

    /** Uses the new convention, with the 180th line of longitude in zone 60. */
    public object New180InZone60 : MgrsConversionMode(CoreMGRSConversionMode.NEW180INZONE60)

    public object Factory {
        public fun convertToPublic(coreMgrsConversionMode: CoreMGRSConversionMode): MgrsConversionMode {
            // Returns the shared singleton objects, so modes can be compared by identity. A core
            // value with no matching object throws IllegalArgumentException instead of falling
            // back to a default, so every new mode needs a branch here.
            return when (coreMgrsConversionMode) {
                CoreMGRSConversionMode.AUTOMATIC -> Automatic
                CoreMGRSConversionMode.NEW180INZONE01 -> New180InZone01
                CoreMGRSConversionMode.NEW180INZONE60 -> New180InZone60
                CoreMGRSConversionMode.OLD180INZONE01 -> Old180InZone01
                CoreMGRSConversionMode.OLD180INZONE60 -> Old180InZone60
                else -> throw IllegalArgumentException("Could not convert internal CoreMGRSConversionMode enum value to public type.")
            }
        }
    }
}
