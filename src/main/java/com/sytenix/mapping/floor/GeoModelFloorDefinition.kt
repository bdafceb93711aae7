package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreGeoModelFloorDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geo model floor definition, as the core keeps it.
 */
public class GeoModelFloorDefinition internal constructor(
    internal val coreGeoModelFloorDefinition: CoreGeoModelFloorDefinition
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreGeoModelFloorDefinition, GeoModelFloorDefinition>(::GeoModelFloorDefinition)
}
