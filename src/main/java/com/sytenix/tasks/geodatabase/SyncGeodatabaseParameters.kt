package com.sytenix.tasks.geodatabase

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSyncGeodatabaseParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters of a geodatabase synchronize operation.
 *
 */
public class SyncGeodatabaseParameters internal constructor(
    internal val coreSyncGeodatabaseParameters: CoreSyncGeodatabaseParameters
) {
    /** Creates a SyncGeodatabaseParameters instance */
    public constructor() : this(CoreSyncGeodatabaseParameters())

    /**
     * This is the backing list for layerOptions, built from the core list on first access.
     */
    private lateinit var _layerOptions: MutableListImpl<SyncLayerOption>

    /**
     * The option that determines whether to download, upload or synchronize in
     * both directions during the synchronize operation.
     *
     */
    public var geodatabaseSyncDirection: SyncDirection
        get() = SyncDirection.Factory.convertToPublic(coreSyncGeodatabaseParameters.geodatabaseSyncDirection)
        set(value) {
            // Only the core value is stored. The getter converts it back on each read and returns
            // the shared singleton object.
            coreSyncGeodatabaseParameters.geodatabaseSyncDirection = value.coreSyncDirection
        }

    /**
     * A list of layer synchronization option objects indicating layer-specific sync options
     * for the sync operation.
     *
     */
    public val layerOptions: MutableList<SyncLayerOption>
        get() {
            // The list is built only once. Later reads return the same list object, so every
            // caller adding or removing options acts on one list.
            if (!::_layerOptions.isInitialized) {
                val coreLayerOptions = coreSyncGeodatabaseParameters.layerOptions
                _layerOptions = coreLayerOptions.convertToPublic()
            }

            return _layerOptions
        }

    /**
     * Specifies whether to keep the geodatabase (`.geodatabase`) delta database files or not. By
     * default (or when `false` is explicitly assigned), the files will be removed at the end of
     * a synchronize operation.
     *
     */
    public var keepGeodatabaseDeltas: Boolean
        get() = coreSyncGeodatabaseParameters.keepGeodatabaseDeltas
        set(value) {
            coreSyncGeodatabaseParameters.keepGeodatabaseDeltas = value
        }

    /**
     * Specifies whether the branch version should be reconciled during synchronization/geodatabase replica sync
     * (`true`) or not (`false`).
     *
     * This can be set to `true` only when synchronizing a geodatabase of an egdb replica of a branch versioned
     * service using a backward compatibility replica in sync mode.
     *
     */
    public var reconcileBranchVersion: Boolean
        get() = coreSyncGeodatabaseParameters.reconcileBranchVersion
        set(value) {
            coreSyncGeodatabaseParameters.reconcileBranchVersion = value
        }

    /**
     * Specifies whether to roll back to a previous state if a failure occurs during a sync operation.
     *
     * This includes restoring the sync delta geodatabase tables in case the sync methods (`pre`/`sync`/`post`) are
     * invoked individually.
     *
     * By default, the option to roll back is enabled.
     */
    public var shouldRollbackOnFailure: Boolean
        get() = coreSyncGeodatabaseParameters.rollbackOnFailure
        set(value) {
            // The public name differs from the core property `rollbackOnFailure`, but both hold
            // the same setting.
            coreSyncGeodatabaseParameters.rollbackOnFailure = value
        }

    /**
     * Wraps an existing core parameters object. The public no-argument constructor creates a fresh
     * core object instead.
     */
    internal object Factory : WrappingFactory<CoreSyncGeodatabaseParameters, SyncGeodatabaseParameters>(
        ::SyncGeodatabaseParameters
    )
}
