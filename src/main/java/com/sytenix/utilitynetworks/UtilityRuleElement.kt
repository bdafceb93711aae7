package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityRuleElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An element describing an object within a rule.
 */
public class UtilityRuleElement internal constructor (
    internal val coreUtilityRuleElement: CoreUtilityRuleElement
) {

    /**
     * The asset group of the rule element.
     */
    public val assetGroup: UtilityAssetGroup
        get() {
            // Each non-null property converts its core value once and caches it in a lateinit
            // field. The !! makes a null core value throw instead of returning null.
            if (::_assetGroup.isInitialized) return _assetGroup
            return UtilityAssetGroup.Factory.convertToPublic(coreUtilityRuleElement.assetGroup)!!
                .also { _assetGroup = it }
        }
    private lateinit var _assetGroup: UtilityAssetGroup

    /**
     * The asset type of the rule element.
     */
    public val assetType: UtilityAssetType
        get() {
            if (::_assetType.isInitialized) return _assetType
            return UtilityAssetType.Factory.convertToPublic(coreUtilityRuleElement.assetType)!!
                .also { _assetType = it }
        }
    private lateinit var _assetType: UtilityAssetType

    /**
     * The network source of the rule element.
     */
    public val networkSource: UtilityNetworkSource
        get() {
            if (::_networkSource.isInitialized) return _networkSource
            return UtilityNetworkSource.Factory.convertToPublic(coreUtilityRuleElement.networkSource)!!
                .also { _networkSource = it }
        }
    private lateinit var _networkSource: UtilityNetworkSource

    /**
     * The terminal of the rule element. Can be null.
     */
    public val terminal: UtilityTerminal?
        get() = terminalOrNull ?: UtilityTerminal.Factory
            .convertToPublic(coreUtilityRuleElement.terminal)
            .also { terminalOrNull = it }
    /**
     * Null is both "not yet read" and "no terminal". An element without a terminal queries the
     * core object on every access.
     */
    private var terminalOrNull: UtilityTerminal? = null

    /**
     * Builds the wrapper around an existing CoreUtilityRuleElement. All caches start empty.
     */
    internal object Factory : WrappingFactory<CoreUtilityRuleElement, UtilityRuleElement>(::UtilityRuleElement)
}
