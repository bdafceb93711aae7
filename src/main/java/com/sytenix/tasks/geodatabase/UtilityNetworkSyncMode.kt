package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreUtilityNetworkSyncMode

/**
 * Whether a utility network must synchronize its system or topology geodatabase tables.
 */
public sealed class UtilityNetworkSyncMode(internal val coreUtilityNetworkSyncMode: CoreUtilityNetworkSyncMode) {

    /**
     * The utility network is not synchronized during sync operations.
     */
    public object None : UtilityNetworkSyncMode(CoreUtilityNetworkSyncMode.NONE)

    /**
     * The utility network synchronizes its system tables during sync operations.
     */
    public object SyncSystemTables : UtilityNetworkSyncMode(CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES)

    /**
     * The utility network synchronizes its system and topology tables during sync operations.
     */
    public object SyncSystemAndTopologyTables :
        UtilityNetworkSyncMode(CoreUtilityNetworkSyncMode.SYNCSYSTEMANDTOPOLOGYTABLES)

    /**
     * This static object can be used to convert a CoreUtilityNetworkSyncMode to a UtilityNetworkSyncMode.
     * It should not be used by the user.
     */
    internal object Factory {

        /**
         * Given a CoreUtilityNetworkSyncMode, return a UtilityNetworkSyncMode.
         */
        internal fun convertToPublic(coreUtilityNetworkSyncMode: CoreUtilityNetworkSyncMode): UtilityNetworkSyncMode =
            when (coreUtilityNetworkSyncMode) {
                // Each core value returns the shared singleton, so repeated conversions give
                // identical objects and a `when` over the public sealed class stays exhaustive.
                CoreUtilityNetworkSyncMode.NONE -> None
                CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES -> SyncSystemTables
                // A core value without a branch here reaches the else branch and throws
                // IllegalArgumentException rather than being treated as None.
                CoreUtilityNetworkSyncMode.SYNCSYSTEMANDTOPOLOGYTABLES -> SyncSystemAndTopologyTables
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityNetworkSyncMode enum value to public type.")
            }
    }
}
