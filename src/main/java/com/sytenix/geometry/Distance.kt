package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDistance
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines a measurement with both value and units.
 */
public class Distance(
  internal val coreDistance: CoreDistance
) {
  private lateinit var _unit: LinearUnit

  /**
   * The distance value.
   */
  public val value: Double
    get() = coreDistance.value

  /**
   * The distance unit.
   */
  public val unit: LinearUnit
    get() {
      // The unit is converted once and cached. The core unit must be non-null or !! throws
      // NullPointerException.
      if (this::_unit.isInitialized) return _unit
      return LinearUnit.Factory.convertToPublic(coreDistance.unit)!!.also { _unit = it }
    }

  internal object Factory : WrappingFactory<CoreDistance, Distance>(::Distance)
}
