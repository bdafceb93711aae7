package com.sytenix.data

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeatureTable
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.popup.PopupDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import java.util.concurrent.CancellationException

/**
 * A table of features backed by a core feature table.
 */
public sealed class FeatureTable(
    internal val coreFeatureTable: CoreFeatureTable,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreFeatureTable),
    PopupSource by PopupSourceImpl(coreFeatureTable) {

    /**
     * Registers this wrapper so later conversions of the same core table return this instance. It
     * runs in the base class initializer, before any subclass property is initialized.
     */
    init {
        if (addToCache) {
            Factory.cache(coreFeatureTable, this)
        }
    }

    /** The layer linked to this feature table, converted once and then cached. */
    val layer: Layer?
        get() {
            // Converts on first access only. A null result is not stored, so the conversion runs
            // again on every call while the core table has no layer.
            var layer = _layer
            if (layer == null) {
                layer = Layer.Factory.convertToPublic(coreFeatureTable.layer)
                _layer = layer
            }
            return layer
        }
    private var _layer: Layer? = null

    /** The display name for this feature table. */
    var displayName: String
        get() = coreFeatureTable.displayName
        set(value) {
            coreFeatureTable.displayName = value
        }

    /** True if this feature table can add a new feature. */
    public fun canAdd(): Boolean = coreFeatureTable.canAdd()

    /** True if the given feature can be deleted from this table. */
    public fun canDelete(feature: Feature): Boolean = coreFeatureTable.canDelete(feature.coreFeature)

    /** True if the geometry can be modified for the features in this table. */
    public fun canEditGeometry(): Boolean = coreFeatureTable.canEditGeometry()

    /** True if the feature table's features are editable. */
    val isEditable: Boolean get() = coreFeatureTable.isEditable

    /** True if the given feature can be updated in this table. */
    public fun canUpdate(feature: Feature): Boolean = coreFeatureTable.canUpdate(feature.coreFeature)

    /**
     * The fields in this feature table.
     */
    open val fields: List<Field> get() = coreFeatureTable.fields.convertToPublic()

    /**
     * The geometry type used by all geometries in this feature table.
     */
    open val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreFeatureTable.geometryType)

    /**
     * The spatial reference of this feature table, converted once and then cached.
     */
    open val spatialReference: SpatialReference?
        get() {
            // Same pattern as layer: the converted reference is kept, but a null result is retried
            // on each access.
            var reference = _spatialReference
            if (reference == null) {
                reference = SpatialReference.Factory.convertToPublic(coreFeatureTable.spatialReference)
                _spatialReference = reference
            }
            return reference
        }
    private var _spatialReference: SpatialReference? = null

    /** The extent of the features in this feature table. */
    val extent: Envelope? get() = Envelope.Factory.convertToPublic(coreFeatureTable.extent)

    /** The name of the table. */
    val tableName: String get() = coreFeatureTable.tableName

    /**
     * Returns a field by its name, or `null` if it cannot be obtained. The table must be loaded.
     */
    public fun getField(fieldName: String): Field? {
        // Throws IllegalStateException when the table is not loaded. It sits outside the try so
        // this error is not turned into a null return.
        check(loadStatus.value == LoadStatus.Loaded)
        // Any failure from the core lookup or conversion, such as an unknown field name, yields
        // null instead of throwing.
        return try {
            Field.Factory.convertToPublic(coreFeatureTable.getField(fieldName))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Asynchronously queries features based on query parameters.
     */
    public suspend fun queryFeatures(parameters: QueryParameters): Result<FeatureQueryResult> =
        kotlin.runCatching {
            // runCatching also catches CancellationException. The onFailure rethrow keeps
            // coroutine cancellation propagating instead of being returned as a failed Result. A
            // null from either conversion fails the `!!` with NullPointerException, which is
            // returned as the failure.
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.queryFeatures(parameters.coreQueryParameters))!!
                .await { coreElement ->
                    FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Asynchronously counts the features matching the query parameters.
     */
    public suspend fun queryFeatureCount(queryParameters: QueryParameters): Result<Long> =
        kotlin.runCatching {
            // The core count arrives as an unsigned 64-bit value and is handed back as Long.
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.queryFeatureCount(queryParameters.coreQueryParameters))!!
                .await { coreElement -> coreElement.valueAsUInt64 }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Asynchronously queries features based on query parameters for obtaining their extent.
     */
    public suspend fun queryExtent(queryParameters: QueryParameters): Result<Envelope> =
        kotlin.runCatching {
            // If the core result is null or not an Envelope, the cast throws, and runCatching
            // returns that as the failure.
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.queryExtent(queryParameters.coreQueryParameters))!!
                .await { coreElement ->
                    Geometry.Factory.convertToPublic(coreElement.valueAsGeometry) as Envelope
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Asynchronously queries statistics for a set of feature records based on the provided definitions.
     */
    public suspend fun queryStatistics(statisticsQueryParameters: StatisticsQueryParameters): Result<StatisticsQueryResult> =
        kotlin.runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.queryStatistics(statisticsQueryParameters.coreStatisticsQueryParameters))!!
                .await { coreElement ->
                    StatisticsQueryResult.Factory.convertToPublic(coreElement.valueAsStatisticsQueryResult)!!
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Creates an empty Feature, which can be added to the table.
     */
    public fun createFeature(): Feature =
        Feature.Factory.convertToPublic(coreFeatureTable.createFeature())!!

    /**
     * Creates a Feature with attributes and geometry if supplied, which can be added to the table.
     */
    public fun createFeature(
        attributes: Map<String, Any?>,
        geometry: Geometry?
    ): Feature = Feature.Factory.convertToPublic(
        coreFeatureTable.createFeatureWithAttributes(
            attributes.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT),
            geometry?.coreGeometry
        )
    )!!

    /**
     * Adds a feature to the feature table.
     */
    public suspend fun addFeature(feature: Feature): Result<Unit> =
        feature.runCatching {
            // The receiver is the feature, so `coreFeature` here is the argument's core feature,
            // while `coreFeatureTable` still resolves to this table.
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.addFeature(coreFeature))!!.await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Asynchronously adds a collection of features to this feature table.
     */
    public suspend fun addFeatures(features: Iterable<Feature>): Result<Unit> =
        kotlin.runCatching {
            // The whole collection goes to the core table as one vector and one task, so the
            // result covers the batch as a whole, not each feature. An empty iterable still
            // produces a task.
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.addFeatures(features.createCoreVector(CoreElementType.FEATURE)))!!
                .await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Updates a feature in the feature table.
     */
    public suspend fun updateFeature(feature: Feature): Result<Unit> =
        feature.runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.updateFeature(coreFeature))!!.await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Asynchronously updates a collection of features in this feature table.
     */
    public suspend fun updateFeatures(features: Iterable<Feature>): Result<Unit> =
        kotlin.runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.updateFeatures(features.createCoreVector(CoreElementType.FEATURE)))!!
                .await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Deletes a feature from the feature table.
     */
    public suspend fun deleteFeature(feature: Feature): Result<Unit> =
        feature.runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.deleteFeature(coreFeature))!!.await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Asynchronously deletes a collection of features from this feature table.
     */
    public suspend fun deleteFeatures(features: Iterable<Feature>): Result<Unit> =
        kotlin.runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.deleteFeatures(features.createCoreVector(CoreElementType.FEATURE)))!!
                .await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }

    /** True if the feature table has a geometry column. */
    val hasGeometry: Boolean get() = coreFeatureTable.hasGeometry

    /** True if the FeatureTable has M dimension. */
    val hasM: Boolean get() = coreFeatureTable.hasM

    /** True if the FeatureTable has Z dimension. */
    val hasZ: Boolean get() = coreFeatureTable.hasZ

    /** The number of features present in the feature table. */
    val numberOfFeatures: Long get() = coreFeatureTable.numberOfFeatures

    /** The FeatureTableType of this table. */
    internal val objectType: FeatureTableType
        get() = FeatureTableType.Factory.convertToPublic(coreFeatureTable.objectType)

    /**
     * Returns the [PopupDefinition] associated with the specified [Feature] or `null` if one does not exist.
     */
    public fun getPopupDefinition(feature: Feature): PopupDefinition? =
        PopupDefinition.Factory.convertToPublic(coreFeatureTable.getPopupDefinitionWithFeature(feature.coreFeature))

    /**
     * Shared factory that holds the cache filled by the initializer and converts core tables into
     * their public wrappers.
     */
    internal object Factory : FeatureTableFactory()
}
