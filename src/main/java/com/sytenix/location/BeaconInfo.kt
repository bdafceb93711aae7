package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreBeaconInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents an iBeacon Bluetooth advertisement.
 */
public class BeaconInfo internal constructor(internal val coreBeaconInfo: CoreBeaconInfo){

    /**
     * A unique identifier for this specific Beacon.
     */
    public val uniqueBeaconId: String
        get() = coreBeaconInfo.uniqueBeaconId

    /**
     * The last RSSI value received from this device's advertisement.
     */
    public val lastRssi: Byte
        get() = coreBeaconInfo.lastRSSI

    /**
     * The time at which the last advertisement was received from this device.
     */
    public val lastSeen: Instant
        get() = coreBeaconInfo.lastSeen.getInstant()

    private lateinit var _iBeaconIdentifier: BeaconIdentifier

    /**
     * The attributes of the iBeacon reported in the advertisement.
     */
    public val iBeaconIdentifier: BeaconIdentifier
        get() {
            if (::_iBeaconIdentifier.isInitialized) return _iBeaconIdentifier
            // The !! throws NullPointerException if the core object yields no identifier, and then
            // nothing is cached.
            val identifier = BeaconIdentifier.Factory.convertToPublic(coreBeaconInfo.iBeaconIdentifier)!!
            _iBeaconIdentifier = identifier
            return identifier
        }

    /**
     * The advertised transmit power measured at 1 meter (in dBm).
     */
    public val txPower: Byte
        get() = coreBeaconInfo.txPower

    /**
     * The battery level reported in the iBeacon advertisement.
     */
    public val batteryLevel: Byte
        get() = coreBeaconInfo.batteryLevel

    /**
     * Null stands both for "not read yet" and "the advertisement has no position", so a missing
     * position is looked up again on every read.
     */
    private var _position: Point? = null

    /**
     * The geographical position of this beacon sensor, or null if the advertisement carries none.
     */
    public val position: Point?
        get() {
            var point = _position
            if (point == null) {
                point = Point.Factory.convertToPublic(coreBeaconInfo.position)
                _position = point
            }
            return point
        }

    internal object Factory: WrappingFactory<CoreBeaconInfo, BeaconInfo>(::BeaconInfo)
}
