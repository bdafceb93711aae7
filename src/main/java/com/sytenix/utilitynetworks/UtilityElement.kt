package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreUtilityElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a point where a feature connects to a [UtilityNetwork].
 */
public class UtilityElement internal constructor(
  internal val coreUtilityElement: CoreUtilityElement
) {

  /**
   * Gets the asset group for the element.
   */
  public val assetGroup: UtilityAssetGroup
    get() = _assetGroup ?: UtilityAssetGroup.Factory.convertToPublic(coreUtilityElement.assetGroup)!!.also {
      _assetGroup = it
    }
  /**
   * Caches the first converted asset group. Later reads skip the core object, so a change made
   * there afterwards is not seen. The !! throws if the conversion yields null.
   */
  private var _assetGroup: UtilityAssetGroup? = null

  /**
   * Gets the asset type for the element.
   */
  public val assetType: UtilityAssetType
    get() = _assetType ?: UtilityAssetType.Factory.convertToPublic(coreUtilityElement.assetType)!!.also {
      _assetType = it
    }
  private var _assetType: UtilityAssetType? = null

  /**
   * Gets or sets the fraction along a line feature. For lines, the fraction is used to
   * determine the location of the element on or along the line.
   */
  public var fractionAlongEdge: Double
    get() = coreUtilityElement.fractionAlongEdge
    set(value) {
      // Not cached: this writes straight through to the core element and is read back from it.
      coreUtilityElement.fractionAlongEdge = value
    }

  /**
   * Gets the Global ID of the feature.
   */
  public val globalId: Guid
    get() = Guid.Factory.convertToPublic(coreUtilityElement.globalId)!!

  /**
   * Gets the network source of the feature.
   */
  public val networkSource: UtilityNetworkSource
    get() = _networkSource ?: UtilityNetworkSource.Factory.convertToPublic(coreUtilityElement.networkSource)!!.also {
      _networkSource = it
    }
  private var _networkSource: UtilityNetworkSource? = null

  /**
   * Gets the object ID of the feature within its network source.
   */
  public val objectId: Long
    get() = coreUtilityElement.objectId

  /**
   * Gets or sets the utility terminal for the element.
   */
  public var terminal: UtilityTerminal?
    get() = _terminal ?: UtilityTerminal.Factory.convertToPublic(coreUtilityElement.terminal).also {
      _terminal = it
    }
    set(value) {
      // The cache is set before the core element, so the next get returns this value. Setting null
      // clears the cache, and the next get re-reads the core terminal.
      _terminal = value
      coreUtilityElement.terminal = value?.coreUtilityTerminal
    }
  /**
   * A null terminal is never kept, so an element without a terminal asks the core object again on
   * every read.
   */
  private var _terminal: UtilityTerminal? = null

  /**
   * Gets whether the element corresponds to a valid feature.
   */
  public val isValid: Boolean
    get() = coreUtilityElement.isValid

  /**
   * A plain wrapping factory with no cache, unlike the domain network factory.
   */
  internal object Factory : WrappingFactory<CoreUtilityElement, UtilityElement>(::UtilityElement)
}

/**
 * Returns the [CoreElement] backing the [UtilityElement].
 */
internal val UtilityElement.coreElementForUtilityElement: CoreElement
  get() = CoreElement.fromUtilityElement(coreUtilityElement)
