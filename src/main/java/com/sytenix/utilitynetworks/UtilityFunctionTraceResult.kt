package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityFunctionTraceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the results of the utility network function trace.
 */
public class UtilityFunctionTraceResult internal constructor(
  internal val coreUtilityFunctionTraceResult: CoreUtilityFunctionTraceResult
) : UtilityTraceResult(coreUtilityFunctionTraceResult) {

  /**
   * Gets the function outputs returned by the trace.
   */
  public val functionOutputs: List<UtilityTraceFunctionOutput>
    get() = coreUtilityFunctionTraceResult.functionOutputs.convertToPublic()

  /**
   * The functionOutputs list is not cached; it is rebuilt from the core result on each access.
   */
  internal object Factory : WrappingFactory<CoreUtilityFunctionTraceResult, UtilityFunctionTraceResult>(::UtilityFunctionTraceResult)
}
