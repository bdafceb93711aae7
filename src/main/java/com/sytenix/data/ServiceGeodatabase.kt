/*
 * Wraps a native feature-service geodatabase handle in a public object that can load, apply and
 * undo edits, manage versions and close. Each suspending operation starts a native async task,
 * turns it into a CoreTaskWrapper, awaits it and returns the outcome as a Result, rethrowing
 * CancellationException so coroutine cancellation still propagates. Load state comes from a
 * LoadableImplWithCore built on the same handle. Portal item, service info and connected tables
 * are wrapped on first access and kept in private fields, while the other properties read the
 * native object on every call. Factory maps native handles to wrappers, and both public
 * constructors register the new wrapper in its cache.
 */
package com.sytenix.data


import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.ArcGISFeatureServiceInfo
import com.sytenix.arcgisservices.FeatureServiceSessionType
import com.sytenix.arcgisservices.ServiceVersionInfo
import com.sytenix.arcgisservices.ServiceVersionParameters
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreServiceGeodatabase
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem

import kotlinx.coroutines.flow.StateFlow

import java.util.concurrent.CancellationException

public class ServiceGeodatabase internal constructor(coreServiceGeodatabase: CoreServiceGeodatabase, addToCache: Boolean) : Loadable {

    /**
     * The single native handle that every member forwards to; the load delegate is built from this
     * same instance.
     */
    internal val coreServiceGeodatabase: CoreServiceGeodatabase

    private val loadableDelegate: LoadableImplWithCore

    /**
     * Left uninitialised until connectedTables is first read.
     */
    private lateinit var _connectedTables: StateFlow<List<ServiceFeatureTable>>

    /**
     * Holds the wrapped portal item after its first successful conversion. If the conversion
     * yields null, nothing is stored, so later reads convert again.
     */
    private var _portalItem: PortalItem? = null

    private var _serviceInfo: ArcGISFeatureServiceInfo? = null

    /**
     * Builds wrappers from native handles; the flag passed with each handle decides whether the
     * new wrapper is stored in the cache.
     */
    internal object Factory : WrapperCachingFactory<CoreServiceGeodatabase, ServiceGeodatabase>({ core, addToCache ->
        ServiceGeodatabase(core, addToCache)
    })

    init {

        loadableDelegate = LoadableImplWithCore(coreServiceGeodatabase)
        this.coreServiceGeodatabase = coreServiceGeodatabase
        // Registration happens only when requested, so internal callers can create a wrapper
        // without caching it.
        if (addToCache) {
            Factory.cache(coreServiceGeodatabase, this)
        }
    }

    /**
     * An empty versionName selects the native overload that takes no version. For example, the
     * default "" gives the two-argument call, while "v1" gives the three-argument call.
     */
    public constructor(portalItem: PortalItem, versionName: String = "", sessionType: FeatureServiceSessionType = FeatureServiceSessionType.Transient) : this (

        coreServiceGeodatabase = if (versionName.isEmpty()) {
            CoreServiceGeodatabase(portalItem.corePortalItem, sessionType.coreFeatureServiceSessionType)
        } else {
            CoreServiceGeodatabase(portalItem.corePortalItem, versionName, sessionType.coreFeatureServiceSessionType)
        },
        addToCache = true
    )

    public constructor(url: String, versionName: String = "", sessionType: FeatureServiceSessionType = FeatureServiceSessionType.Transient) : this (

        coreServiceGeodatabase = if (versionName.isEmpty()) {
            CoreServiceGeodatabase(url, sessionType.coreFeatureServiceSessionType)
        } else {
            CoreServiceGeodatabase(url, versionName, sessionType.coreFeatureServiceSessionType)
        },
        addToCache = true
    )

