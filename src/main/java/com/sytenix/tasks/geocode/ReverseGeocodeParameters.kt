package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreReverseGeocodeParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A reverse geocode parameters, as the core keeps it.
 */
public class ReverseGeocodeParameters internal constructor(
    internal val coreReverseGeocodeParameters: CoreReverseGeocodeParameters
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreReverseGeocodeParameters, ReverseGeocodeParameters>(::ReverseGeocodeParameters)
}
