package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreSnapSourceEnablingBehavior

/**
 * Describes how snap sources are enabled or disabled when applying snap rules.
 */
public sealed class SnapSourceEnablingBehavior(
  internal val coreSnapSourceEnablingBehavior: CoreSnapSourceEnablingBehavior
) {
  /**
   * Maps each core value to its matching singleton. Any core value other than PRESERVE or
   * SETFROMRULES throws IllegalArgumentException instead of falling back to a default.
   */
  public object Factory {
    public fun convertToPublic(coreSnapSourceEnablingBehavior: CoreSnapSourceEnablingBehavior): SnapSourceEnablingBehavior =
      when(coreSnapSourceEnablingBehavior){
        CoreSnapSourceEnablingBehavior.PRESERVE -> Preserve
        CoreSnapSourceEnablingBehavior.SETFROMRULES -> SetFromRules
        else -> throw IllegalArgumentException("Could not convert internal CoreSnapSourceEnablingBehavior enum value to public type.")
      }
  }
  /**
   * Preserve snap source enablement when applying snap rules.
   */
  public data object Preserve : SnapSourceEnablingBehavior(CoreSnapSourceEnablingBehavior.PRESERVE)
  /**
   * Set snap source enablement from the snap rules.
   */
  public data object SetFromRules : SnapSourceEnablingBehavior(CoreSnapSourceEnablingBehavior.SETFROMRULES)
}
