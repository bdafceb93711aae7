@file:JvmName("AnalysisKt")

package com.sytenix.analysis

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the core [CoreElement] object for the [Analysis].
 *
 * @returns the [CoreElement] object.
 */
public val Analysis.coreElementForAnalysis: CoreElement
  get() = CoreElement.fromAnalysis(coreAnalysis)
