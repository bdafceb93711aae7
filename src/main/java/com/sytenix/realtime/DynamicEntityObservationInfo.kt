/*
 * Wraps a core observation-info handle and exposes its observation as a public
 * DynamicEntityObservation, converting it on first read and caching it so later reads return the
 * same wrapper.
 */
package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityObservationInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains information associated with a returned dynamic entity observation.
 */
public class DynamicEntityObservationInfo internal constructor(
    internal val coreDynamicEntityObservationInfo: CoreDynamicEntityObservationInfo
) {

    /**
     * Stays null until observation is first read, and is never reset after that.
     */
    private var _observation: DynamicEntityObservation? = null

    /**
     * The dynamic entity observation.
     */
    public val observation: DynamicEntityObservation
        get() = _observation
            ?: DynamicEntityObservation.Factory.convertToPublic(coreDynamicEntityObservationInfo.observation)!!
                .also { _observation = it }

    internal object Factory :
        WrappingFactory<CoreDynamicEntityObservationInfo, DynamicEntityObservationInfo>(
            ::DynamicEntityObservationInfo
        )
}
