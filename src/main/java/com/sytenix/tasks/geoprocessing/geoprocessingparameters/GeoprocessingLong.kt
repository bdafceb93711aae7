package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingLong
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The fields of this class describe a numeric task parameter that is composed of an integer value.
 */
public class GeoprocessingLong(internal val coreGeoprocessingLong: CoreGeoprocessingLong) :
    GeoprocessingParameter(coreGeoprocessingLong) {

    /**
     * This constructor creates an empty Long parameter.
     */
    public constructor() : this(CoreGeoprocessingLong())

    /**
     * This constructor creates a Long parameter that has been specified with the given [value].
     */
    public constructor(value: Int) : this(CoreGeoprocessingLong(value))

    /**
     * The value specified for this parameter.
     */
    public var value: Int
        get() = coreGeoprocessingLong.value
        set(value) {
            // The value goes straight to the core object and no local copy is kept, so the getter
            // always reads back what the core object holds.
            coreGeoprocessingLong.value = value
        }

    /**
     * Wraps a given core object in a GeoprocessingLong through the primary constructor.
     */
    public object Factory
        : WrappingFactory<CoreGeoprocessingLong, GeoprocessingLong>(::GeoprocessingLong)
}
