package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityDomainNetwork
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A domain network in a utility network.
 */
public class UtilityDomainNetwork internal constructor(
  internal val coreUtilityDomainNetwork: CoreUtilityDomainNetwork, addToCache: Boolean
) {
  init {
    // The wrapper is registered in the Factory cache under its core object only when addToCache is
    // true. The properties below are not stored; each read goes back to the core object.
    if (addToCache) Factory.cache(coreUtilityDomainNetwork, this)
  }

  /**
   * Gets the network alias.
   */
  public val alias: String
    get() = coreUtilityDomainNetwork.alias

  /**
   * Gets the domain network identifier.
   */
  public val domainNetworkId: Int
    get() = coreUtilityDomainNetwork.domainNetworkId

  /**
   * Gets the network name.
   */
  public val name: String
    get() = coreUtilityDomainNetwork.name

  /**
   * Gets the utility network source for this domain network.
   */
  public val networkSources: List<UtilityNetworkSource>
    get() = coreUtilityDomainNetwork.networkSources.convertToPublic()

  /**
   * Gets the subnetwork controller type of the domain network.
   */
  public val subnetworkControllerType: UtilitySubnetworkControllerType
    get() = UtilitySubnetworkControllerType.Factory.convertToPublic(coreUtilityDomainNetwork.subnetworkControllerType)

  /**
   * Gets UtilityTier with [tierName] for the domain network. Returns null if no tier with specified name
   * is found.
   */
  public fun getTier(tierName: String): UtilityTier? =
    UtilityTier.Factory.convertToPublic(coreUtilityDomainNetwork.getTier(tierName))

  /**
   * Gets UtilityTierGroup with [tierGroupName] for the domain network. Returns null if no tier group
   * with specified name is found
   */
  public fun getTierGroup(tierGroupName: String): UtilityTierGroup? =
    UtilityTierGroup.Factory.convertToPublic(coreUtilityDomainNetwork.getTierGroup(tierGroupName))

  /**
   * Gets tier groups of the domain network.
   */
  public val tierGroups: List<UtilityTierGroup>
    get() = coreUtilityDomainNetwork.tierGroups.convertToPublic()

  /**
   * Gets the tier type of the domain network.
   */
  public val tierType: UtilityTierType
    get() = UtilityTierType.Factory.convertToPublic(coreUtilityDomainNetwork.tierType)

  /**
   * Gets tiers for the domain network.
   */
  public val tiers: List<UtilityTier>
    get() = coreUtilityDomainNetwork.tiers.convertToPublic()

  /**
   * Gets whether the domain network represents a structure network.
   */
  public val isStructureNetwork: Boolean
    get() = coreUtilityDomainNetwork.isStructureNetwork

  /**
   * The constructor reference takes both the core object and the addToCache flag. The caching
   * factory decides whether a new wrapper registers itself.
   */
  internal object Factory : WrapperCachingFactory<CoreUtilityDomainNetwork, UtilityDomainNetwork>(::UtilityDomainNetwork)
}
