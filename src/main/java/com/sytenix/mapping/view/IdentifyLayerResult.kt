package com.sytenix.mapping.view

import com.sytenix.data.Feature
import com.sytenix.internal.collections.CoreElementConverter
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreIdentifyLayerResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.reduction.AggregateGeoElement

/**
 * What an identify on one layer found: the geo elements at the identified place.
 */
public class IdentifyLayerResult internal constructor(
    internal val coreIdentifyLayerResult: CoreIdentifyLayerResult
) {

    private var _geoElements: List<GeoElement>? = null

    /** The geo elements found, nearest first. Converted once, then the same list is returned. */
    public val geoElements: List<GeoElement>
        get() = _geoElements ?: coreIdentifyLayerResult.geoElements.convertToPublic(GeoElementConverter).also {
            _geoElements = it
        }

    /** Turns each core element into its geo element wrapper: a feature, a graphic or an aggregate. */
    private object GeoElementConverter : CoreElementConverter<GeoElement> {
        override fun convertValueToPublic(coreElement: CoreElement): GeoElement? = when (coreElement.objectType) {
            CoreElementType.FEATURE -> Feature.Factory.convertToPublic(coreElement.valueAsFeature)
            CoreElementType.GRAPHIC -> Graphic.Factory.convertToPublic(coreElement.valueAsGraphic)
            CoreElementType.AGGREGATEGEOELEMENT -> AggregateGeoElement.Factory.convertToPublic(coreElement.valueAsAggregateGeoElement)
            else -> coreElement.convertToPublic()
        }
    }

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreIdentifyLayerResult, IdentifyLayerResult>(::IdentifyLayerResult)
}
