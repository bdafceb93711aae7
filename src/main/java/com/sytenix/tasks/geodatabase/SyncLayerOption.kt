package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreSyncLayerOption
import com.sytenix.internal.wrapping.WrappingFactory

/** The parameters (options) to control the synchronize operation for the layer
 * specified as the [layerId].
 */
public class SyncLayerOption internal constructor(
    internal val coreSyncLayerOption: CoreSyncLayerOption
) {

    /** Creates a SyncLayerOption */
    public constructor(
        layerId: Long = 0
    ) : this(
        CoreSyncLayerOption(layerId)
    )

    /** Creates a SyncLayerOption
     * @param layerId The ID of the layer or table in the local and/or remote geodatabase
     * @param syncDirection The direction in which synchronization should be performed
     */
    public constructor(
        layerId: Long,
        syncDirection: SyncDirection
    ) : this(
        CoreSyncLayerOption(
            layerId,
            syncDirection.coreSyncDirection
        )
    )

    /**
     * Makes a copy of this [SyncLayerOption]
     */
    public fun clone(): SyncLayerOption {
        // Wraps the core object's clone rather than reusing coreSyncLayerOption. The `!!` throws
        // NullPointerException if the factory yields null.
        return Factory.convertToPublic(coreSyncLayerOption.clone())!!
    }

    /**
     * The ID of the layer or table in the local and/or remote geodatabase.
     * This is used in conjunction with the replica's layer IDs and ensuing synchronization.
     *
     */
    public var layerId: Long
        get() = coreSyncLayerOption.layerId
        set(value) {
            // The ID is written as given, with no range check. The one-argument constructor
            // defaults it to 0.
            coreSyncLayerOption.layerId = value
        }

    /**
     * The direction in which synchronization should be performed.
     * This dictates whether data flows from the client to the service, service to the client,
     * or both directions.
     *
     */
    public var syncDirection: SyncDirection
        get() = SyncDirection.Factory.convertToPublic(coreSyncLayerOption.syncDirection)
        set(value) {
            coreSyncLayerOption.syncDirection = value.coreSyncDirection
        }

    /**
     * Wraps an existing core layer option. The public constructors build a new core object from a
     * layer ID instead.
     */
    internal object Factory : WrappingFactory<CoreSyncLayerOption, SyncLayerOption>(
        ::SyncLayerOption
    )
}
