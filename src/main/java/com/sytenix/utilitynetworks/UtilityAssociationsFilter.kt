package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreUtilityAssociationsFilter
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Allows you to filter and search for associated features of utility network features.
 */
public class UtilityAssociationsFilter internal constructor(internal val coreUtilityAssociationsFilter: CoreUtilityAssociationsFilter) {

  /** This constructor will create a utility associations filter. */
  public constructor(
    filterType: UtilityAssociationsFilterType,
  ) : this(CoreUtilityAssociationsFilter(filterType.coreUtilityAssociationsFilterType))

  /**
   * This constructor will create a utility associations filter by the Asset Group.
   */
  public constructor(
    filterType: UtilityAssociationsFilterType,
    assetGroup: UtilityAssetGroup
  ) : this(
    CoreUtilityAssociationsFilter(filterType.coreUtilityAssociationsFilterType, assetGroup.coreUtilityAssetGroup)
  ) {
    // Property initializers run before a secondary constructor body, so this assignment is not
    // reset to null by the field initializer below. The passed instance is what assetGroup later
    // returns.
    this._assetGroup = assetGroup
  }

  /**
   * This constructor will create a utility associations filter by the Asset Type.
   */
  public constructor(
    filterType: UtilityAssociationsFilterType,
    assetType: UtilityAssetType
  ) : this(
    CoreUtilityAssociationsFilter(
      filterType.coreUtilityAssociationsFilterType,
      assetType.coreUtilityAssetType
    )
  ) {
    this._assetType = assetType
  }

  /**
   * This constructor will create a utility associations filter by the Network Source.
   */
  public constructor(
    filterType: UtilityAssociationsFilterType,
    networkSource: UtilityNetworkSource
  ) : this(
    CoreUtilityAssociationsFilter(filterType.coreUtilityAssociationsFilterType, networkSource.coreUtilityNetworkSource)
  ) {
    this._networkSource = networkSource
  }

  /**
   * Filled by the asset-group constructor or on the first non-null read. A null core value is
   * never cached, so each read while it stays null asks the core again.
   */
  private var _assetGroup: UtilityAssetGroup? = null

  /**
   * The desired asset group(s) to filter from the associated feature search.
   */
  public val assetGroup: UtilityAssetGroup?
    get() = _assetGroup ?: UtilityAssetGroup.Factory.convertToPublic(coreUtilityAssociationsFilter.assetGroup)?.also { _assetGroup = it }

  private var _assetType: UtilityAssetType? = null

  /**
   * The desired asset type(s) to filter from the associated feature search.
   */
  public val assetType: UtilityAssetType?
    get() = _assetType ?: UtilityAssetType.Factory.convertToPublic(coreUtilityAssociationsFilter.assetType)?.also { _assetType = it }

  /**
   * Contains text describing the utility associations filter.
   */
  public var description: String
    get() = coreUtilityAssociationsFilter.description
    set(value) {
      // Writes go straight to the core filter and nothing is kept on this side, so the getter
      // always reflects the core value.
      coreUtilityAssociationsFilter.description = value
    }

  /**
   * The type of utility associations filter to be searched.
   */
  public val filterType: UtilityAssociationsFilterType
    get() = UtilityAssociationsFilterType.Factory.convertToPublic(coreUtilityAssociationsFilter.filterType)

  private var _networkSource: UtilityNetworkSource? = null

  /**
   * The desired network source(s) to filter from the associated feature search.
   */
  public val networkSource: UtilityNetworkSource?
    get() = _networkSource ?: UtilityNetworkSource.Factory.convertToPublic(coreUtilityAssociationsFilter.networkSource)?.also { _networkSource = it }

  /**
   * The title of the utility associations filter.
   */
  public var title: String
    get() = coreUtilityAssociationsFilter.title
    set(value) {
      coreUtilityAssociationsFilter.title = value
    }

  /**
   * Filters wrapped here start with empty caches, so their asset group, asset type and network
   * source are converted from the core value on first read.
   */
  internal object Factory : WrappingFactory<CoreUtilityAssociationsFilter, UtilityAssociationsFilter>(::UtilityAssociationsFilter)
}

/**
 * Views the same core filter as a CoreElement; nothing is copied into the wrapper.
 */
internal val UtilityAssociationsFilter.coreElementForUtilityAssociationsFilter: CoreElement
  get() = CoreElement.fromUtilityAssociationsFilter(coreUtilityAssociationsFilter)
