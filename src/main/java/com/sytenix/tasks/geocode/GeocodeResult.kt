package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreGeocodeResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geocode result, as the core keeps it.
 */
public class GeocodeResult internal constructor(
    internal val coreGeocodeResult: CoreGeocodeResult
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreGeocodeResult, GeocodeResult>(::GeocodeResult)
}
