package com.sytenix.utilitynetworks

import com.sytenix.geometry.Envelope
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityNetworkDefinition
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * Defines the domain network topologies, categories, attributes, and other configurations of a
 * utility network. The utility network definition is used to discover the different topologies in a
 * utility network, query the categories in a utility network, query the various configurations that
 * are supported by a network such as domain network topologies, network attributes, terminal
 * configurations, and assess the capabilities of the network.
 */
public class UtilityNetworkDefinition internal constructor(internal val coreUtilityNetworkDefinition: CoreUtilityNetworkDefinition) {

    /**
     * Holds the converted capabilities after the first read. Null means no conversion has been
     * done yet, so every later read returns the same wrapper instead of converting again.
     */
    private var _capabilities: UtilityNetworkCapabilities? = null

    /**
     *  Gets the capabilities of the utility network that define what operations are available in
     *  the network.
     */
    public val capabilities: UtilityNetworkCapabilities
        get() = _capabilities?:UtilityNetworkCapabilities.Factory.convertToPublic(coreUtilityNetworkDefinition.capabilities)!!.also {
            // The value is stored only after `!!` passes. If the conversion yields null, a
            // NullPointerException is thrown, nothing is cached, and the next read tries again.
            _capabilities = it
        }

    /**
     * Gets the categories for the utility network.
     */
    public val categories: List<UtilityCategory>
        get() = coreUtilityNetworkDefinition.categories.convertToPublic()

    /**
     * Gets a domain network with the specified domain network name.
     *
     * @param domainNetworkName The domain network name.
     * @return The utility domain network.
     */
    public fun getDomainNetwork(domainNetworkName: String): UtilityDomainNetwork? {
        // Unlike the cached properties, there is no `!!` here, so a null from the conversion
        // reaches the caller as a null domain network.
        return UtilityDomainNetwork.Factory.convertToPublic(coreUtilityNetworkDefinition.getDomainNetwork(domainNetworkName))
    }

    /**
     * Gets the domain networks for the utility network.
     */
    public val domainNetworks: List<UtilityDomainNetwork>
        get() = coreUtilityNetworkDefinition.domainNetworks.convertToPublic()

    /**
     * Same lazy cache as `_capabilities`: the first read of `extent` converts the core envelope
     * and keeps it, and later reads return that same Envelope.
     */
    private var _extent: Envelope? = null

    /**
     * Gets the extent of the utility network definition.
     */
    public val extent: Envelope
        get() = _extent?: Envelope.Factory.convertToPublic(coreUtilityNetworkDefinition.extent)!!.also {
            _extent = it
        }

    /**
     * Gets a network attribute with the specified network attribute name.
     *
     * @param networkAttributeName The network attribute name.
     * @return The network attribute.
     */
    public fun getNetworkAttribute(networkAttributeName: String): UtilityNetworkAttribute? {
        // The result is nullable, and a null conversion is returned as-is rather than throwing.
        return UtilityNetworkAttribute.Factory.convertToPublic(
            coreUtilityNetworkDefinition.getNetworkAttribute(networkAttributeName)
        )
    }

    /**
     * Gets the network attributes of the utility network.
     */
    public val networkAttributes: List<UtilityNetworkAttribute>
        get() = coreUtilityNetworkDefinition.networkAttributes.convertToPublic()

    /**
     * Gets a network source with the specified network source name.
     *
     * @param networkSourceName The network source name.
     * @return The network source.
     */
    public fun getNetworkSource(networkSourceName: String): UtilityNetworkSource? {
        return UtilityNetworkSource.Factory.convertToPublic(coreUtilityNetworkDefinition.getNetworkSource(networkSourceName))
    }

    /**
     * Built once on first read, so every caller shares a single ObservableListFlow over the core
     * network sources instead of getting a new wrapper per read.
     */
    private var _networkSources: StateFlow<List<UtilityNetworkSource>>? = null

    /**
     * Gets the list of network sources in the utility network.
     */
    public val networkSources: StateFlow<List<UtilityNetworkSource>>
        get() = _networkSources?:
        ObservableListFlow<UtilityNetworkSource>(coreUtilityNetworkDefinition.networkSources).also {
            _networkSources = it
        }

    /**
     * Gets the rules for the supplied asset types.
     *
     * @param assetTypes The asset types for which to get the rules.
     * @return A [Result] containing the list of rules for the supplied asset types.
     */
    public suspend fun getRules(assetTypes: Iterable<UtilityAssetType>): Result<List<UtilityRule>> =
        runCatching<List<UtilityRule>> {
            // The asset types are packed into a core vector tagged UTILITYASSETTYPE before the
            // call. The awaited core element's array becomes the public rule list. Any other
            // failure, including a null task wrapper, ends up in the returned Result.
            CoreTaskWrapper.Factory.convertToPublic(
                coreUtilityNetworkDefinition.getRulesAsync(
                    assetTypes.createCoreVector(CoreElementType.UTILITYASSETTYPE)
                )
            )!!.await { coreElement -> coreElement.valueAsArray.convertToPublic() }
        }.onFailure { exception ->
            // Cancellation is passed on to the caller instead of being kept in the result.
            if (exception is CancellationException) throw exception
        }

    /**
     * Gets the schema version.
     */
    public val schemaVersion: Int
        get() = coreUtilityNetworkDefinition.schemaVersion

    /**
     * Gets the terminal configurations of the utility network.
     */
    public val terminalConfigurations: List<UtilityTerminalConfiguration>
        get() = coreUtilityNetworkDefinition.terminalConfigurations.convertToPublic()

    /**
     * Factory for creating and converting between [CoreUtilityNetworkDefinition] and
     * [UtilityNetworkDefinition].
     */
    public object Factory :
        WrappingFactory<CoreUtilityNetworkDefinition, UtilityNetworkDefinition>(
            ::UtilityNetworkDefinition
        )
}
