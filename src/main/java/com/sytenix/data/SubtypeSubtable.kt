package com.sytenix.data

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSubtypeSubtable
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.featureforms.FeatureFormSource
import com.sytenix.mapping.featureforms.FeatureFormSourceImpl
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import java.util.concurrent.CancellationException

/**
 * SubtypeSubtable allows you to create, query, update and delete features for a particular
 * subtype.
 */
public class SubtypeSubtable internal constructor(
    internal val coreSubtypeSubtable: CoreSubtypeSubtable,
    addToCache: Boolean
) : FeatureFormSource by FeatureFormSourceImpl(coreSubtypeSubtable),
    PopupSource by PopupSourceImpl(coreSubtypeSubtable) {

    public constructor(subtype: FeatureSubtype) : this(
        CoreSubtypeSubtable(subtype.coreFeatureSubtype),
        true
    ) {
        // Runs after init and the property initializers. Keeps the caller's subtype instance so
        // the subtype getter returns it instead of wrapping the core subtype again.
        this._subtype = subtype
    }

    /**
     * Registers this wrapper against its core object, so later conversions of the same core object
     * return this instance rather than a new wrapper.
     */
    init {
        if (addToCache) {
            Factory.cache(coreSubtypeSubtable, this)
        }
    }

    /**
     * Allows enabling or disabling of features' editing capabilities for this subtype table.
     */
    public var allowsEditing: Boolean
        get() = coreSubtypeSubtable.allowsEditing
        set(value) {
            coreSubtypeSubtable.allowsEditing = value
        }

    /**
     * Returns a new Feature object for this subtype.
     */
    public fun createFeature(): ArcGISFeature =
        ArcGISFeature.Factory.convertToPublic(coreSubtypeSubtable.createFeature())!!

    /**
     * Returns a new Feature object for this subtype with the default values set according to the
     * specified template.
     *
     * @param featureTemplate The template to initialize default values according to
     */
    public fun createFeature(featureTemplate: FeatureTemplate): ArcGISFeature =
        ArcGISFeature.Factory.convertToPublic(
            coreSubtypeSubtable.createFeatureWithFeatureTemplate(
                featureTemplate.coreFeatureTemplate
            )
        )!!

    /**
     * Returns the feature templates for this subtype table.
     */
    public fun getFeatureTemplates(): List<FeatureTemplate> =
        coreSubtypeSubtable.featureTemplates.convertToPublic()

    /**
     * Name of the subtype table.
     */
    public var name: String
        get() = coreSubtypeSubtable.name
        set(value) {
            coreSubtypeSubtable.name = value
        }

    /**
     * Filled on first read of subtype and then reused, so repeated reads return the same wrapper.
     */
    private var _subtype: FeatureSubtype? = null

    /**
     * The subtype of this subtype table.
     */
    public val subtype: FeatureSubtype
        get() = _subtype
            ?: FeatureSubtype.Factory.convertToPublic(coreSubtypeSubtable.subtype)!!.also { _subtype = it }

    /**
     * Converted once on first access and then reused, so changes made through the returned map
     * stay visible on later reads.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Returns a JSON-compatible dictionary of key-value pairs not recognized in the JSON definition of the object.
     */
    public val unknownJson: MutableMap<String, Any>
        get() = _unknownJson ?: coreSubtypeSubtable.unknownJSON.convertToPublic<String, Any>().also { _unknownJson = it }

    /**
     * Same caching as unknownJson: the first access wraps the core dictionary and later accesses
     * return that same map.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Returns a JSON-compatible dictionary of key-value pairs not supported in the JSON definition of the object.
     */
    public val unsupportedJson: MutableMap<String, Any>
        get() = _unsupportedJson ?: coreSubtypeSubtable.unsupportedJSON.convertToPublic<String, Any>().also {
            _unsupportedJson = it
        }

    /**
     * Queries this subtype table using the specified [parameters].
     *
     * - If the query is successfully performed, then the [FeatureQueryResult] is returned in a
     * [Result.success]. If the query was cancelled, [kotlinx.coroutines.CancellationException] is thrown.
     * - Otherwise, a [Result.failure] containing a [Throwable] object is returned.
     *
     * @param parameters the query parameters
     * @return a `Result<FeatureQueryResult>` containing the results of the query.
     */
    public suspend fun queryFeatures(parameters: QueryParameters): Result<FeatureQueryResult> {
        // runCatching also catches coroutine cancellation, so onFailure rethrows
        // CancellationException and lets cancellation propagate instead of returning it as a
        // Result.failure.
        return runCatching {
            val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreSubtypeSubtable.queryFeaturesAsync(parameters.coreQueryParameters)
            )!!
            // The converter turns the completed core element into a FeatureQueryResult; a null
            // conversion throws inside runCatching and becomes a failure.
            coreTaskWrapper.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Stores edits made to the given [feature].
     *
     * Upon success, a [Unit] is returned in a [Result.success].
     * If the feature edit is cancelled, a [kotlinx.coroutines.CancellationException] is thrown.
     * Otherwise, a [Result.failure] containing a [Throwable] object is returned.
     *
     * @param feature the feature that contains edits to be stored.
     */
    public suspend fun updateFeature(feature: ArcGISFeature): Result<Unit> {
        return runCatching {
            val coreTaskWrapper =
                CoreTaskWrapper.Factory.convertToPublic(coreSubtypeSubtable.updateFeatureAsync(feature.coreArcGISFeature))!!
            coreTaskWrapper.await<Unit>()
            // Makes the block yield Unit regardless of what await returns, matching Result<Unit>.
            Unit
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Adds a new feature to this subtype table.
     *
     * Upon success, a [Unit] is returned in a [Result.success].
     * If the operation is cancelled, a [kotlinx.coroutines.CancellationException] is thrown.
     * Otherwise, a [Result.failure] containing a [Throwable] object is returned.
     *
     * @param feature The feature to be added.
     */
    public suspend fun addFeature(feature: ArcGISFeature): Result<Unit> {
        return runCatching {
            val coreTaskWrapper =
                CoreTaskWrapper.Factory.convertToPublic(coreSubtypeSubtable.addFeatureAsync(feature.coreArcGISFeature))!!
            coreTaskWrapper.await<Unit>()
            Unit
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Deletes a [feature] from this subtype table.
     *
     * Upon success, a [Unit] is returned in a [Result.success].
     * If the operation is cancelled, a [kotlinx.coroutines.CancellationException] is thrown.
     * Otherwise, a [Result.failure] containing a [Throwable] object is returned.
     */
    public suspend fun deleteFeature(feature: ArcGISFeature): Result<Unit> {
        return runCatching {
            val coreTaskWrapper =
                CoreTaskWrapper.Factory.convertToPublic(coreSubtypeSubtable.deleteFeatureAsync(feature.coreArcGISFeature))!!
            coreTaskWrapper.await<Unit>()
            Unit
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Maps each core object to a single SubtypeSubtable wrapper using the cache filled by init.
     */
    internal object Factory :
        WrapperCachingFactory<CoreSubtypeSubtable, SubtypeSubtable>(::SubtypeSubtable)
}
