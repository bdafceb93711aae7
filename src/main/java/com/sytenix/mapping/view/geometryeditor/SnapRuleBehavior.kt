package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreSnapRuleBehavior

/**
 * The snapping behavior that snap rules impose on the feature being edited.
 */
public sealed class SnapRuleBehavior(
  internal val coreSnapRuleBehavior: CoreSnapRuleBehavior
) {
  /**
   * Maps each core value to its matching singleton. Any core value other than these three throws
   * IllegalArgumentException instead of falling back to a default.
   */
  public object Factory {
    public fun convertToPublic(coreSnapRuleBehavior: CoreSnapRuleBehavior): SnapRuleBehavior =
      when(coreSnapRuleBehavior){
        CoreSnapRuleBehavior.NONE -> None
        CoreSnapRuleBehavior.RULESLIMITSNAPPING -> RulesLimitSnapping
        CoreSnapRuleBehavior.RULESPREVENTSNAPPING -> RulesPreventSnapping
        else -> throw IllegalArgumentException("Could not convert internal CoreSnapRuleBehavior enum value to public type.")
      }
  }
  /**
   * No snap rule limits or prevents snapping.
   */
  public data object None : SnapRuleBehavior(CoreSnapRuleBehavior.NONE)
  /**
   * Snap rules limit snapping.
   */
  public data object RulesLimitSnapping : SnapRuleBehavior(CoreSnapRuleBehavior.RULESLIMITSNAPPING)
  /**
   * Snap rules prevent snapping.
   */
  public data object RulesPreventSnapping : SnapRuleBehavior(CoreSnapRuleBehavior.RULESPREVENTSNAPPING)
}
