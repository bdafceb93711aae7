@file:JvmName("GeoprocessingParameterKt")

package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreElement

/**
 * Creates an internal CoreElement wrapping the internal CoreGeoprocessingParameter on the current geoprocessing parameter.
 */
internal val GeoprocessingParameter.coreElementForGeoprocessingParameter: CoreElement
    get() = CoreElement.fromGeoprocessingParameter(this.coreGeoprocessingParameter)
