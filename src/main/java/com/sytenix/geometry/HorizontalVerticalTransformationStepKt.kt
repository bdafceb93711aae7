/*
 * Sets the JVM class name for an internal extension that builds a core element from a step.
 */
@file:JvmName("HorizontalVerticalTransformationStepKt")

package com.sytenix.geometry

import com.sytenix.internal.jni.CoreElement

internal val HorizontalVerticalTransformationStep.coreElementForHorizontalVerticalTransformationStep: CoreElement
  get() = CoreElement.fromHorizontalVerticalTransformationStep(this.coreHorizontalVerticalTransformationStep)
