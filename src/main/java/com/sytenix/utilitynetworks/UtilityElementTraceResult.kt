package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityElementTraceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the utility network elements that are returned by the trace operation.
 */
public class UtilityElementTraceResult internal constructor(
  internal val coreUtilityElementTraceResult: CoreUtilityElementTraceResult
) : UtilityTraceResult(coreUtilityElementTraceResult) {

  /**
   * Gets utility network elements returned by the trace.
   */
  public val elements: List<UtilityElement>
    get() = coreUtilityElementTraceResult.elements.convertToPublic()

  /**
   * The elements list is converted from the core result again on every read, so each access builds
   * a new list.
   */
  internal object Factory : WrappingFactory<CoreUtilityElementTraceResult, UtilityElementTraceResult>(::UtilityElementTraceResult)
}
