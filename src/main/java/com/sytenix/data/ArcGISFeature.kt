package com.sytenix.data

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeature
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow

/**
 * A loadable feature backed by a [CoreArcGISFeature].
 */
public class ArcGISFeature internal constructor(
    internal val coreArcGISFeature: CoreArcGISFeature,
    addToCache: Boolean,
) : Feature(coreArcGISFeature, false), Loadable {

    private val loadableImpl: LoadableImplWithCore = LoadableImplWithCore(coreArcGISFeature)

    init {
        if (addToCache) {
            // The wrapper is registered against its core object only when the caller asks for it.
            // Factory passes its own addToCache flag straight through.
            Factory.cache(coreArcGISFeature, this)
        }
    }

    public object Factory : WrapperCachingFactory<CoreArcGISFeature, ArcGISFeature>({ coreObject, addToCache ->
        ArcGISFeature(coreObject, addToCache)
    })

    /**
     * A boolean value indicating whether or not the feature supports adding or deleting attachments.
     */
    public val canEditAttachments: Boolean
        get() = coreArcGISFeature.canEditAttachments

    /**
     * A boolean indicating whether the feature supports updating the geometry of the feature.
     */
    public val canUpdateGeometry: Boolean
        get() = coreArcGISFeature.canUpdateGeometry

    /**
     * Gets the feature subtype, if any, for this feature.
     */
    public val featureSubtype: FeatureSubtype?
        get() = FeatureSubtype.Factory.convertToPublic(coreArcGISFeature.featureSubtype)

    /**
     * The current load status of the ArcGISFeature.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Adds an attachment to the feature.
     *
     * @param name: name of the attachment
     * @param contentType: type of attachment content
     * @param data: actual data stored as an attachment
     */
    public suspend fun addAttachment(name: String, contentType: String, data: ByteArray): Result<Attachment> {
        // runCatching also catches CancellationException, so the check after it has to rethrow
        // cancellation by hand. A null task from the core call fails the `!!`, and that
        // NullPointerException comes back as a failed Result rather than escaping.
        val result: Result<Attachment> = runCatching {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeature.addAttachment(name, contentType, data)
            )!!
            wrapper.await { coreElement ->
                Attachment.Factory.convertToPublic(coreElement.valueAsAttachment)!!
            }
        }
        // Cancellation is propagated instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Cancels the feature loading operation.
     *
     **/
    override fun cancelLoad() {
        // Cancelling, loading and retrying are all handed to loadableImpl, which is built on the
        // same core feature. This keeps loadStatus consistent across the three calls.
        loadableImpl.cancelLoad()
    }

    /**
     * Deletes the specified attachment from the feature.
     */
    public suspend fun deleteAttachment(attachment: Attachment): Result<Unit> {
        val result: Result<Unit> = runCatching {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeature.deleteAttachment(attachment.coreAttachment)
            )!!
            wrapper.await()
        }
        // Cancellation is propagated instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Deletes the specified attachments from the feature.
     */
    public suspend fun deleteAttachments(attachments: Iterable<Attachment>): Result<Unit> {
        val result: Result<Unit> = runCatching {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeature.deleteAttachments(attachments.createCoreVector(CoreElementType.ATTACHMENT))
            )!!
            wrapper.await()
        }
        // Cancellation is propagated instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Fetch attachments and their metadata
     * @return [Result] with a [List] of [Attachment]s of this feature.
     */
    @Suppress("UNCHECKED_CAST")
    public suspend fun fetchAttachments(): Result<List<Attachment>> {
        val result: Result<List<Attachment>> = runCatching {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeature.fetchAttachments())!!
            // The cast checks only that the value is a List. Its elements are not checked here,
            // because generic type arguments are erased at runtime.
            wrapper.await { coreElement ->
                coreElement.convertToPublic<List<Attachment>>()
            }
        }
        // Cancellation is propagated instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Loads the ArcGISFeature's internal state.
     *
     **/
    override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    /**
     * Establishes a relationship between this feature and [feature], using the given [RelationshipInfo] when one is provided.
     **/
    public fun relateFeature(
        feature: ArcGISFeature,
        relationshipInfo: RelationshipInfo? = null
    ): Result<Unit> = runCatching {
        // With no RelationshipInfo the plain relate call is used. Otherwise both features go to
        // the core along with the given relationship info. Anything thrown comes back as a failed
        // Result.
        if (relationshipInfo == null) {
            coreArcGISFeature.relateFeature(feature.coreArcGISFeature)
        } else {
            coreArcGISFeature.relateFeatureWithRelationshipInfo(
                feature.coreArcGISFeature,
                relationshipInfo.coreRelationshipInfo
            )
        }
    }

    /**
     * Retries feature loading. Use if the feature load fails.
     *
     **/
    override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Deletes any relationships between this feature and [feature].
     **/
    public fun unrelateFeature(feature: ArcGISFeature): Result<Unit> = runCatching {
        // This is not a suspend function, so runCatching only turns errors thrown by the core call
        // into a failed Result.
        coreArcGISFeature.unrelateFeature(feature.coreArcGISFeature)
    }

    /**
     * Updates the specified attachment with the given name, content type and data.
     */
    public suspend fun updateAttachment(
        attachmentInfo: Attachment,
        name: String,
        contentType: String,
        data: ByteArray
    ): Result<Unit> {
        val result: Result<Unit> = runCatching {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeature.updateAttachment(
                    attachmentInfo.coreAttachment,
                    name,
                    contentType,
                    data
                )
            )!!
            wrapper.await()
        }
        // Cancellation is propagated instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }
}
