package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreWrapAroundMode

/**
 * The wrap around mode.
 */
public sealed class WrapAroundMode(internal val coreWrapAroundMode: CoreWrapAroundMode) {
  /**
   * No wrap around visualization.
   */
  public object Disabled : WrapAroundMode(CoreWrapAroundMode.DISABLED)

  /**
   * If the WrapAroundMode is supported, the WrapAroundMode will be enabled.
   */
  public object EnabledWhenSupported : WrapAroundMode(CoreWrapAroundMode.ENABLEDWHENSUPPORTED)

  /**
   * Maps each core mode to its singleton object. Any other value throws IllegalArgumentException,
   * so a new core mode needs a matching subclass and branch.
   */
  internal object Factory {
    fun convertToPublic(coreWrapAroundMode: CoreWrapAroundMode) : WrapAroundMode {
      return when (coreWrapAroundMode) {
        CoreWrapAroundMode.ENABLEDWHENSUPPORTED -> EnabledWhenSupported
        CoreWrapAroundMode.DISABLED -> Disabled
        else -> throw IllegalArgumentException("Could not convert internal CoreWrapAroundMode enum value to public type.")
      }
    }
  }
}
