package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityChangedInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Describes the current state of a dynamic entity.
 */
public class DynamicEntityChangedInfo internal constructor(
    internal val coreDynamicEntityChangedInfo: CoreDynamicEntityChangedInfo
) {

    /**
     * Observation wrappers are converted on first read and kept. A null result is not cached, so
     * reads with no observation query the core each time.
     */
    private var _purgedObservation: DynamicEntityObservation? = null
    private var _receivedObservation: DynamicEntityObservation? = null

    /**
     * Indicates whether the associated dynamic entity was purged.
     */
    public val dynamicEntityPurged: Boolean
        get() = coreDynamicEntityChangedInfo.dynamicEntityPurged

    /**
     * The observation that was purged from the dynamic entity.
     */
    public val purgedObservation: DynamicEntityObservation?
        get() = _purgedObservation ?: run {
            val purgedObservation =
                DynamicEntityObservation.Factory.convertToPublic(coreDynamicEntityChangedInfo.purgedObservation)
            _purgedObservation = purgedObservation
            purgedObservation
        }

    /**
     * The observation that was received.
     */
    public val receivedObservation: DynamicEntityObservation?
        get() = _receivedObservation ?: run {
            // Same caching rule as purgedObservation.
            val receivedObservation =
                DynamicEntityObservation.Factory.convertToPublic(coreDynamicEntityChangedInfo.receivedObservation)
            _receivedObservation = receivedObservation
            receivedObservation
        }

    /**
     * A factory for creating a [DynamicEntityChangedInfo] object.
     */
    internal object Factory : WrappingFactory<CoreDynamicEntityChangedInfo, DynamicEntityChangedInfo>(::DynamicEntityChangedInfo)
}
