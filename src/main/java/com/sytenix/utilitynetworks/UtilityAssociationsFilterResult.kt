package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityAssociationsFilterResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the result of a search with a [UtilityAssociationsFilter].
 */
public class UtilityAssociationsFilterResult internal constructor(internal val coreUtilityAssociationsFilterResult: CoreUtilityAssociationsFilterResult) {

  /**
   * The filter is wrapped once and reused, while groupResults and resultCount query the core on
   * every read. With no locking, concurrent first reads may each wrap. Throws if conversion yields
   * null.
   */
  private val _filter: UtilityAssociationsFilter by lazy(LazyThreadSafetyMode.NONE) {
    UtilityAssociationsFilter.Factory.convertToPublic(coreUtilityAssociationsFilterResult.filter)!!
  }

  /**
   * The [UtilityAssociationsFilter] that produced this result.
   */
  public val filter: UtilityAssociationsFilter
    get() = _filter

  /**
   * The resulting features of the utility associations filter.
   */
  public val groupResults: List<UtilityAssociationGroupResult>
    get() = convertToPublic(coreUtilityAssociationsFilterResult.groupResults)

  /**
   * The number of resulting features of the utility associations search.
   */
  public val resultCount: Int
    get() = coreUtilityAssociationsFilterResult.resultCount

  /**
   * Wraps an existing core result; its filter is converted only on first read.
   */
  internal object Factory : WrappingFactory<CoreUtilityAssociationsFilterResult, UtilityAssociationsFilterResult>(::UtilityAssociationsFilterResult)
}
