package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEAFixType

/**
 * Represents the type of fix that generated an NMEA sentence.
 */
public sealed class NmeaFixType private constructor(
    internal val coreNmeaFixType: CoreNMEAFixType
) {

    /** An invalid NMEA fix type. */
    public object Invalid : NmeaFixType(CoreNMEAFixType.INVALID)

    /** A 2D (latitude and longitude) or 3D (latitude, longitude, and altitude) standard fix type. */
    public object Standard : NmeaFixType(CoreNMEAFixType.STANDARD)

    /** A differential GPS (DGPS) fix. */
    public object Dgps : NmeaFixType(CoreNMEAFixType.DGPS)

    /** A pulse per second (PPS) fix. */
    public object Pps : NmeaFixType(CoreNMEAFixType.PPS)

    /** A real time kinematic (RTK) fix. */
    public object Rtk : NmeaFixType(CoreNMEAFixType.RTK)

    /** A float real time kinematic (FRTK) fix. */
    public object Frtk : NmeaFixType(CoreNMEAFixType.FRTK)

    /** An estimated fix. This is solely based on information available from the receiver. */
    public object Estimated : NmeaFixType(CoreNMEAFixType.ESTIMATED)

    /** A manual fix, typically where the user enters position data rather than from the receiver. */
    public object Manual : NmeaFixType(CoreNMEAFixType.MANUAL)

    /** A simulator fix, generated when the receiver is in its simulation mode. */
    public object Simulation : NmeaFixType(CoreNMEAFixType.SIMULATION)

    /**
     * Translates core fix type values into the singleton objects declared above.
     */
    internal object Factory {
        /**
         * Convert a [CoreNMEAFixType] from the C++ API to the corresponding [NmeaFixType].
         */
        fun convertToPublic(coreNmeaFixType: CoreNMEAFixType): NmeaFixType {
            // Each of the nine core fix types maps to its shared object. Invalid is an ordinary
            // result here, not an error path. Only core values with no matching object reach else
            // and throw. A new core fix type needs both an object above and a branch here.
            return when (coreNmeaFixType) {
                CoreNMEAFixType.INVALID -> Invalid
                CoreNMEAFixType.STANDARD -> Standard
                CoreNMEAFixType.DGPS -> Dgps
                CoreNMEAFixType.PPS -> Pps
                CoreNMEAFixType.RTK -> Rtk
                CoreNMEAFixType.FRTK -> Frtk
                CoreNMEAFixType.ESTIMATED -> Estimated
                CoreNMEAFixType.MANUAL -> Manual
                CoreNMEAFixType.SIMULATION -> Simulation
                else -> throw IllegalArgumentException("Could not convert internal CoreNMEAFixType enum value to public type.")
            }
        }
    }
}
