package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEAAccuracyType

/** Allows developers to specify which NMEA sentences, if any, the
 * [NmeaLocationDataSource][NmeaLocationDataSource] will overwrite when delivering location
 * updates. */
public sealed class NmeaAccuracyType private constructor(
    internal val coreNmeaAccuracyType: CoreNMEAAccuracyType) {

    /**
     * Do not overwrite any fields, use the existing sentence if present in each location update.
     * This is the default when no field overwrite setting is specified.
     */
    public object Gga : NmeaAccuracyType(CoreNMEAAccuracyType.GGA)

    /**
     * Combine data from the GGA and GSA sentences to overwrite relevant fields.
     * Satellite count, vertical error, and fix type are pulled from the GGA sentence.
     * Horizontal error is calculated from the horizontal dilution of precision (HDOP).
     */
    public object Gsa : NmeaAccuracyType(CoreNMEAAccuracyType.GSA)

    /**
     * Combine data from the GST, GGA and GSA sentences to overwrite relevant fields.
     * Satellite count, vertical error, and fix type are pulled from the GGA sentence.
     * The horizontal error is extracted from the GST latitude and longitude error components.
     */
    public object Gst : NmeaAccuracyType(CoreNMEAAccuracyType.GST)

    /**
     * Translates core accuracy type values into the three singleton objects.
     */
    internal object Factory {

        /**
         * Convert a [CoreNMEAAccuracyType] from the C++ API to the corresponding [NmeaAccuracyType].
         */
        fun convertToPublic(coreNmeaAccuracyType: CoreNMEAAccuracyType): NmeaAccuracyType {
            // Only the three accuracy types have branches. Any other core value throws
            // IllegalArgumentException rather than defaulting to Gga, even though Gga is the
            // documented default when no setting is given.
            return when (coreNmeaAccuracyType) {
                CoreNMEAAccuracyType.GGA -> Gga
                CoreNMEAAccuracyType.GSA -> Gsa
                CoreNMEAAccuracyType.GST -> Gst
                else -> throw IllegalArgumentException("Could not convert internal CoreNMEAAccuracyType enum value to public type.")
            }
        }
    }
}
