/*
 * Wraps a core utility network handle and exposes its queries, edits and traces as a Kotlin API.
 * Each asynchronous core call becomes a CoreTaskWrapper task that is awaited inside runCatching,
 * so failures come back as a Result, while a CancellationException is rethrown so coroutine
 * cancellation still reaches the caller. The definition, dirty area table, geodatabase and service
 * geodatabase are converted on first read and kept in private backing fields. Loading is delegated
 * to LoadableImplWithCore over the same core object. Instances built through the public
 * constructors register themselves in Factory so that later conversions of that core object can
 * return them.
 */
package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Geodatabase
import com.sytenix.data.ServiceGeodatabase
import com.sytenix.geometry.Envelope
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityNetwork
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.tasks.geoprocessing.GeoprocessingExecutionType
import com.sytenix.tasks.utilitynetworks.UtilityNetworkValidationJob
import java.util.concurrent.CancellationException

/**
 * addToCache decides whether init registers this instance with Factory, and both public
 * constructors pass true.
 */
public class UtilityNetwork(internal val coreUtilityNetwork: CoreUtilityNetwork, addToCache: Boolean) :
    Loadable by LoadableImplWithCore(coreUtilityNetwork) {
    /**
     * Each backing field stays null until its getter converts a non-null value; a null conversion
     * is stored as null again, so the getter asks core anew on every later read.
     */
    private var _definition: UtilityNetworkDefinition? = null
    private var _dirtyAreaTable: ArcGISFeatureTable? = null
    private var _geodatabase: Geodatabase? = null
    private var _serviceGeodatabase: ServiceGeodatabase? = null

    /**
     * Registration runs in init, so it also covers instances created through the secondary
     * constructors, which delegate to the primary one.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUtilityNetwork, this)
        }
    }

    public constructor(uri: String) : this(CoreUtilityNetwork(uri), true)

    /**
     * The map's core map is handed to the core network, so the network is built in the context of
     * that map rather than from the URI alone.
     */
    public constructor(uri: String, map: ArcGISMap) : this(CoreUtilityNetwork(uri, map.coreMap), true)

    /**
     * A null type picks the core call without a type filter, so every association in the extent is
     * returned. If the task wrapper converts to null, the !! throws inside runCatching, and the
     * NullPointerException comes back as a failed Result rather than escaping.
     */
    public suspend fun getAssociations(extent: Envelope, type: UtilityAssociationType? = null): Result<List<UtilityAssociation>> {
        val result: Result<List<UtilityAssociation>> = runCatching {
            val wrapper = if (type != null) {
                CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getAssociationsWithEnvelopeAndAssociationType(extent.coreEnvelope, type.coreUtilityAssociationType))!!
            } else {
                CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getAssociationsWithEnvelope(extent.coreEnvelope))!!
            }
            // await maps each core element of the finished task to its public association.
            wrapper.await { coreElement -> coreElement.convertToPublic() }
        }
        // cancellation is passed on to the caller instead of being wrapped in the result
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * This works the same as the extent overload, but starts from a single element instead of an
     * area.
     */
    public suspend fun getAssociations(element: UtilityElement, type: UtilityAssociationType? = null): Result<List<UtilityAssociation>> {
        val result: Result<List<UtilityAssociation>> = runCatching {
            val wrapper = if (type != null) {
                CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getAssociationsWithAssociationType(element.coreUtilityElement, type.coreUtilityAssociationType))!!
            } else {
                CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getAssociations(element.coreUtilityElement))!!
            }
            wrapper.await { coreElement -> coreElement.convertToPublic() }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * The task produces no value, so a successful Result carries only Unit.
     */
    public suspend fun addAssociation(association: UtilityAssociation): Result<Unit> {
        val result: Result<Unit> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.addAssociationAsync(association.coreUtilityAssociation))!!.await()
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * The task's single core element is read as a boolean. That boolean is the answer, while a
     * failure of the check itself becomes a failed Result.
     */
    public suspend fun canAddAssociation(associationType: UtilityAssociationType, fromElement: UtilityElement, toElement: UtilityElement): Result<Boolean> {
        val result: Result<Boolean> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.canAddAssociationTypeAndElements(associationType.coreUtilityAssociationType, fromElement.coreUtilityElement, toElement.coreUtilityElement))!!
                .await { coreElement -> coreElement.getValueAsBool() }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    public suspend fun canAddAssociation(association: UtilityAssociation): Result<Boolean> {
        val result: Result<Boolean> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.canAddAssociation(association.coreUtilityAssociation))!!
                .await { coreElement -> coreElement.getValueAsBool() }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * This is a synchronous call with no Result wrapping, so any exception from core reaches the
     * caller directly.
     */
    public fun canDeleteAssociations(): Boolean {
        return coreUtilityNetwork.canDeleteAssociations()
    }

    /**
     * Any exception from core or from conversion is swallowed into null, as is a null conversion.
     * A null result therefore does not tell the caller which of these cases happened.
     */
    public fun createElementOrNull(arcGISFeature: ArcGISFeature, terminal: UtilityTerminal? = null): UtilityElement? {
        return runCatching {
            if (terminal != null) {
                UtilityElement.Factory.convertToPublic(coreUtilityNetwork.createElementWithArcGISFeatureAndTerminal(arcGISFeature.coreArcGISFeature, terminal.coreUtilityTerminal))
            } else {
                UtilityElement.Factory.convertToPublic(coreUtilityNetwork.createElementWithArcGISFeature(arcGISFeature.coreArcGISFeature))
            }
        }.getOrNull()
    }

    /**
     * Behaves like the feature overload, but the element is identified by asset type and global
     * id, with the terminal optional.
     */
    public fun createElementOrNull(assetType: UtilityAssetType, globalId: Guid, terminal: UtilityTerminal? = null): UtilityElement? {
        return runCatching {
            if (terminal != null) {
                UtilityElement.Factory.convertToPublic(coreUtilityNetwork.createElementWithAssetTypeAndTerminal(assetType.coreUtilityAssetType, globalId.coreGuid, terminal.coreUtilityTerminal))
            } else {
                UtilityElement.Factory.convertToPublic(coreUtilityNetwork.createElementWithAssetType(assetType.coreUtilityAssetType, globalId.coreGuid))
            }
        }.getOrNull()
    }

    public suspend fun deleteAssociation(association: UtilityAssociation): Result<Unit> {
        val result: Result<Unit> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.deleteAssociationAsync(association.coreUtilityAssociation))!!.await()
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * The iterable is copied into a core vector typed as UTILITYASSOCIATION before the single core
     * delete task runs; an empty iterable yields an empty vector.
     */
    public suspend fun deleteAssociations(associations: Iterable<UtilityAssociation>): Result<Unit> {
        val result: Result<Unit> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.deleteAssociationsAsync(associations.createCoreVector(CoreElementType.UTILITYASSOCIATION)))!!.await()
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * The definition is converted once per instance and reused, as long as the conversion is
     * non-null.
     */
    public val definition: UtilityNetworkDefinition?
        get() {
            return _definition ?: UtilityNetworkDefinition.Factory.convertToPublic(coreUtilityNetwork.getDefinition()).also {
                _definition = it
            }
        }

    /**
     * Cached in the same way as definition.
     */
    public val dirtyAreaTable: ArcGISFeatureTable?
        get() {
            return _dirtyAreaTable ?: ArcGISFeatureTable.Factory.convertToPublic(coreUtilityNetwork.getDirtyAreaTable()).also {
                _dirtyAreaTable = it
            }
        }

    /**
     * Elements go to core as one UTILITYELEMENT vector, and each returned core element is
     * converted to a public feature.
     */
    public suspend fun getFeaturesForElements(elements: Iterable<UtilityElement>): Result<List<ArcGISFeature>> {
        val result: Result<List<ArcGISFeature>> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getFeaturesForElements(elements.createCoreVector(CoreElementType.UTILITYELEMENT)))!!
                .await { coreElement -> coreElement.convertToPublic() }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    public val geodatabase: Geodatabase?
        get() {
            return _geodatabase ?: Geodatabase.Factory.convertToPublic(coreUtilityNetwork.getGeodatabase()).also {
                _geodatabase = it
            }
        }

    /**
     * The name is not cached, so every read goes to core.
     */
    public val name: String
        get() = coreUtilityNetwork.getName()

    public val serviceGeodatabase: ServiceGeodatabase?
        get() {
            return _serviceGeodatabase ?: ServiceGeodatabase.Factory.convertToPublic(coreUtilityNetwork.getServiceGeodatabase()).also {
                _serviceGeodatabase = it
            }
        }

    /**
     * The inner !! runs inside the await lambda, so a null state conversion throws there and is
     * caught by runCatching as a failure.
     */
    public suspend fun getState(): Result<UtilityNetworkState> {
        val result: Result<UtilityNetworkState> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getStateAsync())!!
                .await { coreElement -> UtilityNetworkState.Factory.convertToPublic(coreElement.getValueAsUtilityNetworkState())!! }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * The URI is read from core on each access and may be null.
     */
    public val uri: String?
        get() = coreUtilityNetwork.getURI()

    /**
     * A null queryParameters is passed through to core unchanged as null.
     */
    public suspend fun queryNamedTraceConfigurations(queryParameters: UtilityNamedTraceConfigurationQueryParameters? = null): Result<List<UtilityNamedTraceConfiguration>> {
        val result: Result<List<UtilityNamedTraceConfiguration>> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.queryNamedTraceConfigurations(queryParameters?.coreUtilityNamedTraceConfigurationQueryParameters))!!
                .await { coreElement -> coreElement.convertToPublic() }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Each core result element of the trace task is converted to a public trace result.
     */
    public suspend fun trace(traceParameters: UtilityTraceParameters): Result<List<UtilityTraceResult>> {
        val result: Result<List<UtilityTraceResult>> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.trace(traceParameters.coreUtilityTraceParameters))!!
                .await { coreElement -> coreElement.convertToPublic() }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * This function is not suspending and has no runCatching, so a null job conversion throws from
     * the !! straight to the caller. The execution type defaults to SynchronousExecute.
     */
    public fun validateNetworkTopology(extent: Envelope, executionType: GeoprocessingExecutionType = GeoprocessingExecutionType.SynchronousExecute): UtilityNetworkValidationJob {
        return UtilityNetworkValidationJob.Factory.convertToPublic(coreUtilityNetwork.validateNetworkTopologyWithExecutionType(extent.coreEnvelope, executionType.coreGeoprocessingExecutionType))!!
    }

    /**
     * The primary constructor reference lets the caching factory build a wrapper for a core
     * network that has no cached instance yet.
     */
    internal object Factory : WrapperCachingFactory<CoreUtilityNetwork, UtilityNetwork>(::UtilityNetwork)
}
