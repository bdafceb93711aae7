package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEASatelliteInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides information about a satellite in view above the horizon as provided in the NMEA GSV message.
 */
public class NmeaSatelliteInfo(internal val coreNmeaSatelliteInfo: CoreNMEASatelliteInfo) {

    /**
     * Azimuth of the satellite in degrees - 0 to 359.
     */
    public val azimuth: Double
        get() = coreNmeaSatelliteInfo.azimuth


    /**
     * Elevation of satellite in degrees - -90 to 90 inclusive.
     */
    public val elevation: Double
        get() = coreNmeaSatelliteInfo.elevation

    /**
     * Satellite PRN. Satellite identifier.
     */
    public val id: Int
        get() = coreNmeaSatelliteInfo.id

    /**
     * Whether or not this satellite is in use.
     */
    public val inUse: Boolean
        get() = coreNmeaSatelliteInfo.inUse

    /**
     * Signal strength in dB - 0 to 99.
     */
    public val snr: Int
        get() = coreNmeaSatelliteInfo.snr

    /**
     * Provides an enumeration describing the type of GNSS system. E.g. GPS, BDS, etc.
     */
    public val system: NmeaGnssSystem
        get() = NmeaGnssSystem.Factory.convertToPublic(coreNmeaSatelliteInfo.system)

    /**
     * Each getter reads the core object on every access and nothing is cached. Reading system
     * throws IllegalArgumentException when the core system value has no public counterpart.
     */
    internal object Factory: WrappingFactory<CoreNMEASatelliteInfo, NmeaSatelliteInfo>(::NmeaSatelliteInfo)
}
