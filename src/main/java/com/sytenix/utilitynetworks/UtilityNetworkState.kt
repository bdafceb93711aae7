package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkState
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The object wrapper for a Utility network state.
 */
public class UtilityNetworkState internal constructor(
    internal val coreUtilityNetworkState: CoreUtilityNetworkState
) {
    /**
     * Indicates whether the utility network contains areas that are dirty (areas that are not up to date with the latest edits
     * to the network). If FALSE, all areas are up to date with the latest edits to the network.
     */
    public val hasDirtyAreas: Boolean
        get() = coreUtilityNetworkState.hasDirtyAreas

    /**
     * Indicates whether the utility network enabled state currently has errors.
     */
    public val hasErrors: Boolean
        get() = coreUtilityNetworkState.hasErrors

    /**
     * Indicates whether the network topology for the utility network is enabled or disabled.
     */
    public val isNetworkTopologyEnabled: Boolean
        get() = coreUtilityNetworkState.isNetworkTopologyEnabled

    /**
     * Builds the public wrapper around a CoreUtilityNetworkState. Nothing is cached here: every
     * property reads the core object again on each access.
     */
    internal object Factory : WrappingFactory<CoreUtilityNetworkState, UtilityNetworkState>(::UtilityNetworkState)
}
