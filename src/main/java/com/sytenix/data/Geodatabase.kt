package com.sytenix.data

import com.sytenix.Guid
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.exceptions.GeodatabaseException
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeodatabase
import com.sytenix.internal.jni.CoreTransactionStatusChangedCallbackListener
import com.sytenix.internal.kotlinextensions.throwIfNotIn
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.geodatabase.SyncModel
import com.sytenix.utilitynetworks.UtilityNetwork
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * Represents a geodatabase connected to a local geodatabase file. Using this class, tables and
 * domains in the geodatabase can be read, created and deleted.
 */
public class Geodatabase internal constructor(
    internal val coreGeodatabase: CoreGeodatabase,
    addToCache: Boolean
) : Loadable {

    /**
     * Creates a geodatabase from a local geodatabase file.
     *
     * @param path the full path to the database file.
     */
    public constructor(path: String) : this(CoreGeodatabase(path), true)

    /** The loadable implementation of geodatabase. */
    private val loadable = LoadableImplWithCore(coreGeodatabase)

    /** The backing state flow of [isInTransaction] that holds the current transaction state. */
    private val _isInTransaction = MutableStateFlow(coreGeodatabase.inTransaction)

    /**
     * Determines if the geodatabase is in transaction or not.
     */
    public val isInTransaction: StateFlow<Boolean> = _isInTransaction.asStateFlow()

    /** The listener to update [isInTransaction], whenever the transaction status changes. */
    private val transactionStatusChangedCallbackListener = CoreTransactionStatusChangedCallbackListener {
            // `_isInTransaction` is seeded from the core state at construction, and from then on
            // only this callback changes it. Begin, commit and rollback do not set it directly.
            isInTransaction -> this._isInTransaction.value = isInTransaction
    }

    init {
        // This runs after the property initializers above it, so the listener and
        // `_isInTransaction` already exist when the callback is registered. Moving this block
        // above those declarations would register an uninitialized listener.
        if (addToCache) Factory.cache(coreGeodatabase, this)
        coreGeodatabase.setTransactionStatusChangedCallback(transactionStatusChangedCallbackListener)
    }

    /**
     * Returns the annotation table corresponding to service layer ID.
     * Returns null if an annotation table corresponding to service layer ID does not exist.
     */
    public fun getAnnotationTable(serviceLayerId: Long): GeodatabaseFeatureTable? {
        // A missing table yields null rather than an exception. The same applies to every lookup
        // by service layer ID or by table name.
        return GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseAnnotationTableByServiceLayerId(serviceLayerId))
    }

    /**
     * Returns the dimension table corresponding to service layer ID.
     * Returns null if a dimension table corresponding to service layer ID does not exist.
     */
    public fun getDimensionTable(serviceLayerId: Long): GeodatabaseFeatureTable? {
        return GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseDimensionTableByServiceLayerId(serviceLayerId))
    }

    /**
     * Returns the feature table corresponding to service layer ID.
     * Returns null if a feature table corresponding to service layer ID does not exist.
     */
    public fun getFeatureTable(serviceLayerId: Long): GeodatabaseFeatureTable? {
        return GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseFeatureTableByServiceLayerId(serviceLayerId))
    }

    /**
     * Returns the annotation table corresponding to table name.
     * Returns null if an annotation table corresponding to table name does not exist.
     */
    public fun getAnnotationTable(tableName: String): GeodatabaseFeatureTable? {
        return GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseAnnotationTable(tableName))
    }

    /**
     * Returns the dimension table corresponding to table name.
     * Returns null if a dimension table corresponding to table name does not exist.
     */
    public fun getDimensionTable(tableName: String): GeodatabaseFeatureTable? {
        return GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseDimensionTable(tableName))
    }

    /**
     * Returns the feature table corresponding to table name.
     * Returns null if a feature table corresponding to table name does not exist.
     */
    public fun getFeatureTable(tableName: String): GeodatabaseFeatureTable? {
        return GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseFeatureTable(tableName))
    }

    /**
     * Starts a transaction on the geodatabase.
     * Failures other than [GeodatabaseException] are thrown.
     */
    public fun beginTransaction(): Result<Unit> = runCatching {
        // Only a `GeodatabaseException` is captured in the `Result`; any other throwable
        // propagates to the caller.
        coreGeodatabase.beginTransaction()
    }.throwIfNotIn(GeodatabaseException::class)

    /**
     * Cancels the geodatabase loading operations.
     */
    public override fun cancelLoad(): Unit = loadable.cancelLoad()

    /**
     * Closes the geodatabase.
     */
    public fun close(): Unit = coreGeodatabase.close()

    /**
     * Commits the current transaction to the geodatabase.
     * Failures other than [GeodatabaseException] are thrown.
     */
    public fun commitTransaction(): Result<Unit> = runCatching {
        // Failures are handled the same way as in `beginTransaction`. `_isInTransaction` changes
        // only when the core invokes the transaction callback.
        coreGeodatabase.commitTransaction()
    }.throwIfNotIn(GeodatabaseException::class)

    /**
     * Creates a geodatabase domain on the geodatabase using the provided [domainDescription].
     *
     * @returns a [Result] object containing the created [Domain].
     */
    public suspend fun createDomain(domainDescription: DomainDescription): Result<Domain> =
        runCatching {
            // A `CancellationException` is rethrown instead of being kept in the `Result`, so
            // cancelling the calling coroutine still cancels it. Any other failure, including a
            // null from the `!!` conversions, is returned as a failed `Result`.
            CoreTaskWrapper.Factory.convertToPublic(coreGeodatabase.createDomainAsync(domainDescription.coreDomainDescription))!!
                .await { coreElement -> Domain.Factory.convertToPublic(coreElement.valueAsDomain)!! }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Creates a geodatabase table on the geodatabase using the provided [tableDescription].
     *
     * @returns a [Result] object containing the created [GeodatabaseFeatureTable].
     */
    public suspend fun createTable(tableDescription: TableDescription): Result<GeodatabaseFeatureTable> =
        runCatching {
            // The table is converted through the feature table factory, so the returned wrapper is
            // the one that factory produces for the created core table.
            CoreTaskWrapper.Factory.convertToPublic(coreGeodatabase.createTableAsync(tableDescription.coreTableDescription))!!
                .await { coreElement ->
                    GeodatabaseFeatureTable.Factory.convertToPublic(coreElement.valueAsGeodatabaseFeatureTable)!!
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Deletes an existing geodatabase domain with the name [domainName] on the geodatabase.
     */
    public suspend fun deleteDomain(domainName: String): Result<Unit> = runCatching {
        // The awaited value is discarded. Only completion or failure of the core task matters
        // here.
        CoreTaskWrapper.Factory.convertToPublic(coreGeodatabase.deleteDomainAsync(domainName))!!.await<Unit>()
        // Returns `Unit` explicitly so the block's type is `Unit` regardless of what `await()`
        // yields.
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Deletes an existing geodatabase table with the name [tableName] on the geodatabase.
     */
    public suspend fun deleteTable(tableName: String): Result<Unit> = runCatching {
        // As with domain deletion, only completion or failure of the task is reported.
        CoreTaskWrapper.Factory.convertToPublic(coreGeodatabase.deleteTableAsync(tableName))!!.await<Unit>()
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * A read only list of annotation tables.
     */
    public val annotationTables: List<GeodatabaseFeatureTable>
        get() = coreGeodatabase.geodatabaseAnnotationTables.convertToPublic()

    /**
     * A read only list of dimension tables.
     */
    public val dimensionTables: List<GeodatabaseFeatureTable>
        get() = coreGeodatabase.geodatabaseDimensionTables.convertToPublic()

    /** Backing flow for [domains], created on first access. */
    private lateinit var _domains: StateFlow<List<Domain>>

    /**
     * The domains in the geodatabase, as a flow of the current list.
     */
    public val domains: StateFlow<List<Domain>>
        get() {
            // Later accesses return the same flow, so every collector observes one wrapper over
            // the core domain list.
            if (::_domains.isInitialized) return _domains
            _domains = ObservableListFlow(coreGeodatabase.domains)
            return _domains
        }

    /**
     * A read only list of feature tables.
     */
    public val featureTables: List<GeodatabaseFeatureTable>
        get() = coreGeodatabase.geodatabaseFeatureTables.convertToPublic()

    /** Backing property for the lazily generated [geometryUsedInGeneration]. */
    private var _geometryUsedInGeneration: Geometry? = null

    /**
     * The Geometry associated with the geodatabase.
     */
    public val geometryUsedInGeneration: Geometry?
        get() = _geometryUsedInGeneration
            ?: Geometry.Factory.convertToPublic(coreGeodatabase.generateGeodatabaseGeometry)
                .also {
                    // The geometry is stored only when conversion gives a non-null value. When the
                    // core has no geometry, each access queries the core again.
                    _geometryUsedInGeneration = it
                }

    /**
     * The loadable load status of the geodatabase.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadable.loadStatus

    /**
     * The minimum generation ID of the geodatabase.
     */
    public val minServerGeneration: Long
        get() = coreGeodatabase.minServerGeneration

    /**
     * The full path of the geodatabase.
     */
    public val path: String
        get() = coreGeodatabase.path

    /**
     * The service URL of the geodatabase.
     */
    public val serviceUrl: String?
        get() = coreGeodatabase.serviceURL

    /**
     * The synchronization ID of the geodatabase.
     */
    public val syncId: Guid
        get() = Guid.Factory.convertToPublic(coreGeodatabase.syncId)!!

    /**
     * The synchronization model of the geodatabase.
     */
    public val syncModel: SyncModel
        get() = SyncModel.Factory.convertToPublic(coreGeodatabase.syncModel)

    /**
     * Retrieves a utility network with the given name from the geodatabase.
     *
     * @param utilityNetworkName utility network name to seek.
     */
    public fun getUtilityNetwork(utilityNetworkName: String): UtilityNetwork? =
        UtilityNetwork.Factory.convertToPublic(coreGeodatabase.getUtilityNetwork(utilityNetworkName))

    /**
     * A read only list of utility networks.
     */
    public val utilityNetworks: List<UtilityNetwork>
        get() = coreGeodatabase.utilityNetworks.convertToPublic()

    /**
     * Returns true if the geodatabase has local edits.
     */
    public fun hasLocalEdits(): Boolean = coreGeodatabase.hasLocalEdits()

    /**
     * Whether synchronization is enabled, or not.
     */
    public val isSyncEnabled: Boolean
        get() = coreGeodatabase.isSyncEnabled

    /**
     * Loads the Geodatabase and emits a load status.
     */
    public override suspend fun load(): Result<Unit> = loadable.load()

    /**
     * Retries the loading operation of geodatabase.
     */
    public override suspend fun retryLoad(): Result<Unit> = loadable.retryLoad()

    /**
     * Rolls the geodatabase back to the start of the transaction.
     * Failures other than [GeodatabaseException] are thrown.
     */
    public fun rollbackTransaction(): Result<Unit> = runCatching {
        // Failures are handled the same way as in `beginTransaction`.
        coreGeodatabase.rollbackTransaction()
    }.throwIfNotIn(GeodatabaseException::class)

    /**
     * `create` makes a new geodatabase file at the path. The public constructor wraps a file that
     * already exists.
     */
    public companion object {
        /**
         * Creates a geodatabase at the given [path] location.
         */
        public suspend fun create(path: String): Result<Geodatabase> = runCatching {
            // The new core geodatabase is wrapped through `Factory`, so the result is the wrapper
            // that factory supplies for that core object rather than one built by the path
            // constructor.
            CoreTaskWrapper.Factory.convertToPublic(CoreGeodatabase.createAsync(path))!!
                .await { coreElement -> Factory.convertToPublic(coreElement.valueAsGeodatabase)!! }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Factory instance of [Geodatabase].
     */
    internal object Factory : WrapperCachingFactory<CoreGeodatabase, Geodatabase>(::Geodatabase)

}
