package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEAGNSSSystem

/**
 * Represents a GNSS system.
 */
public sealed class NmeaGnssSystem private constructor(
    internal val coreNmeagnssSystem: CoreNMEAGNSSSystem
) {
    /**
     * Unknown GNSS system.
     */
    public object Unknown : NmeaGnssSystem(CoreNMEAGNSSSystem.UNKNOWN)

    /**
     * GPS (USA) satellite system.
     */
    public object Gps : NmeaGnssSystem(CoreNMEAGNSSSystem.GPS)

    /**
     * GLONASS (Russia) satellite system.
     */
    public object Glonass : NmeaGnssSystem(CoreNMEAGNSSSystem.GLONASS)

    /**
     * Galileo (European Union) satellite system.
     */
    public object Galileo : NmeaGnssSystem(CoreNMEAGNSSSystem.GALILEO)

    /**
     * BeiDou (China) satellite system.
     */
    public object Bds : NmeaGnssSystem(CoreNMEAGNSSSystem.BDS)

    /**
     * QZSS (Japan) satellite system
     */
    public object Qzss : NmeaGnssSystem(CoreNMEAGNSSSystem.QZSS)

    /**
     * NavIC (India) satellite system.
     */
    public object NavIc : NmeaGnssSystem(CoreNMEAGNSSSystem.NAVIC)

    /**
     * Each core enum value maps to a single object, so results of this conversion can be compared
     * by identity.
     */
    internal object Factory {

        /**
         * Converts a [CoreNMEAGNSSSystem] instance to public API type [NmeaGnssSystem].
         *
         * @param coreNmeagnssSystem the internal instance to be converted.
         * @return an instance of [NmeaGnssSystem] corresponding to the [CoreNMEAGNSSSystem] instance provided.
         */
        fun convertToPublic(coreNmeagnssSystem: CoreNMEAGNSSSystem): NmeaGnssSystem =
            when (coreNmeagnssSystem) {
                CoreNMEAGNSSSystem.UNKNOWN -> Unknown
                CoreNMEAGNSSSystem.GPS -> Gps
                CoreNMEAGNSSSystem.GLONASS -> Glonass
                CoreNMEAGNSSSystem.GALILEO -> Galileo
                CoreNMEAGNSSSystem.BDS -> Bds
                CoreNMEAGNSSSystem.QZSS -> Qzss
                CoreNMEAGNSSSystem.NAVIC -> NavIc
                else -> {
                    // Reached only for a core value not listed above; it throws instead of falling
                    // back to Unknown.
                    throw IllegalArgumentException("Could not convert internal CoreNMEAGNSSSystem enum value to public type.")
                }
            }
    }
}
