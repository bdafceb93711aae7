package com.sytenix.location

import com.sytenix.Guid
import com.sytenix.internal.jni.CoreBeaconIdentifier
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The UUID, major and minor values that identify an iBeacon.
 */
public class BeaconIdentifier internal constructor(internal val coreBeaconIdentifier: CoreBeaconIdentifier){
    /**
     * This field specifies a 16-byte Universally Unique Identifier (UUID) specified in all iBeacon packets.
     */
    public val uuid: Guid
        get() = Guid.Factory.convertToPublic(coreBeaconIdentifier.uuid)!!

    /**
     * The value of this field typically identifies a group of iBeacons.  For example, Major could be used to
     * identify a set of beacons at a particular store.
     */
    public val major: Int
        get() = coreBeaconIdentifier.major

    /**
     * This field further refines the focus of group specified by the Major value of the iBeacon packet.
     */
    public val minor: Int
        get() = coreBeaconIdentifier.minor

    /**
     * Wraps a core identifier in a BeaconIdentifier through the internal constructor.
     * BeaconInfo.iBeaconIdentifier asserts that the result is non-null, so a null conversion there
     * throws.
     */
    internal object Factory: WrappingFactory<CoreBeaconIdentifier, BeaconIdentifier>(::BeaconIdentifier)
}
