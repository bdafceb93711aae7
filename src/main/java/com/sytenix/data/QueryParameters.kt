package com.sytenix.data

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.TimeExtent

/**
 * Defines the basic query parameters necessary to query a layer or service.
 */
public class QueryParameters internal constructor(
    @get:JvmSynthetic
    internal val coreQueryParameters: CoreQueryParameters
) {
    /**
     * Wrapper caches for the core values. Null means not read yet, so a null from the core is
     * fetched again on every get.
     */
    private var _geometry: Geometry? = null
    private var _objectIds: MutableListImpl<Long>? = null
    private var _orderByFields: MutableListImpl<OrderBy>? = null
    private var _urlParameters: MutableDictionaryImpl<String, String>? = null
    private var _outFields: MutableListImpl<String>? = null
    private var _outSpatialReference: SpatialReference? = null
    private var _timeExtent: TimeExtent? = null

    /**
     * Creates a new core object, so every value starts at the core's defaults.
     */
    public constructor() : this(CoreQueryParameters())

    /**
     * Defines the [Geometry] used as a spatial filter.
     */
    public var geometry: Geometry?
        get() {
            // The first read wraps the core geometry and keeps it, so later reads return the same
            // instance.
            if (_geometry == null) {
                _geometry = Geometry.Factory.convertToPublic(coreQueryParameters.getGeometry())
            }
            return _geometry
        }
        set(value) {
            // Cache and core are updated together. Setting null clears both, and the next get asks
            // the core again.
            _geometry = value
            coreQueryParameters.setGeometry(value?.coreGeometry)
        }

    /**
     * Defines the tolerance for the query geometry.
     */
    public var maxAllowableOffset: Double
        get() {
            return coreQueryParameters.getMaxAllowableOffset()
        }
        set(value) {
            coreQueryParameters.setMaxAllowableOffset(value)
        }

    /**
     * Defines the maximum number of features to return.
     */
    public var maxFeatures: Int
        get() {
            // Plain values are read straight from the core on every access; nothing is cached for
            // them.
            return coreQueryParameters.getMaxFeatures()
        }
        set(value) {
            coreQueryParameters.setMaxFeatures(value)
        }

    /**
     * Defines the object IDs used to form part of the query.
     */
    public val objectIds: List<Long>
        get() {
            if (_objectIds == null) {
                // Converted once and kept, so every call returns the same list instance.
                _objectIds = coreQueryParameters.getObjectIds().convertToPublic()
            }
            // Throws if the conversion yielded null.
            return _objectIds!!
        }

    /**
     * Defines the order in which the feature set is sorted.
     */
    public val orderByFields: List<OrderBy>
        get() {
            if (_orderByFields == null) {
                _orderByFields = coreQueryParameters.getOrderByFields().convertToPublic()
            }
            return _orderByFields!!
        }

    /**
     * The URL parameters of the query.
     */
    internal val urlParameters: Map<String, String>
        get() {
            if (_urlParameters == null) {
                _urlParameters = coreQueryParameters.getURLParameters().convertToPublic()
            }
            return _urlParameters!!
        }

    /**
     * Defines the subset of [Field]s returned in the fields of the feature set.
     */
    internal val outFields: List<String>
        get() {
            if (_outFields == null) {
                _outFields = coreQueryParameters.getOutFields().convertToPublic()
            }
            return _outFields!!
        }

    /**
     * Defines the [SpatialReference] in which the output geometry is requested.
     */
    public var outSpatialReference: SpatialReference?
        get() {
            // Same lazy caching as geometry: a null core value is not cached and is fetched again
            // on the next read.
            if (_outSpatialReference == null) {
                _outSpatialReference =
                    SpatialReference.Factory.convertToPublic(coreQueryParameters.getOutSpatialReference())
            }
            return _outSpatialReference
        }
        set(value) {
            _outSpatialReference = value
            coreQueryParameters.setOutSpatialReference(value?.coreSpatialReference)
        }

    /**
     * Defines the index of the first record in the result set.
     */
    public var resultOffset: Int
        get() {
            return coreQueryParameters.getResultOffset()
        }
        set(value) {
            coreQueryParameters.setResultOffset(value)
        }

    /**
     * Defines if the geometry should be included in the result set.
     */
    public var returnGeometry: Boolean
        get() {
            return coreQueryParameters.getReturnGeometry()
        }
        set(value) {
            coreQueryParameters.setReturnGeometry(value)
        }

    /**
     * Defines how [geometry] is used to filter features during a query.
     */
    public var spatialRelationship: SpatialRelationship
        get() {
            // Not cached: each get converts the core value anew.
            return SpatialRelationship.Factory.convertToPublic(coreQueryParameters.getSpatialRelationship())
        }
        set(value) {
            coreQueryParameters.setSpatialRelationship(value.coreSpatialRelationship)
        }

    /**
     * Defines the temporal extent used as a temporal filter for the query.
     */
    public var timeExtent: TimeExtent?
        get() {
            if (_timeExtent == null) {
                _timeExtent = TimeExtent.Factory.convertToPublic(coreQueryParameters.getTimeExtent())
            }
            return _timeExtent
        }
        set(value) {
            _timeExtent = value
            coreQueryParameters.setTimeExtent(value?.coreTimeExtent)
        }

    /**
     * Defines the where clause used as a SQL-92 conditional expression.
     */
    public var whereClause: String
        get() {
            return coreQueryParameters.getWhereClause()
        }
        set(value) {
            coreQueryParameters.setWhereClause(value)
        }

    /**
     * Builds the public wrapper around an existing core object instead of creating a new one.
     */
    internal object Factory : WrappingFactory<CoreQueryParameters, QueryParameters>(
        ::QueryParameters
    )
}
