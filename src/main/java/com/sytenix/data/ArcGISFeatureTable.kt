@file:JvmName("ArcGISFeatureTableFileKt")

package com.sytenix.data

import com.sytenix.LoadStatus
import com.sytenix.arcgisservices.ArcGISFeatureLayerInfo
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeatureTable
import com.sytenix.mapping.featureforms.FeatureFormDefinition
import com.sytenix.mapping.featureforms.FeatureFormSource
import com.sytenix.mapping.featureforms.FeatureFormSourceImpl
import java.util.concurrent.CancellationException

/**
 * A feature table that wraps a [CoreArcGISFeatureTable].
 */
public sealed class ArcGISFeatureTable(
    internal val coreArcGISFeatureTable: CoreArcGISFeatureTable
) : FeatureTable(coreArcGISFeatureTable, false),
    FeatureFormSource {

    /**
     * Adds the [subtypeSubtable] to list of subtypes for this table.
     */
    public fun addSubtypeSubtable(
        subtypeSubtable: SubtypeSubtable
    ) {
        (subtypeSubtables as MutableList<SubtypeSubtable>).add(subtypeSubtable)
    }

    /**
     * Creates a feature for the given subtype [featureSubtype] with the optional geometry [geometry].
     */
    public fun createFeature(
        featureSubtype: FeatureSubtype,
        geometry: Geometry? = null
    ): ArcGISFeature {
        // The !! turns a null from the core into a NullPointerException, which reaches the caller
        // directly because nothing here wraps it in a Result.
        return ArcGISFeature.Factory.convertToPublic(coreArcGISFeatureTable.createFeatureWithSubtypeAndGeometry(
            featureSubtype.coreFeatureSubtype,
            geometry?.coreGeometry
        ))!!
    }

    /**
     * Inserts the [subtypeSubtable] at the given [index] (0-based) to the list of subtypes for
     * this table.
     */
    public fun addSubtypeSubtable(
        index: Int,
        subtypeSubtable: SubtypeSubtable
    ) {
        (subtypeSubtables as MutableList<SubtypeSubtable>).add(index, subtypeSubtable)
    }

    /**
     * Creates a feature based on the given template [featureTemplate] with the optional
     * geometry [geometry].
     */
    public fun createFeature(
        featureTemplate: FeatureTemplate,
        geometry: Geometry? = null,
    ): ArcGISFeature {
        // As with the subtype overload, a null from the core throws here instead of being
        // returned.
        return ArcGISFeature.Factory.convertToPublic(coreArcGISFeatureTable.createFeatureWithTemplateAndGeometry(
            featureTemplate.coreFeatureTemplate,
            geometry?.coreGeometry
        ))!!
    }

    /**
     * Creates a feature of the given feature type [featureType] with the optional geometry [geometry].
     */
    public fun createFeature(
        featureType: FeatureType,
        geometry: Geometry? = null
    ): ArcGISFeature {
        // As with the other overloads, a null from the core throws here instead of being returned.
        return ArcGISFeature.Factory.convertToPublic(coreArcGISFeatureTable.createFeatureWithTypeAndGeometry(
            featureType.coreFeatureType,
            geometry?.coreGeometry
        ))!!
    }

    /**
     * Retrieves the features added to this table.
     */
    public suspend fun getAddedFeatures(): Result<FeatureQueryResult> = runCatchingCancellable {
        // The !! here throws inside runCatchingCancellable, so a null task becomes a failed Result
        // rather than escaping.
        val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getAddedFeatures())!!
        // Suspends until the core task completes, then converts its element to the public type. A
        // null query result fails the Result.
        wrapper.await { coreElement ->
            FeatureQueryResult.convertToPublic(coreElement.getValueAsFeatureQueryResult())!!
        }
    }

    /**
     * Gets the number of features added to this table.
     */
    public suspend fun getAddedFeaturesCount(): Result<Long> = runCatchingCancellable {
        // The count is read as a signed 64-bit value, which matches the Long result type.
        val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getAddedFeaturesCount())!!
        wrapper.await { coreElement -> coreElement.getValueAsInt64() }
    }

    /**
     * Filled on first read and never reset, so later reads return the same definition object.
     */
    private var contingentValuesDefinitionCache: ContingentValuesDefinition? = null

    /**
     * The contingent values definition for this table.
     */
    public val contingentValuesDefinition: ContingentValuesDefinition
        get() = contingentValuesDefinitionCache ?: ContingentValuesDefinition.convertToPublic(coreArcGISFeatureTable.getContingentValuesDefinition())!!.also {
            // Only reached after the !! succeeds, so a null from the core throws
            // NullPointerException and nothing is cached.
            contingentValuesDefinitionCache = it
        }

    /**
     * Gets the contingent values for the given [feature] and [field]. The contingent values will be
     * affected by the state of the given [feature]. Returns null if they can't be retrieved.
     */
    public fun getContingentValuesOrNull(
        feature: ArcGISFeature,
        field: String
    ): ContingentValuesResult? {
        // Any failure maps to null, including a core error or the !! below hitting a null result.
        return runCatching {
            ContingentValuesResult.convertToPublic(coreArcGISFeatureTable.getContingentValues(
                feature.coreArcGISFeature,
                field,
            ))!!
        }.getOrNull()
    }

    /**
     * Only a non-null code is cached, so a table with no default subtype code asks the core again
     * on every read.
     */
    private var defaultSubtypeCodeCache: Any? = null

    /**
     * Get the default subtype code for this table.
     */
    public val defaultSubtypeCode: Any?
        get() = defaultSubtypeCodeCache ?: coreArcGISFeatureTable.getDefaultSubtypeCode()?.convertToPublic<Any>()?.also {
            defaultSubtypeCodeCache = it
        }

    /**
     * Retrieves the features deleted from this table.
     */
    public suspend fun getDeletedFeatures(): Result<FeatureQueryResult> = runCatchingCancellable {
        val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getDeletedFeatures())!!
        wrapper.await { coreElement ->
            FeatureQueryResult.convertToPublic(coreElement.getValueAsFeatureQueryResult())!!
        }
    }

    /**
     * Gets the number of features deleted from this table.
     */
    public suspend fun getDeletedFeaturesCount(): Result<Long> = runCatchingCancellable {
        val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getDeletedFeaturesCount())!!
        wrapper.await { coreElement -> coreElement.getValueAsInt64() }
    }

    /**
     * The list of editable attribute fields.
     */
    public val editableAttributeFields: List<Field>
        get() = coreArcGISFeatureTable.getEditableAttributeFields().convertToPublic()

    /**
     * All FeatureFormSource members go through this delegate, which is built from the same core
     * table.
     */
    private val delegate = FeatureFormSourceImpl(coreArcGISFeatureTable)

    /**
     * Definition for authoring and viewing Feature Form of a Feature.
     */
    override val featureFormDefinition: FeatureFormDefinition get() = delegate.featureFormDefinition

    /**
     * List of feature subtypes.
     */
    public val featureSubtypes: List<FeatureSubtype>
        get() = coreArcGISFeatureTable.getFeatureSubtypes().convertToPublic()

    /**
     * Gets a Feature Template by [name]. Returns null if it can't be retrieved.
     *
     * The table must be loaded before calling this function.
     */
    public fun getFeatureTemplate(name: String): FeatureTemplate? {
        // This check sits outside runCatching, so calling before the table is loaded throws
        // IllegalStateException rather than returning null.
        check(loadStatus.value == LoadStatus.Loaded)
        return runCatching {
            FeatureTemplate.convertToPublic(coreArcGISFeatureTable.getFeatureTemplate(name))
        }.getOrNull()
    }

    /**
     * List of feature templates.
     */
    public val featureTemplates: List<FeatureTemplate>
        get() = coreArcGISFeatureTable.getFeatureTemplates().convertToPublic()

    /**
     * Gets a Feature Type by [name]. Returns null if it can't be retrieved.
     *
     * The table must be loaded before calling this function.
     */
    public fun getFeatureType(name: String): FeatureType? {
        // As with templates, an unloaded table throws IllegalStateException here and does not
        // yield null.
        check(loadStatus.value == LoadStatus.Loaded)
        return runCatching {
            FeatureType.convertToPublic(coreArcGISFeatureTable.getFeatureType(name))
        }.getOrNull()
    }

    /**
     * List of feature types.
     */
    public val featureTypes: List<FeatureType>
        get() = coreArcGISFeatureTable.getFeatureTypes().convertToPublic()

    /**
     * The global ID field name.
     */
    public val globalIdField: String
        get() = coreArcGISFeatureTable.getGlobalIdField()

    /**
     * Returns whether this feature table has attachments.
     */
    public val hasAttachments: Boolean
        get() = coreArcGISFeatureTable.getHasAttachments()

    /**
     * Only a non-null info is cached, so while the info is unavailable every read queries the core
     * again.
     */
    private var layerInfoCache: ArcGISFeatureLayerInfo? = null

    /**
     * Gets the associated [ArcGISFeatureLayerInfo], or `null` if it isn't available.
     */
    public val layerInfo: ArcGISFeatureLayerInfo?
        get() = layerInfoCache ?: ArcGISFeatureLayerInfo.convertToPublic(coreArcGISFeatureTable.getLayerInfo())?.also {
            layerInfoCache = it
        }

    /**
     * Returns the local edits for ArcGISFeatureTable.
     */
    public suspend fun getLocalEdits(): Result<LocalFeatureEditsResult> = runCatchingCancellable {
        // A null task or null edits result fails the Result through the !! checks, and
        // cancellation is still rethrown.
        val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getLocalEdits())!!
        wrapper.await { coreElement ->
            LocalFeatureEditsResult.convertToPublic(coreElement.getValueAsLocalFeatureEditsResult())!!
        }
    }

    /**
     * Gets the number of local edits for the ArcGISFeatureTable.
     */
    public suspend fun getLocalEditsCount(): Result<Long> = runCatchingCancellable {
        val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getLocalEditsCount())!!
        wrapper.await { coreElement -> coreElement.getValueAsInt64() }
    }

    /**
     * The object ID field name.
     */
    public val objectIdField: String
        get() = coreArcGISFeatureTable.getObjectIdField()

    /**
     * The feature tables related to this feature table.
     */
    public val relatedTables: List<ArcGISFeatureTable>
        get() = coreArcGISFeatureTable.getRelatedTables().convertToPublic()

    /**
     * Returns the service layer ID for this feature table.
     */
    public val serviceLayerId: Long
        get() = coreArcGISFeatureTable.getServiceLayerId()

    /**
     * Field name for subtype.
     */
    public val subtypeField: String
        get() = coreArcGISFeatureTable.getSubtypeField()

    private var subtypeSubtablesCache: MutableListImpl<SubtypeSubtable>? = null

    /**
     * List of subtype subtables.
     */
    public val subtypeSubtables: List<SubtypeSubtable>
        get() {
            // The same list instance must be returned on every read, because addSubtypeSubtable
            // and removeSubtypeSubtableAt cast it to MutableList and change it in place. A fresh
            // conversion on each read would drop those changes.
            subtypeSubtablesCache?.let { return it }
            val converted: MutableListImpl<SubtypeSubtable> = coreArcGISFeatureTable.getSubtypeSubtables().convertToPublic()
            subtypeSubtablesCache = converted
            return converted
        }

    /**
     * Field name for type ID.
     */
    public val typeIdField: String
        get() = coreArcGISFeatureTable.getTypeIdField()

    /**
     * Filled once and never reset, so every read returns the same map instance.
     */
    private var unknownJsonCache: MutableDictionaryImpl<String, Any?>? = null

    /**
     * JSON of this table that the core did not recognize.
     */
    public val unknownJson: Map<String, Any?>
        get() {
            unknownJsonCache?.let { return it }
            val converted: MutableDictionaryImpl<String, Any?> = coreArcGISFeatureTable.getUnknownJSON().convertToPublic()
            unknownJsonCache = converted
            return converted
        }

    /**
     * Filled once and never reset, so every read returns the same map instance.
     */
    private var unsupportedJsonCache: MutableDictionaryImpl<String, Any?>? = null

    /**
     * JSON of this table that the core recognized but does not support.
     */
    public val unsupportedJson: Map<String, Any?>
        get() {
            unsupportedJsonCache?.let { return it }
            val converted: MutableDictionaryImpl<String, Any?> = coreArcGISFeatureTable.getUnsupportedJSON().convertToPublic()
            unsupportedJsonCache = converted
            return converted
        }

    /**
     * Retrieves the features updated in this table.
     */
    public suspend fun getUpdatedFeatures(): Result<FeatureQueryResult> = runCatchingCancellable {
        val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getUpdatedFeatures())!!
        wrapper.await { coreElement ->
            FeatureQueryResult.convertToPublic(coreElement.getValueAsFeatureQueryResult())!!
        }
    }

    /**
     * Gets the number of features updated in this table.
     */
    public suspend fun getUpdatedFeaturesCount(): Result<Long> = runCatchingCancellable {
        val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getUpdatedFeaturesCount())!!
        wrapper.await { coreElement -> coreElement.getValueAsInt64() }
    }

    /**
     * Whether to apply advanced symbology.
     */
    public var useAdvancedSymbology: Boolean
        get() = coreArcGISFeatureTable.getUseAdvancedSymbology()
        set(value) = coreArcGISFeatureTable.setUseAdvancedSymbology(value)

    /**
     * The username for the associated user.
     */
    public val username: String
        get() = coreArcGISFeatureTable.getUsername()

    /**
     * Returns a value indicating if the table has local edits.
     */
    public fun hasLocalEdits(): Boolean = coreArcGISFeatureTable.hasLocalEdits()

    /**
     * Queries the count of the feature table's features which are related to a given [feature].
     *
     * @param feature the feature for which related features should be counted.
     * @param parameters optional related query parameters.
     * @return a [Result] containing the count of related features on success, or an error on failure.
     */
    public suspend fun queryRelatedFeatureCount(
        feature: ArcGISFeature,
        parameters: RelatedQueryParameters? = null
    ): Result<Long> {
        // Both branches return the count as an unsigned 64-bit value, unlike the other counts
        // here, which use Int64.
        return runCatchingCancellable {
            // Null parameters select the core call that takes no parameters, so no default
            // parameter object is built.
            if (parameters != null) {
                val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                    coreArcGISFeatureTable.queryRelatedFeatureCountWithParameters(
                        feature.coreArcGISFeature,
                        parameters.coreRelatedQueryParameters
                    )
                )!!
                wrapper.await { coreElement -> coreElement.getValueAsUInt64() }
            } else {
                val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                    coreArcGISFeatureTable.queryRelatedFeatureCount(feature.coreArcGISFeature)
                )!!
                wrapper.await { coreElement -> coreElement.getValueAsUInt64() }
            }
        }
    }

    /**
     * Query for all features the table has that are related to a given [feature].
     *
     * @param feature the [ArcGISFeature] containing the feature's OID to query.
     * @param parameters the [RelatedQueryParameters] to be used for the query.
     * @return a [Result] containing a list of [ArcGISFeature] objects or an error
     */
    public suspend fun queryRelatedFeatures(
        feature: ArcGISFeature,
        parameters: RelatedQueryParameters? = null
    ): Result<List<ArcGISFeature>> {
        return runCatchingCancellable {
            // Null parameters select the core call that takes no parameters. Both branches convert
            // the core array to a list of public features.
            if (parameters != null) {
                val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                    coreArcGISFeatureTable.queryRelatedFeaturesWithParameters(
                        feature.coreArcGISFeature,
                        parameters.coreRelatedQueryParameters,
                    )
                )!!
                wrapper.await { coreElement -> coreElement.getValueAsArray().convertToPublic() }
            } else {
                val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                    coreArcGISFeatureTable.queryRelatedFeatures(feature.coreArcGISFeature)
                )!!
                wrapper.await { coreElement -> coreElement.getValueAsArray().convertToPublic() }
            }
        }
    }

    /**
     * Removes the subtype specified at [index] from the list of subtypes.
     */
    public fun removeSubtypeSubtableAt(index: Int): SubtypeSubtable {
        // The index is checked by the cached list's removeAt, and the removed subtable is returned
        // to the caller.
        return (subtypeSubtables as MutableList<SubtypeSubtable>).removeAt(index)
    }

    /**
     * Returns the feature tables related to this feature table through the relationship
     * described by [relationshipInfo], or an empty list if they can't be retrieved.
     */
    public fun tryGetRelatedTables(relationshipInfo: RelationshipInfo): List<ArcGISFeatureTable> {
        // Any failure gives an empty list, so callers cannot tell a failed lookup from a
        // relationship with no related tables.
        return runCatching {
            coreArcGISFeatureTable.getRelatedTablesWithRelationshipInfo(
                relationshipInfo.coreRelationshipInfo
            ).convertToPublic<ArcGISFeatureTable>()
        }.getOrDefault(listOf())
    }

    /**
     * Validates all contingency constraints for the given [feature].
     */
    public fun validateContingencyConstraints(feature: ArcGISFeature): List<ContingencyConstraintViolation> {
        return coreArcGISFeatureTable.validateContingencyConstraints(
            feature.coreArcGISFeature
        ).convertToPublic()
    }

    /**
     * Validates relationship constraints for the given [feature].
     */
    public suspend fun validateRelationshipConstraints(feature: ArcGISFeature): Result<RelationshipConstraintViolation> {
        // Unlike the feature queries, the awaited value is passed on without !!.
        return runCatchingCancellable {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeatureTable.validateRelationshipConstraintsAsync(
                    feature.coreArcGISFeature
                )
            )!!
            wrapper.await { coreElement ->
                RelationshipConstraintViolation.convertToPublic(coreElement.getValueAsRelationshipConstraintViolation())
            }
        }
    }

    /**
     * A factory object for [ArcGISFeatureTable] instances.
     */
    public companion object Factory : ArcGISFeatureTableFactory()
}

/**
 * Runs [block] like [runCatching], but rethrows a [CancellationException] instead of
 * returning it as a failure.
 */
private inline fun <R> runCatchingCancellable(block: () -> R): Result<R> {
    // Exceptions thrown by block are caught here, so a Result is produced even for cancellation;
    // the next lines pull cancellation back out.
    val result = runCatching(block)
    val error = result.exceptionOrNull()
    // A CancellationException is rethrown so that coroutine cancellation still reaches the caller
    // instead of being reported as a failed Result. Kotlin's coroutine cancellation exception is
    // this same JVM type.
    if (error is CancellationException) throw error
    return result
}
