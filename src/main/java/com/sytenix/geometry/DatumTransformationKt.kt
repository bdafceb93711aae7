/*
 * Wraps a datum transformation's native object as a generic native element, afresh on each read.
 */
@file:JvmName("DatumTransformationKt")

package com.sytenix.geometry

import com.sytenix.internal.jni.CoreElement

internal val DatumTransformation.coreElementForDatumTransformation: CoreElement
  get() = CoreElement.fromDatumTransformation(coreDatumTransformation)
