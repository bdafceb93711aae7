/*
 * Wraps a core horizontal/vertical transformation step and exposes its properties by delegating
 * each getter to that core object. It can be built directly from a core instance, or from a wkid
 * or well-known text that is handed to the core constructor. Equality and hashing both defer to
 * the core object, and Factory maps core instances back to wrappers.
 */
package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreHorizontalVerticalTransformationStep
import com.sytenix.internal.wrapping.WrappingFactory

public class HorizontalVerticalTransformationStep(internal val coreHorizontalVerticalTransformationStep: CoreHorizontalVerticalTransformationStep) {

  constructor(wkid: Int) : this(CoreHorizontalVerticalTransformationStep(wkid))

  constructor(wkText: String) : this(CoreHorizontalVerticalTransformationStep(wkText))

  override fun equals(other: Any?): Boolean = other is HorizontalVerticalTransformationStep && coreHorizontalVerticalTransformationStep == other.coreHorizontalVerticalTransformationStep

  /**
   * Any throwable is caught and turned into null, including failure to read the inverse or the
   * null assertion when conversion yields null.
   */
  public val inverseOrNull: HorizontalVerticalTransformationStep? get() = runCatching {
    Factory.convertToPublic(coreHorizontalVerticalTransformationStep.inverse)!!
  }.getOrNull()

  public val projectionEngineFilenames: List<String>
    get() = coreHorizontalVerticalTransformationStep.projectionEngineFilenames.convertToPublic()

  public val wkText: String
    get() = coreHorizontalVerticalTransformationStep.wkText

  public val wkid: Int
    get() = coreHorizontalVerticalTransformationStep.wkid

  override fun hashCode(): Int = coreHorizontalVerticalTransformationStep.hash.toInt()

  public val isInverse: Boolean get() = coreHorizontalVerticalTransformationStep.isInverse

  public val isMissingProjectionEngineFiles: Boolean get() = coreHorizontalVerticalTransformationStep.isMissingProjectionEngineFiles

  /**
   * Built from the primary constructor reference; inverseOrNull uses it to wrap the core inverse.
   */
  internal object Factory : WrappingFactory<CoreHorizontalVerticalTransformationStep, HorizontalVerticalTransformationStep>(
    ::HorizontalVerticalTransformationStep
  )
}
