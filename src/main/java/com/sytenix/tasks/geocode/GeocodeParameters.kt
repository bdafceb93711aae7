package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreGeocodeParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geocode parameters, as the core keeps it.
 */
public class GeocodeParameters internal constructor(
    internal val coreGeocodeParameters: CoreGeocodeParameters
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreGeocodeParameters, GeocodeParameters>(::GeocodeParameters)
}
