package com.sytenix.data

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreStatisticsQueryParameters
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.TimeExtent

/**
 * A class representing the parameters of a statistics query. Only the statistic definitions are required
 * to create a [StatisticsQueryParameters] object. The `whereClause` uses the SQL "where" syntax to represent
 * field values and conditional operators.
 */
public class StatisticsQueryParameters(
    internal val coreStatisticsQueryParameters: CoreStatisticsQueryParameters
) {

    /**
     * Wrappers for geometry and timeExtent are kept, so a getter returns the same object a setter
     * was given. A null cache makes the getter ask the core again.
     */
    private var _geometry: Geometry? = null
    /**
     * The lists are converted from the core on first read and then kept, so repeated reads return
     * the same instance.
     */
    private lateinit var _groupByFieldNames: MutableListImpl<String>
    private lateinit var _orderByFields: MutableListImpl<OrderBy>
    private lateinit var _statisticDefinitions: MutableListImpl<StatisticDefinition>
    private var _timeExtent: TimeExtent? = null

    /** The geometry used to filter for statistic results. */
    public var geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreStatisticsQueryParameters.geometry).also { _geometry = it }
        set(value) {
            // Cache and core are set together so they never disagree. Setting null also clears the
            // cache, so later reads go back to the core.
            _geometry = value
            coreStatisticsQueryParameters.geometry = value?.coreGeometry
        }

    /** The fields to use for grouping the statistic results. */
    public val groupByFieldNames: List<String>
        get() {
            if (!::_groupByFieldNames.isInitialized) {
                _groupByFieldNames = coreStatisticsQueryParameters.groupByFieldNames.convertToPublic<String>()
            }
            return _groupByFieldNames
        }

    /** The OrderBy list to order the statistic results. */
    public val orderByFields: List<OrderBy>
        get() {
            if (!::_orderByFields.isInitialized) {
                _orderByFields = coreStatisticsQueryParameters.orderByFields.convertToPublic<OrderBy>()
            }
            return _orderByFields
        }

    /** The spatialRelationship to use in a query for statistic results when using a geometry. */
    public var spatialRelationship: SpatialRelationship
        get() = SpatialRelationship.Factory.convertToPublic(coreStatisticsQueryParameters.spatialRelationship)
        set(value) { coreStatisticsQueryParameters.spatialRelationship = value.coreSpatialRelationship }

    /** The statistic definitions to calculate. */
    public val statisticDefinitions: List<StatisticDefinition>
        get() {
            if (!::_statisticDefinitions.isInitialized) {
                _statisticDefinitions = coreStatisticsQueryParameters.statisticDefinitions.convertToPublic<StatisticDefinition>()
            }
            return _statisticDefinitions
        }

    /** The TimeExtent to use for filtering statistic results. */
    public var timeExtent: TimeExtent?
        get() = _timeExtent ?: TimeExtent.Factory.convertToPublic(coreStatisticsQueryParameters.timeExtent).also { _timeExtent = it }
        set(value) {
            // This follows the same rule as geometry. Cache and core change together, and null
            // sends later reads back to the core.
            _timeExtent = value
            coreStatisticsQueryParameters.timeExtent = value?.coreTimeExtent
        }

    /** An SQL 'where' clause. */
    public var whereClause: String
        get() = coreStatisticsQueryParameters.whereClause
        set(value) { coreStatisticsQueryParameters.whereClause = value }

    /**
     * Constructs a new instance of [StatisticsQueryParameters] with the specified [StatisticDefinition] as parameter.
     *
     * @param statisticDefinitions List of [StatisticDefinition] objects to calculate
     */
    public constructor(statisticDefinitions: Iterable<StatisticDefinition>) : this(
        CoreStatisticsQueryParameters(statisticDefinitions.createCoreVector(CoreElementType.STATISTICDEFINITION))
    )

    /**
     * Wraps core parameters built elsewhere. The list caches are filled only on first read.
     */
    internal object Factory : WrappingFactory<CoreStatisticsQueryParameters, StatisticsQueryParameters>(::StatisticsQueryParameters)
}
