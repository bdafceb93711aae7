package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreSyncDirection

/**
 * The direction of the synchronization action.
 *
 */
public sealed class SyncDirection(
    internal val coreSyncDirection: CoreSyncDirection
) {
    /**
     * Indicates there should be no synchronization.
     *
     */
    public object None : SyncDirection(CoreSyncDirection.NONE)

    /**
     * Indicates changes should be synchronized from the server to the client.
     *
     */
    public object Download : SyncDirection(CoreSyncDirection.DOWNLOAD)

    /**
     * Indicates changes should be synchronized from the client to the server.
     *
     */
    public object Upload : SyncDirection(CoreSyncDirection.UPLOAD)

    /**
     * Indicates changes should be synchronized in both directions.
     *
     */
    public object Bidirectional : SyncDirection(CoreSyncDirection.BIDIRECTIONAL)

    /**
     * This is the reverse of `coreSyncDirection`. The sync-direction getters of the parameters and
     * layer options use it.
     */
    internal object Factory {

        /**
         * Converts a `SyncDirection` value from the internal core type to the public core type.
         *
         * @param coreSyncDirection the internal value to be converted
         * @return the converted public value
         */
        fun convertToPublic(coreSyncDirection: CoreSyncDirection): SyncDirection {
            // Maps each core direction to its singleton object. An unrecognized core value throws
            // IllegalArgumentException, so getters that call this raise that exception rather than
            // returning a default direction.
            return when (coreSyncDirection) {
                CoreSyncDirection.NONE -> None
                CoreSyncDirection.DOWNLOAD -> Download
                CoreSyncDirection.UPLOAD -> Upload
                CoreSyncDirection.BIDIRECTIONAL -> Bidirectional
                else -> throw IllegalArgumentException("Could not convert internal CoreSyncDirection enum value to public type.")
            }
        }
    }
}
