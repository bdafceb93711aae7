/*
 * Pairs each public choice of hardware-resource handling with its core value, held in
 * coreGraphicsHardwareResources, and Factory maps core values back to the same singleton objects.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGraphicsHardwareResources

/**
 * Represents hardware resources maintained while the Graphic is not in view.
 *
 */
public sealed class GraphicsHardwareResources(internal val coreGraphicsHardwareResources: CoreGraphicsHardwareResources) {
  
  /**
   * Save hardware resources.
   *
   */
  public object Save : GraphicsHardwareResources(
    CoreGraphicsHardwareResources.SAVE)
  
  /**
   * Recycle hardware resources.
   *
   */
  public object Recycle : GraphicsHardwareResources(
    CoreGraphicsHardwareResources.RECYCLE)
  
  internal object Factory {
    
    fun convertToPublic(coreGraphicsHardwareResources: CoreGraphicsHardwareResources): GraphicsHardwareResources {
      // Only SAVE and RECYCLE map; any other core value throws IllegalArgumentException, so a new
      // core value fails here until a branch is added.
      return when (coreGraphicsHardwareResources) {
        // Returns the shared object, so results compare equal by identity.
        CoreGraphicsHardwareResources.SAVE -> Save
        CoreGraphicsHardwareResources.RECYCLE -> Recycle
        else -> throw IllegalArgumentException("Could not convert internal CoreGraphicsHardwareResources enum value to public type.")
      }
    }
    
  }
}
