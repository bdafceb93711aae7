package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGeoprocessingMultiValue
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The fields of this class describe a task parameter that is composed of multiple [GeoprocessingParameter] values.
 */
public class GeoprocessingMultiValue(internal val coreGeoprocessingMultiValue: CoreGeoprocessingMultiValue) :
    GeoprocessingParameter(coreGeoprocessingMultiValue) {

    /**
     * Filled on the first read of values and then reused, so every read returns the same list
     * instance.
     */
    private lateinit var _values: MutableListImpl<GeoprocessingParameter>

    /**
     * Creates a GeoprocessingMultiValue task parameter. The parameter specified by the
     * [geoprocessingParameterType] field describes the types of all the values that can be specified in
     * this multivalue parameter. In the case of GeoprocessingMultiValue parameters or
     * GeoprocessingUnknownParameter parameters, the inner parameter value types are unspecified.
     * The [values] of the task parameter can optionally be set during
     * construction, or later updated directly via the [values] field.
     */
    public constructor(
        geoprocessingParameterType: GeoprocessingParameterType,
        values: Iterable<GeoprocessingParameter> = emptyList()
    ) : this(
        CoreGeoprocessingMultiValue(
            geoprocessingParameterType.coreGeoprocessingParameterType,
            values.createCoreVector(CoreElementType.GEOPROCESSINGPARAMETER)
        )
    )

    /**
     * The type of values that this parameter can accept.
     */
    public val valueParameterType: GeoprocessingParameterType
        get() {
            val valueParameterType = coreGeoprocessingMultiValue.valueParameterType
            return GeoprocessingParameterType.Factory.convertToPublic(valueParameterType)
        }

    /**
     * The values that have been specified for this parameter.
     */
    public val values: MutableList<GeoprocessingParameter>
        get() {
            // The cached wrapper is returned, so callers holding earlier references and new
            // readers share one list.
            if (::_values.isInitialized) return _values

            // The core collection is fetched and converted only once, on the first access.
            val values = coreGeoprocessingMultiValue.values
            _values = values.convertToPublic()
            return _values
        }

    /**
     * Wraps a given core object in a GeoprocessingMultiValue through the primary constructor.
     */
    public object Factory : WrappingFactory<CoreGeoprocessingMultiValue, GeoprocessingMultiValue>(
        ::GeoprocessingMultiValue
    )
}
