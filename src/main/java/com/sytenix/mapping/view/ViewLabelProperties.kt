package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreViewLabelProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Properties related to rendering of labels in a view.
 */
public class ViewLabelProperties internal constructor(
  internal val coreViewLabelProperties: CoreViewLabelProperties
) {
  /**
   * Creates viewing properties with the given [animationEnabled] flag and [labelingEnabled] flag.
   *
   * @param animationEnabled A bool indicating if label animation is enabled. Label animation occurs when labels are added, removed, or changed.
   * @param labelingEnabled A bool indicating if labeling is enabled.
   */
  public constructor(
    animationEnabled: Boolean = false,
    labelingEnabled: Boolean = true
  ) : this(CoreViewLabelProperties(animationEnabled, labelingEnabled))

  /**
   * Gets and sets whether to animate the labels. Label animation occurs when labels are added,
   * removed, or changed.
   */
  public var isAnimationEnabled: Boolean
    get() = coreViewLabelProperties.isAnimationEnabled
    set(value) {
      // Nothing is stored in this class; the getter reads back whatever the core object holds.
      coreViewLabelProperties.isAnimationEnabled = value
    }

  /**
   * Gets and sets whether labeling is enabled or not.
   */
  public var isLabelingEnabled: Boolean
    get() = coreViewLabelProperties.isLabelingEnabled
    set(value) {
      coreViewLabelProperties.isLabelingEnabled = value
    }

  /**
   * Wraps an existing CoreViewLabelProperties as is, so the public constructor defaults (animation
   * off, labeling on) are not applied.
   */
  internal object Factory : WrappingFactory<CoreViewLabelProperties, ViewLabelProperties>(::ViewLabelProperties)
}