    /**
     * The awaited element is converted to a generic list and cast to the public result type. A
     * null task makes !! throw, and runCatching turns that into a failed Result.
     */
    public suspend fun applyEdits(): Result<List<FeatureEditResult>> = runCatching {
        (CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.applyEditsAsync())!!.await { coreElement ->
            coreElement.convertToPublic<List<Any?>>()
        }) as List<FeatureEditResult>
    }.onFailure { if (it is CancellationException) throw it }

    override fun cancelLoad() {
        loadableDelegate.cancelLoad()
    }

    public suspend fun close(): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.closeAsync())!!.await<Unit>()
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * The !! on the converted version info turns a null native result into a failed Result instead
     * of returning null.
     */
    public suspend fun createVersion(newVersion: ServiceVersionParameters): Result<ServiceVersionInfo> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.createVersionAsync(newVersion.coreServiceVersionParameters))!!.await { coreElement ->
            ServiceVersionInfo.Factory.convertToPublic(coreElement.getValueAsServiceVersionInfo())!!
        }
    }.onFailure { if (it is CancellationException) throw it }

    public suspend fun fetchVersions(): Result<List<ServiceVersionInfo>> = runCatching {
        (CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.fetchVersionsAsync())!!.await { coreElement ->
            coreElement.convertToPublic<List<Any?>>()
        }) as List<ServiceVersionInfo>
    }.onFailure { if (it is CancellationException) throw it }

    public val connectedTables: StateFlow<List<ServiceFeatureTable>>
        get() {
            // Later reads return the same flow object rather than wrapping the native collection
            // again.
            if (::_connectedTables.isInitialized) return _connectedTables
            _connectedTables = ObservableListFlow(coreServiceGeodatabase.connectedTables)
            return _connectedTables
        }

    public val defaultVersionName: String
        get() {
            return coreServiceGeodatabase.defaultVersionName
        }

    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableDelegate.loadStatus

    public val portalItem: PortalItem?
        get() {
            // Caches the first non-null conversion, so repeated reads return the same PortalItem
            // instance.
            return _portalItem ?: PortalItem.Factory.convertToPublic(coreServiceGeodatabase.portalItem).also { _portalItem = it }
        }

    public val serviceInfo: ArcGISFeatureServiceInfo?
        get() {
            return _serviceInfo ?: ArcGISFeatureServiceInfo.Factory.convertToPublic(coreServiceGeodatabase.serviceInfo).also { _serviceInfo = it }
        }

    /**
     * Nothing is cached here: the getter converts the native value on each read, and the setter
     * writes straight through to the native object.
     */
    public var sessionType: FeatureServiceSessionType
        get() {
            return FeatureServiceSessionType.Factory.convertToPublic(coreServiceGeodatabase.sessionType)
        }
        set(value) {
            coreServiceGeodatabase.setSessionType(value.coreFeatureServiceSessionType)
        }

    public val supportsBranchVersioning: Boolean
        get() {
            return coreServiceGeodatabase.supportsBranchVersioning
        }

    public fun getTable(layerId: Long): ServiceFeatureTable? {
        // Returns the wrapped table for this layer id, or null when the conversion yields none.
        return ServiceFeatureTable.Factory.convertToPublic(coreServiceGeodatabase.getTable(layerId))
    }

    public val url: String?
        get() {
            return coreServiceGeodatabase.url
        }

    public val versionName: String
        get() {
            return coreServiceGeodatabase.versionName
        }

    /**
     * Reads the native edit state on each call without caching it.
     */
    public fun hasLocalEdits(): Boolean {
        return coreServiceGeodatabase.hasLocalEdits()
    }

    override suspend fun load(): Result<Unit> {
        return loadableDelegate.load()
    }

    override suspend fun retryLoad(): Result<Unit> {
        return loadableDelegate.retryLoad()
    }

    /**
     * Changes the version in place on the native handle; afterwards versionName reports whatever
     * the native side now holds.
     */
    public suspend fun switchVersion(versionName: String): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.switchVersionAsync(versionName))!!.await<Unit>()
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    public suspend fun undoLocalEdits(): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.undoLocalEditsAsync())!!.await<Unit>()
        Unit
    }.onFailure { if (it is CancellationException) throw it }


}
